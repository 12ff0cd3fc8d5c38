/*
 * Builds a delete_tModel request from an authInfo string and tModel key strings, wrapped as
 * AuthInfo and TModelKey objects. Setters only collect values. getMarshallingObject enforces that
 * authInfo is present and that at least one key is set, then writes the raw strings into a
 * DeleteTModelType. getMarshallingJAXBElement wraps that object as the root element.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.TModelKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DeleteTModelType;

/**
 * Request for delete_tModel: authInfo and at least one tModelKey, both checked at marshal time.
 */
public class DeleteTModel extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * TModelKey objects in the order they were added; duplicates are kept, and the marshalled list
	 * follows the same order.
	 */
	private Vector tModelKeyVector = new Vector();

	public DeleteTModel() {
	}

	@Override
	public DeleteTModelType getMarshallingObject() throws BindException {
		if (authInfo == null)
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		// Checked after authInfo, so a request missing both parts reports the authInfo error
		// first.
		if (tModelKeyVector == null || tModelKeyVector.isEmpty())
			throw new BindException("The element 'tModelKey' must appear at least once.");
		DeleteTModelType request = getObjectFactory().createDeleteTModelType();
		request.setGeneric("2.0");
		request.setAuthInfo(authInfo.getValue());
		List list = request.getTModelKey();
		for (int i = 0; i < tModelKeyVector.size(); i++)
			list.add(((TModelKey) tModelKeyVector.get(i)).getValue());
		return request;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDeleteTModel(getMarshallingObject());
	}

	/**
	 * Null or blank values are ignored.
	 */
	public void setAuthInfo(String authInfo) {
		// Ignored input leaves any earlier authInfo in place instead of clearing it.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addTModelKeyString(String tModelKey) {
		// The string is not validated here, so a bad key only surfaces when the request is
		// marshalled or sent.
		tModelKeyVector.add(new TModelKey(tModelKey));
	}

	/**
	 * Replaces the keys with the given Strings.
	 */
	public void setTModelKeyStrings(Vector tModelKeyStrings) {
		// Starts from a new Vector, so the caller's Vector is copied element by element rather
		// than kept; every element must be a String.
		tModelKeyVector = new Vector();
		for (int i = 0; i < tModelKeyStrings.size(); i++)
			tModelKeyVector.add(new TModelKey((String) tModelKeyStrings.get(i)));
	}
}
