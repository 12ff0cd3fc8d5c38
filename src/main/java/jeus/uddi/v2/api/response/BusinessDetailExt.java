/*
 * Reads a get_businessDetailExt response from a DOM Element. The operator and truncated strings
 * are copied, and each extended entity is wrapped in a BusinessEntityExt object.
 * getMarshallingObject rebuilds a BusinessDetailExtType from those fields, with the generic value
 * "2.0" and the entities in their original order.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.business.BusinessEntityExt;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessDetailExtType;

import org.w3c.dom.Element;

/**
 * Response of get_businessDetailExt: the BusinessEntityExt objects.
 */
public class BusinessDetailExt extends AbstractRegistryObject {
	private String operator;
	/**
	 * The raw attribute string, which may be null; it is stored and written back unchanged.
	 */
	private String truncated;
	private Vector businessEntityExtVector = new Vector();

	public BusinessDetailExt(Element element) throws BindException {
		// The cast throws ClassCastException if the element does not unmarshal to a
		// BusinessDetailExtType.
		BusinessDetailExtType jaxb = (BusinessDetailExtType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		List list = jaxb.getBusinessEntityExt();
		for (int i = 0; i < list.size(); i++)
			businessEntityExtVector.add(new BusinessEntityExt(list.get(i)));
	}

	@Override
	public BusinessDetailExtType getMarshallingObject() throws BindException {
		BusinessDetailExtType jaxb = getObjectFactory().createBusinessDetailExtType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		List list = jaxb.getBusinessEntityExt();
		for (int i = 0; i < businessEntityExtVector.size(); i++)
			list.add(((BusinessEntityExt) businessEntityExtVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessDetailExt(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	public Vector getBusinessEntityExtVector() {
		// The live Vector is returned, so callers can change what a later marshalling produces.
		return businessEntityExtVector;
	}
}
