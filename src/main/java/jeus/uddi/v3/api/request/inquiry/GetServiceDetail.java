/*
 * Holds a get_serviceDetail request as an optional token and a vector of service key strings. It
 * is filled from the GetServiceDetailType binding through construct and turned back into one
 * through getMarshallingObject, which getMarshallingJAXBElement wraps for XML output. The vector
 * is the single store that getServiceKeyStrings reads and the add and set methods write.
 */
package jeus.uddi.v3.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetServiceDetailType;

import org.w3c.dom.Element;

/**
 * Request for get_serviceDetail: the businessServices with the given keys.
 */
public class GetServiceDetail extends AbstractRegistryObject {

	private AuthInfo authInfo;
	/** Key strings. */
	private Vector serviceKeyVector = new Vector();

	public GetServiceDetail() {
	}

	public GetServiceDetail(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetServiceDetail(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetServiceDetailType type = (GetServiceDetailType) object;
		// Only a present token is wrapped, so an unauthenticated request keeps authInfo null.
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		serviceKeyVector.addAll(type.getServiceKey());
	}

	public GetServiceDetailType getMarshallingObject() throws BindException {
		// Rejects a request with no service key; otherwise copies each key in order, casting it to
		// String, so any non-String element throws ClassCastException.
		if (serviceKeyVector == null || serviceKeyVector.isEmpty())
			throw new BindException("The element 'serviceKey' must appear at least once.");
		GetServiceDetailType type = getObjectFactory().createGetServiceDetailType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		List list = type.getServiceKey();
		for (int i = 0; i < serviceKeyVector.size(); i++)
			list.add((String) serviceKeyVector.get(i));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetServiceDetail(getMarshallingObject());
	}

	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	/**
	 * Null or blank input is ignored and keeps any earlier token.
	 */
	public void setAuthInfo(String authInfo) {
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addServiceKeyString(String serviceKey) {
		serviceKeyVector.add(serviceKey);
	}

	/**
	 * Returns the live vector, so adding to it changes what the next marshalling call sends.
	 */
	public Vector getServiceKeyStrings() {
		return serviceKeyVector;
	}

	/**
	 * Keeps the given vector of strings itself.
	 */
	public void setServiceKeyStrings(Vector serviceKeyStrings) {
		serviceKeyVector = serviceKeyStrings;
	}
}
