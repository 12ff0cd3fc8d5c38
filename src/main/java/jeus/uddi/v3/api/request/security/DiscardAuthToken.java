/*
 * Builds or reads a discard_authToken request, whose only content is the token to end, converting
 * it to and from DiscardAuthTokenType.
 */
package jeus.uddi.v3.api.request.security;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DiscardAuthTokenType;

import org.w3c.dom.Element;

/**
 * Request for discard_authToken: ends the session of an authentication token.
 */
public class DiscardAuthToken extends AbstractRegistryObject {

	private AuthInfo authInfo;

	public DiscardAuthToken() {
	}

	public DiscardAuthToken(String authInfo) {
		// Goes through setAuthInfo, so a null or blank argument leaves no token and a later
		// getMarshallingObject call throws BindException.
		setAuthInfo(authInfo);
	}

	public DiscardAuthToken(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public DiscardAuthToken(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		DiscardAuthTokenType type = (DiscardAuthTokenType) object;
		// A binding without authInfo leaves the field null, which marshalling then rejects.
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
	}

	public DiscardAuthTokenType getMarshallingObject() throws BindException {
		// The token is mandatory here, unlike the requests where it is optional; for example, new
		// DiscardAuthToken(" ") cannot be marshalled.
		if (authInfo == null)
			throw new BindException("The element 'authInfo' must appear.");
		DiscardAuthTokenType type = getObjectFactory().createDiscardAuthTokenType();
		type.setAuthInfo(authInfo.getValue());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDiscardAuthToken(getMarshallingObject());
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
}
