/*
 * Reads a get_authToken response from a DOM Element, keeping the operator and authInfo strings.
 * getMarshallingObject writes them back into a new AuthTokenType with the generic value "2.0".
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.AuthTokenType;

import org.w3c.dom.Element;

/**
 * Response of get_authToken: the authInfo to pass to publication calls.
 */
public class AuthToken extends AbstractRegistryObject {
	private String operator;
	private String authInfo;

	public AuthToken(Element element) throws BindException {
		// An element of another type makes this cast throw ClassCastException.
		AuthTokenType jaxb = (AuthTokenType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		authInfo = jaxb.getAuthInfo();
	}

	@Override
	public AuthTokenType getMarshallingObject() throws BindException {
		AuthTokenType jaxb = getObjectFactory().createAuthTokenType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setAuthInfo(authInfo);
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAuthToken(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * Returns the plain String, which is the form the request classes' setAuthInfo accepts.
	 */
	public String getAuthInfoString() {
		return authInfo;
	}
}
