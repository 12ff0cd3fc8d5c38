/*
 * Carries the token and business key strings of a get_businessDetail request between callers and
 * the GetBusinessDetailType binding. The Element and Object constructors fill both fields through
 * construct. getMarshallingObject checks the keys and copies both fields into a fresh binding,
 * which getMarshallingJAXBElement wraps for output.
 */
package jeus.uddi.v3.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetBusinessDetailType;

import org.w3c.dom.Element;

/**
 * Request for get_businessDetail: the businessEntities with the given keys.
 */
public class GetBusinessDetail extends AbstractRegistryObject {

	/**
	 * Stays null until a non-blank token is set or read, and a null token is left out of the
	 * binding.
	 */
	private AuthInfo authInfo;
	/** Key strings. */
	private Vector businessKeyVector = new Vector();

	public GetBusinessDetail() {
	}

	public GetBusinessDetail(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetBusinessDetail(Object object) {
		construct(object);
	}

	/**
	 * A binding whose authInfo is null leaves this field null; its keys, say k1 and k2, are
	 * appended in that order to the vector.
	 */
	private void construct(Object object) {
		GetBusinessDetailType type = (GetBusinessDetailType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		businessKeyVector.addAll(type.getBusinessKey());
	}

	/**
	 * At least one key is required, so an empty or null vector throws BindException before the
	 * binding is created; every element must be a String, or the cast in the loop throws
	 * ClassCastException.
	 */
	public GetBusinessDetailType getMarshallingObject() throws BindException {
		if (businessKeyVector == null || businessKeyVector.isEmpty())
			throw new BindException("The element 'businessKey' must appear at least once.");
		GetBusinessDetailType type = getObjectFactory().createGetBusinessDetailType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		List list = type.getBusinessKey();
		for (int i = 0; i < businessKeyVector.size(); i++)
			list.add((String) businessKeyVector.get(i));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetBusinessDetail(getMarshallingObject());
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

	public void addBusinessKeyString(String businessKey) {
		businessKeyVector.add(businessKey);
	}

	public Vector getBusinessKeyStrings() {
		return businessKeyVector;
	}

	/**
	 * Keeps the given vector of strings itself.
	 */
	public void setBusinessKeyStrings(Vector businessKeyStrings) {
		businessKeyVector = businessKeyStrings;
	}
}
