/*
 * Holds the BusinessInfo entries of a BusinessInfosType, each wrapped in a BusinessInfo in list
 * order. getMarshallingObject rebuilds the list from those objects. The type carries no generic or
 * operator value, because it sits inside another response rather than being one.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessInfosType;

/**
 * BusinessInfo objects of a list or of registered info.
 */
public class BusinessInfos extends AbstractRegistryObject {
	private Vector businessInfoVector = new Vector();

	/**
	 * Takes Object so that BusinessList can pass in its JAXB child directly; any other type throws
	 * ClassCastException.
	 */
	public BusinessInfos(Object object) {
		BusinessInfosType jaxb = (BusinessInfosType) object;
		List list = jaxb.getBusinessInfo();
		for (int i = 0; i < list.size(); i++)
			businessInfoVector.add(new BusinessInfo(list.get(i)));
	}

	@Override
	public BusinessInfosType getMarshallingObject() throws BindException {
		BusinessInfosType jaxb = getObjectFactory().createBusinessInfosType();
		List list = jaxb.getBusinessInfo();
		for (int i = 0; i < businessInfoVector.size(); i++)
			list.add(((BusinessInfo) businessInfoVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessInfos(getMarshallingObject());
	}

	/**
	 * Returns the live Vector; edits to it change what a later marshalling emits.
	 */
	public Vector getBusinessInfoVector() {
		return businessInfoVector;
	}
}
