/*
 * Holds BusinessService wrappers and maps them to and from the bound BusinessServicesType, one
 * wrapper per bound entry, in list order.
 */
package jeus.uddi.v2.datatype.service;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessServicesType;

/**
 * The BusinessService objects of a businessEntity; may be empty.
 */
public class BusinessServices extends AbstractRegistryObject {
	private Vector businessServiceVector = new Vector();

	public BusinessServices() {
	}

	public BusinessServices(Object object) {
		List list = ((BusinessServicesType) object).getBusinessService();
		for (int i = 0; i < list.size(); i++)
			businessServiceVector.add(new BusinessService(list.get(i)));
	}

	@Override
	public BusinessServicesType getMarshallingObject() throws BindException {
		BusinessServicesType services = getObjectFactory().createBusinessServicesType();
		List list = services.getBusinessService();
		// Each service is marshalled through its own checks, so a failing binding template in any
		// one service makes the whole collection fail with BindException.
		for (int i = 0; i < businessServiceVector.size(); i++)
			list.add(((BusinessService) businessServiceVector.get(i)).getMarshallingObject());
		return services;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessServices(getMarshallingObject());
	}

	public void addBusinessService(BusinessService businessService) {
		businessServiceVector.add(businessService);
	}

	/**
	 * Returns the live Vector rather than a copy; changes made through it show up in the next
	 * marshal.
	 */
	public Vector getBusinessServiceVector() {
		return businessServiceVector;
	}
}
