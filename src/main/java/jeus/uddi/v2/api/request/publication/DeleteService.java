/*
 * Builds a delete_service request from an authInfo string and service key strings, each wrapped in
 * an AuthInfo or ServiceKey object when set. Validation is deferred to getMarshallingObject, which
 * requires both parts and copies the unwrapped strings into a DeleteServiceType.
 * getMarshallingJAXBElement puts that result under its root element, so an incomplete request
 * fails there with BindException.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.ServiceKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DeleteServiceType;

/**
 * Request for delete_service: authInfo and at least one serviceKey, both checked at marshal time.
 */
public class DeleteService extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * ServiceKey objects in the order they were added; that order carries into the marshalled
	 * list, and duplicates are not removed.
	 */
	private Vector serviceKeyVector = new Vector();

	public DeleteService() {
	}

	@Override
	public DeleteServiceType getMarshallingObject() throws BindException {
		if (authInfo == null)
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		// An empty key list is rejected here, so a request built only with the constructor and
		// setAuthInfo cannot be marshalled.
		if (serviceKeyVector == null || serviceKeyVector.isEmpty())
			throw new BindException("The element 'serviceKey' must appear at least once.");
		DeleteServiceType request = getObjectFactory().createDeleteServiceType();
		request.setGeneric("2.0");
		request.setAuthInfo(authInfo.getValue());
		List list = request.getServiceKey();
		for (int i = 0; i < serviceKeyVector.size(); i++)
			list.add(((ServiceKey) serviceKeyVector.get(i)).getValue());
		return request;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDeleteService(getMarshallingObject());
	}

	/**
	 * Null or blank values are ignored.
	 */
	public void setAuthInfo(String authInfo) {
		// Blank or null input is ignored, so an earlier value is kept rather than cleared.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addServiceKeyString(String serviceKey) {
		// The key is not checked when it is added; a null or blank string is stored as it is.
		serviceKeyVector.add(new ServiceKey(serviceKey));
	}

	/**
	 * Replaces the keys with the given Strings.
	 */
	public void setServiceKeyStrings(Vector serviceKeyStrings) {
		// The old keys are dropped before copying, and the caller's Vector is not kept. An element
		// that is not a String throws ClassCastException partway through, leaving only the keys
		// copied so far.
		serviceKeyVector = new Vector();
		for (int i = 0; i < serviceKeyStrings.size(); i++)
			serviceKeyVector.add(new ServiceKey((String) serviceKeyStrings.get(i)));
	}
}
