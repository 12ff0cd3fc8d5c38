/*
 * Builds the JAXB form of a v2 delete_binding request. Keys enter as Strings, are held as
 * BindingKey wrappers and are unwrapped back to Strings when marshalled, after authInfo and a
 * non-empty key list are checked.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.BindingKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DeleteBindingType;

/**
 * Request for delete_binding: authInfo and at least one bindingKey, both checked at marshal time.
 */
public class DeleteBinding extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * Starts empty so addBindingKeyString works without setBindingKeyStrings.
	 */
	private Vector bindingKeyVector = new Vector();

	public DeleteBinding() {
	}

	@Override
	public DeleteBindingType getMarshallingObject() throws BindException {
		// authInfo is checked before the keys, so a request missing both reports authInfo.
		if (authInfo == null)
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		if (bindingKeyVector == null || bindingKeyVector.isEmpty())
			throw new BindException("The element 'bindingKey' must appear at least once.");
		DeleteBindingType request = getObjectFactory().createDeleteBindingType();
		request.setGeneric("2.0");
		request.setAuthInfo(authInfo.getValue());
		List list = request.getBindingKey();
		for (int i = 0; i < bindingKeyVector.size(); i++)
			list.add(((BindingKey) bindingKeyVector.get(i)).getValue());
		return request;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDeleteBinding(getMarshallingObject());
	}

	/**
	 * Null or blank values are ignored.
	 */
	public void setAuthInfo(String authInfo) {
		// Blank input keeps any earlier authInfo instead of clearing it.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addBindingKeyString(String bindingKey) {
		bindingKeyVector.add(new BindingKey(bindingKey));
	}

	/**
	 * Replaces the keys with the given Strings.
	 */
	public void setBindingKeyStrings(Vector bindingKeyStrings) {
		// Builds a new Vector instead of keeping the caller's: after addBindingKeyString("k1") and
		// then setBindingKeyStrings with ["k2","k3"], only k2 and k3 remain; a null argument
		// throws NullPointerException.
		bindingKeyVector = new Vector();
		for (int i = 0; i < bindingKeyStrings.size(); i++)
			bindingKeyVector.add(new BindingKey((String) bindingKeyStrings.get(i)));
	}
}
