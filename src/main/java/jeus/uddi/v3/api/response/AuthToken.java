/*
 * Wraps a bound AuthTokenType holding one required auth string. construct reads the string in, and
 * getMarshallingObject writes it out but fails when the token is absent.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AuthTokenType;

import org.w3c.dom.Element;

public class AuthToken extends AbstractRegistryObject
{
	private AuthInfo authInfo;

	public AuthToken()
	{
	}

	/**
	 * Null or blank input is ignored by setAuthInfo(String), so new AuthToken("  ") has no token
	 * and marshalling it throws BindException.
	 */
	public AuthToken(String authInfo)
	{
		setAuthInfo(authInfo);
	}

	public AuthToken(Element base) throws BindException
	{
		construct(getUnmarshalledObject(base));
	}

	public AuthToken(Object object)
	{
		construct(object);
	}

	private void construct(Object object)
	{
		AuthTokenType authToken = (AuthTokenType) object;
		// A bound object without authInfo leaves the field null.
		if(authToken.getAuthInfo() != null)
			setAuthInfo(new AuthInfo(authToken.getAuthInfo()));
	}

	@Override
	public AuthTokenType getMarshallingObject() throws BindException
	{
		AuthTokenType authToken = getObjectFactory().createAuthTokenType();
		// Only the wrapper is checked here; its string value is copied as returned.
		if(authInfo == null)
			throw new BindException("The element 'authInfo' is a required element.: 'authInfo' must not be null.");
		else
			authToken.setAuthInfo(authInfo.getValue());
		return authToken;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createAuthToken(getMarshallingObject());
	}

	public AuthInfo getAuthInfo()
	{
		return authInfo;
	}

	public String getAuthInfoString()
	{
		if(authInfo == null)
			return null;
		else
			return authInfo.getValue();
	}

	public void setAuthInfo(AuthInfo authInfo)
	{
		this.authInfo = authInfo;
	}

	/**
	 * Ignores null and whitespace-only strings and keeps any earlier token.
	 */
	public void setAuthInfo(String authInfo)
	{
		if(authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}
}
