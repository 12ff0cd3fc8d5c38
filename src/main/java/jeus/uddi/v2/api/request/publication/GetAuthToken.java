/*
 * Models the get_authToken request, which sends a user ID and a credential, and maps it to and
 * from its JAXB binding type. Every constructor and setter stores both plain strings without
 * validation. The checks happen only in getMarshallingObject, which throws if either value is
 * null, and getMarshallingJAXBElement wraps that result.
 */
package jeus.uddi.v2.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetAuthTokenType;

import org.w3c.dom.Element;

public class GetAuthToken extends AbstractRegistryObject {
	private String userID;
	private String cred;

	/* Constructor */
	public GetAuthToken() {
	}

	public GetAuthToken(String userID, String cred) {
		setUserID(userID);
		setCred(cred);
	}

	public GetAuthToken(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public GetAuthToken(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		// Values are copied as they are, nulls included, so an incomplete JAXB object builds fine
		// and is rejected only when marshalled again.
		GetAuthTokenType gat = (GetAuthTokenType) jaxbObject;
		setUserID(gat.getUserID());
		setCred(gat.getCred());
	}

	/* Marshalling Object */
	public GetAuthTokenType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		GetAuthTokenType marshallingObject = getObjectFactory().createGetAuthTokenType();
		marshallingObject.setGeneric("2.0");

		/* Set the attribute 'userID' */
		if (userID != null) {
			marshallingObject.setUserID(userID);
		} else {
			throw new BindException("The attribute 'userID' is a required field.: 'userID' must not be null.");
		}

		/* Set the attribute 'cred' */
		if (cred != null) {
			marshallingObject.setCred(cred);
		} else {
			throw new BindException("The attribute 'cred' is a required field.: 'cred' must not be null.");
		}

		return marshallingObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetAuthToken(getMarshallingObject());
	}

	/* get & set Method */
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
