/*
 * Holds the get_registeredInfo request, a message carrying nothing but an auth token, and moves it
 * between this object and its JAXB binding type. All three non-empty constructors funnel into the
 * authInfo field. getMarshallingObject rejects a missing token with BindException, and
 * getMarshallingJAXBElement wraps the built object.
 */
package jeus.uddi.v2.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetRegisteredInfoType;

import org.w3c.dom.Element;

public class GetRegisteredInfo extends AbstractRegistryObject {
	private AuthInfo authInfo;

	/* Constructor */
	public GetRegisteredInfo() {
	}

	public GetRegisteredInfo(String authInfo) {
		setAuthInfo(authInfo);
	}

	public GetRegisteredInfo(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public GetRegisteredInfo(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		// An argument of the wrong type fails this cast with ClassCastException; a missing
		// authInfo is not an error at this point.
		GetRegisteredInfoType gri = (GetRegisteredInfoType) jaxbObject;
		if (gri.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(gri.getAuthInfo()));
		}
	}

	/* Marshalling Object */
	public GetRegisteredInfoType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		GetRegisteredInfoType marshallingObject = getObjectFactory().createGetRegisteredInfoType();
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
		return getObjectFactory().createGetRegisteredInfo(getMarshallingObject());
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
		// Whitespace-only strings count as blank, so a value of only spaces leaves authInfo
		// unchanged.
		if (authInfo == null || authInfo.trim().length() == 0) {
			return;
		}
		this.authInfo = new AuthInfo(authInfo);
	}
}
