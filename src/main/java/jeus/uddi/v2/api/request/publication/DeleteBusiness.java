/*
 * Builds a delete_business request from an authInfo string and business key strings, wrapping each
 * in an AuthInfo or BusinessKey object as it is set. Nothing is checked while the request is being
 * filled. getMarshallingObject checks both parts and unwraps them into a DeleteBusinessType.
 * getMarshallingJAXBElement wraps that result as the root element, so either call can throw
 * BindException for an incomplete request.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.BusinessKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DeleteBusinessType;

/**
 * Request for delete_business: authInfo and at least one businessKey, both checked at marshal time.
 */
public class DeleteBusiness extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * BusinessKey objects in the order they were added, and the marshalled key list keeps that
	 * order. Nothing here removes duplicates, so a key added twice is sent twice.
	 */
	private Vector businessKeyVector = new Vector();

	public DeleteBusiness() {
	}

	@Override
	public DeleteBusinessType getMarshallingObject() throws BindException {
		// Both checks run before the factory is called, so an incomplete request throws before any
		// JAXB object is created.
		if (authInfo == null)
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		if (businessKeyVector == null || businessKeyVector.isEmpty())
			throw new BindException("The element 'businessKey' must appear at least once.");
		DeleteBusinessType request = getObjectFactory().createDeleteBusinessType();
		request.setGeneric("2.0");
		// Only the plain strings reach the JAXB object; the AuthInfo and BusinessKey wrappers are
		// unwrapped through getValue.
		request.setAuthInfo(authInfo.getValue());
		List list = request.getBusinessKey();
		for (int i = 0; i < businessKeyVector.size(); i++)
			list.add(((BusinessKey) businessKeyVector.get(i)).getValue());
		return request;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDeleteBusiness(getMarshallingObject());
	}

	/**
	 * Null or blank values are ignored.
	 */
	public void setAuthInfo(String authInfo) {
		// Blank input is skipped rather than clearing the field, so an earlier value survives it.
		// For example, setAuthInfo("abc") followed by setAuthInfo("  ") still sends "abc".
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addBusinessKeyString(String businessKey) {
		// The string is wrapped without any check, so a null or blank key is stored and only shows
		// up when the key is unwrapped at marshal time.
		businessKeyVector.add(new BusinessKey(businessKey));
	}

	/**
	 * Replaces the keys with the given Strings.
	 */
	public void setBusinessKeyStrings(Vector businessKeyStrings) {
		// A new Vector replaces the old keys before the loop, so the caller's Vector is not kept
		// and later changes to it have no effect. Each element must be a String or the cast throws
		// ClassCastException.
		businessKeyVector = new Vector();
		for (int i = 0; i < businessKeyStrings.size(); i++)
			businessKeyVector.add(new BusinessKey((String) businessKeyStrings.get(i)));
	}
}
