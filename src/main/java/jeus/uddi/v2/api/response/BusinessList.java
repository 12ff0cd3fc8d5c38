/*
 * Reads a find_business response from a DOM Element. The operator and truncated strings are
 * copied, and the optional businessInfos child is wrapped in a BusinessInfos object.
 * getMarshallingObject writes these back into a new BusinessListType with the generic value "2.0",
 * omitting businessInfos when it was absent.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessListType;

import org.w3c.dom.Element;

/**
 * Response of find_business.
 */
public class BusinessList extends AbstractRegistryObject {
	private String operator;
	private String truncated;
	/**
	 * Null when the response had no businessInfos element, and not replaced with an empty holder.
	 */
	private BusinessInfos businessInfos;

	public BusinessList(Element element) throws BindException {
		BusinessListType jaxb = (BusinessListType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		// Only a present child is wrapped, so getBusinessInfos can return null and callers must
		// check for it.
		if (jaxb.getBusinessInfos() != null)
			businessInfos = new BusinessInfos(jaxb.getBusinessInfos());
	}

	@Override
	public BusinessListType getMarshallingObject() throws BindException {
		BusinessListType jaxb = getObjectFactory().createBusinessListType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		// The same null test on output keeps an absent child absent, rather than writing an empty
		// one.
		if (businessInfos != null)
			jaxb.setBusinessInfos(businessInfos.getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessList(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	public BusinessInfos getBusinessInfos() {
		return businessInfos;
	}
}
