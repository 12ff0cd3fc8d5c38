/*
 * Reads a business detail response from a DOM Element. The operator and truncated strings are
 * copied, and each business entity is wrapped in a BusinessEntity object. getMarshallingObject
 * writes these fields back into a new BusinessDetailType with the generic value "2.0", keeping the
 * entity order.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.business.BusinessEntity;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessDetailType;

import org.w3c.dom.Element;

/**
 * Response of get_businessDetail and save_business: the BusinessEntity objects.
 */
public class BusinessDetail extends AbstractRegistryObject {
	private String operator;
	/**
	 * The raw attribute string, possibly null, passed through both ways without being interpreted.
	 */
	private String truncated;
	private Vector businessEntityVector = new Vector();

	public BusinessDetail(Element element) throws BindException {
		// A root element of another type makes the cast throw ClassCastException.
		BusinessDetailType jaxb = (BusinessDetailType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		List list = jaxb.getBusinessEntity();
		for (int i = 0; i < list.size(); i++)
			businessEntityVector.add(new BusinessEntity(list.get(i)));
	}

	@Override
	public BusinessDetailType getMarshallingObject() throws BindException {
		BusinessDetailType jaxb = getObjectFactory().createBusinessDetailType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		List list = jaxb.getBusinessEntity();
		for (int i = 0; i < businessEntityVector.size(); i++)
			list.add(((BusinessEntity) businessEntityVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessDetail(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	public Vector getBusinessEntityVector() {
		// Returns the live Vector rather than a copy, so edits to it affect later marshalling.
		return businessEntityVector;
	}
}
