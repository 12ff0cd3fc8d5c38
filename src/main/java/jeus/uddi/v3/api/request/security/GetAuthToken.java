/*
 * Holds the user ID and credential of a get_authToken request and converts them to and from
 * GetAuthTokenType; it carries no token of its own.
 */
package jeus.uddi.v3.api.request.security;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetAuthTokenType;

import org.w3c.dom.Element;

/**
 * Request for get_authToken: signs a publisher in with a user ID and a credential.
 */
public class GetAuthToken extends AbstractRegistryObject {

	private String userID;
	private String cred;

	public GetAuthToken() {
	}

	public GetAuthToken(String userID, String cred) {
		this.userID = userID;
		this.cred = cred;
	}

	public GetAuthToken(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetAuthToken(Object object) {
		construct(object);
	}

	/**
	 * Copies both values as they are, including null, so a partial binding is kept and fails only
	 * when it is marshalled again.
	 */
	private void construct(Object object) {
		GetAuthTokenType type = (GetAuthTokenType) object;
		userID = type.getUserID();
		cred = type.getCred();
	}

	public GetAuthTokenType getMarshallingObject() throws BindException {
		// Only null is rejected: an empty user ID or credential is sent as is, while
		// GetAuthToken("u", null) fails with BindException.
		if (userID == null || cred == null)
			throw new BindException("The attributes 'userID' and 'cred' are required.");
		GetAuthTokenType type = getObjectFactory().createGetAuthTokenType();
		type.setUserID(userID);
		type.setCred(cred);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetAuthToken(getMarshallingObject());
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getCred() {
		return cred;
	}

	public void setCred(String cred) {
		this.cred = cred;
	}
}
