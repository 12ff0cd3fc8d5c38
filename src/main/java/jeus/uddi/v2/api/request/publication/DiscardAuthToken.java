/*
 * Builds the discard_authToken publication request, which carries only an auth token, and converts
 * it to and from its JAXB binding type. A string, a DOM element that is unmarshalled first, or a
 * JAXB object can each seed the single authInfo field. getMarshallingJAXBElement wraps
 * getMarshallingObject, which refuses to produce output while that field or its value is null.
 */
package jeus.uddi.v2.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DiscardAuthTokenType;

import org.w3c.dom.Element;

public class DiscardAuthToken extends AbstractRegistryObject {
	private AuthInfo authInfo;

	/* Constructor */
	public DiscardAuthToken() {
	}

	public DiscardAuthToken(String authInfo) {
		setAuthInfo(authInfo);
	}

	public DiscardAuthToken(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public DiscardAuthToken(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		// The cast throws ClassCastException for any other JAXB type. An absent authInfo leaves
		// the field null, so the failure comes later at marshalling instead of here.
		DiscardAuthTokenType dat = (DiscardAuthTokenType) jaxbObject;
		if (dat.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(dat.getAuthInfo()));
		}
	}

	/* Marshalling Object */
	public DiscardAuthTokenType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		DiscardAuthTokenType marshallingObject = getObjectFactory().createDiscardAuthTokenType();
		// The generic attribute is fixed at 2.0, whatever the source document held, since
		// construct never reads it back.
		marshallingObject.setGeneric("2.0");

		/* Set the element 'authInfo' */
		if (authInfo != null && authInfo.getValue() != null) {
			marshallingObject.setAuthInfo(authInfo.getValue());
		} else {
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		}

		return marshallingObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDiscardAuthToken(getMarshallingObject());
	}

	/* get & set Method */
	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void setAuthInfo(String authInfo) {
		// Null, empty or whitespace-only input returns without touching the field, so an earlier
		// token is kept rather than cleared; setAuthInfo(AuthInfo) is the way to clear it.
		if (authInfo == null || authInfo.trim().length() == 0) {
			return;
		}
		this.authInfo = new AuthInfo(authInfo);
	}
}
