/*
 * Holds a UDDI v3 get_bindingDetail request, an optional auth token and a list of binding key
 * strings, and converts it to and from the JAXB GetBindingDetailType. It is built empty, from a
 * DOM Element, or from an unmarshalled object. getMarshallingObject refuses to build a request
 * without keys and copies the keys out in order.
 */
package jeus.uddi.v3.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetBindingDetailType;

import org.w3c.dom.Element;

/**
 * Request for get_bindingDetail: the bindingTemplates with the given keys.
 */
public class GetBindingDetail extends AbstractRegistryObject {

	private AuthInfo authInfo;
	/** Key strings. */
	private Vector bindingKeyVector = new Vector();

	public GetBindingDetail() {
	}

	public GetBindingDetail(Element base) throws BindException {
		// The unmarshalled result must be a GetBindingDetailType, or the cast in construct throws
		// ClassCastException.
		construct(getUnmarshalledObject(base));
	}

	public GetBindingDetail(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetBindingDetailType type = (GetBindingDetailType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// Copies the JAXB keys into the vector in order. If there are no keys, the vector stays
		// empty, and marshalling rejects it.
		bindingKeyVector.addAll(type.getBindingKey());
	}

	public GetBindingDetailType getMarshallingObject() throws BindException {
		// Example: a new request with no keys added fails here with BindException, and so does one
		// after setBindingKeyStrings(null).
		if (bindingKeyVector == null || bindingKeyVector.isEmpty())
			throw new BindException("The element 'bindingKey' must appear at least once.");
		GetBindingDetailType type = getObjectFactory().createGetBindingDetailType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		List list = type.getBindingKey();
		// Each element must be a String, or the cast throws ClassCastException.
		for (int i = 0; i < bindingKeyVector.size(); i++)
			list.add((String) bindingKeyVector.get(i));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetBindingDetail(getMarshallingObject());
	}

	/**
	 * Returns the plain token string, or null if no token was ever stored.
	 */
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

	/**
	 * Requires a non-null vector. That always holds unless setBindingKeyStrings was given null.
	 */
	public void addBindingKeyString(String bindingKey) {
		bindingKeyVector.add(bindingKey);
	}

	/**
	 * Returns the vector itself, so adding or removing keys through it changes the request.
	 */
	public Vector getBindingKeyStrings() {
		return bindingKeyVector;
	}

	/**
	 * Keeps the given vector of strings itself.
	 */
	public void setBindingKeyStrings(Vector bindingKeyStrings) {
		bindingKeyVector = bindingKeyStrings;
	}
}
