/*
 * Wraps a business result list made of a truncation flag, an optional ListDescription and an
 * optional BusinessInfos. It converts these to and from BusinessListType by handing each part to
 * its own class.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessListType;

import org.w3c.dom.Element;

public class BusinessList extends AbstractRegistryObject {
	/**
	 * Defaults to false, which is kept when the source attribute is absent.
	 */
	private boolean truncated;
	private ListDescription listDescription;
	private BusinessInfos businessInfos;


	public BusinessList() {
		super();
	}


	public BusinessList(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public BusinessList(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		BusinessListType jaxb = (BusinessListType) jaxbObj;

		// The JAXB getter returns a Boolean that may be null, and unboxing it without this check
		// would throw NullPointerException.
		if (jaxb.isTruncated() != null) {
			this.setTruncated(jaxb.isTruncated());
		}

		if (jaxb.getListDescription() != null) {
			this.setListDescription(new ListDescription(jaxb.getListDescription()));
		}

		if (jaxb.getBusinessInfos() != null) {
			this.setBusinessInfos(new BusinessInfos(jaxb.getBusinessInfos()));
		}
	}


	public BusinessListType getMarshallingObject() throws BindException {
		BusinessListType ret = getObjectFactory().createBusinessListType();

		// Always written, so a list read without the attribute is marshalled with truncated set to
		// false.
		ret.setTruncated(truncated);

		// Null parts are omitted. A BusinessInfos child can still raise BindException for a
		// missing key.
		if (listDescription != null)
			ret.setListDescription(listDescription.getMarshallingObject());
		if (businessInfos != null)
			ret.setBusinessInfos(businessInfos.getMarshallingObject());

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessList(getMarshallingObject());
	}


	public boolean isTruncated() {
		return truncated;
	}


	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}


	public ListDescription getListDescription() {
		return listDescription;
	}


	public void setListDescription(ListDescription listDescription) {
		this.listDescription = listDescription;
	}


	public BusinessInfos getBusinessInfos() {
		return businessInfos;
	}


	public void setBusinessInfos(BusinessInfos businessInfos) {
		this.businessInfos = businessInfos;
	}
}
