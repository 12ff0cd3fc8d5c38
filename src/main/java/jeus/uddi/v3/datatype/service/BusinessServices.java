/*
 * Holds the ordered services of a business and maps them to and from the bound
 * BusinessServicesType. construct wraps each bound service with the one-argument BusinessService
 * constructor, so no base element is kept for them. getMarshallingObject converts each service
 * back in order, and the first one that fails ends the call with its BindException.
 */
package jeus.uddi.v3.datatype.service;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessServicesType;

import org.w3c.dom.Element;

/**
 * The services of a businessEntity.
 */
public class BusinessServices extends AbstractRegistryObject {

	private Vector businessServiceVector = new Vector();

	public BusinessServices() {
	}

	public BusinessServices(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public BusinessServices(Object object) {
		construct(object);
	}

	/**
	 * An empty bound list leaves the Vector empty, and such an object is then refused on
	 * marshalling. An argument of another type fails with a ClassCastException.
	 */
	private void construct(Object object) {
		List list = ((BusinessServicesType) object).getBusinessService();
		for (int i = 0; i < list.size(); i++)
			businessServiceVector.add(new BusinessService(list.get(i)));
	}

	/**
	 * An empty list is refused, as the schema asks for at least one businessService.
	 */
	public BusinessServicesType getMarshallingObject() throws BindException {
		// The null test covers a null passed to setBusinessServiceVector.
		if (businessServiceVector == null || businessServiceVector.isEmpty())
			throw new BindException("The element 'businessService' must appear at least once in 'businessServices'.");
		BusinessServicesType type = getObjectFactory().createBusinessServicesType();
		List list = type.getBusinessService();
		for (int i = 0; i < businessServiceVector.size(); i++)
			list.add(((BusinessService) businessServiceVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessServices(getMarshallingObject());
	}

	public void addBusinessService(BusinessService businessService) {
		businessServiceVector.add(businessService);
	}

	/**
	 * As with Vector.get, an index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
	 */
	public BusinessService getBusinessService(int index) {
		return (BusinessService) businessServiceVector.get(index);
	}

	/**
	 * Returns the live Vector, so changes through it reach the next marshalling.
	 */
	public Vector getBusinessServiceVector() {
		return businessServiceVector;
	}

	public void setBusinessServiceVector(Vector businessServiceVector) {
		this.businessServiceVector = businessServiceVector;
	}
}
