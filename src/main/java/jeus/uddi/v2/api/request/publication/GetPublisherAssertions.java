/*
 * Models the get_publisherAssertions request, whose only content is the caller's auth token, and
 * converts it between this object and its JAXB binding type. The string, DOM element (after
 * unmarshalling) and JAXB constructors each set the one authInfo field. getMarshallingObject
 * requires that field and its value to be non-null, and getMarshallingJAXBElement wraps the
 * result.
 */
package jeus.uddi.v2.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetPublisherAssertionsType;

import org.w3c.dom.Element;

public class GetPublisherAssertions extends AbstractRegistryObject {
	private AuthInfo authInfo;

	/* Constructor */
	public GetPublisherAssertions() {
	}

	public GetPublisherAssertions(String authInfo) {
		setAuthInfo(authInfo);
	}

	public GetPublisherAssertions(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public GetPublisherAssertions(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		GetPublisherAssertionsType gpab = (GetPublisherAssertionsType) jaxbObject;
		// This path goes through setAuthInfo(AuthInfo), which has no blank check, so whatever
		// token string the binding holds is wrapped as it is; marshalling later tests only for
		// null, not for blank.
		if (gpab.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(gpab.getAuthInfo()));
		}
	}

	/* Marshalling Object */
	public GetPublisherAssertionsType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		GetPublisherAssertionsType marshallingObject = getObjectFactory().createGetPublisherAssertionsType();
		// Always written as 2.0; construct does not carry over the version found in the source
		// document.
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
		return getObjectFactory().createGetPublisherAssertions(getMarshallingObject());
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
		// Blank input is dropped silently and any earlier token stays in place, so the string
		// constructor given a blank value yields a request that fails only at marshalling.
		if (authInfo == null || authInfo.trim().length() == 0) {
			return;
		}
		this.authInfo = new AuthInfo(authInfo);
	}
}
