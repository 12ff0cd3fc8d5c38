/*
 * Converts a bound list of service info entries into ServiceInfo objects and back. The constructor
 * wraps each bound entry in list order. getMarshallingObject builds a fresh bound list from the
 * vector in the same order, and getMarshallingJAXBElement wraps that result as an element.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ServiceInfosType;

/**
 * ServiceInfo objects of a list or of a business.
 */
public class ServiceInfos extends AbstractRegistryObject {
	/**
	 * Must hold only ServiceInfo objects, because getMarshallingObject casts each entry and
	 * anything else added through the returned vector raises ClassCastException there.
	 */
	private Vector serviceInfoVector = new Vector();

	/**
	 * object must be a ServiceInfosType, or the cast throws ClassCastException; an empty bound
	 * list leaves the vector empty.
	 */
	public ServiceInfos(Object object) {
		ServiceInfosType jaxb = (ServiceInfosType) object;
		List list = jaxb.getServiceInfo();
		for (int i = 0; i < list.size(); i++)
			serviceInfoVector.add(new ServiceInfo(list.get(i)));
	}

	@Override
	public ServiceInfosType getMarshallingObject() throws BindException {
		ServiceInfosType jaxb = getObjectFactory().createServiceInfosType();
		// The bound object has no setter for its entries, so the list it returns is filled in
		// place.
		List list = jaxb.getServiceInfo();
		for (int i = 0; i < serviceInfoVector.size(); i++)
			list.add(((ServiceInfo) serviceInfoVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createServiceInfos(getMarshallingObject());
	}

	/**
	 * Returns the live vector, so a caller's additions or removals appear in the next marshalling.
	 */
	public Vector getServiceInfoVector() {
		return serviceInfoVector;
	}
}
