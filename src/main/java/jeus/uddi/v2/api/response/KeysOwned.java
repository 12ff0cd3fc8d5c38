/*
 * Holds the fromKey and toKey strings of a KeysOwnedType. They are copied on construction and
 * written back unchanged into a new KeysOwnedType; a key the publisher does not own is simply
 * null.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.KeysOwnedType;

/**
 * Which ends of an assertion the publisher owns: fromKey, toKey or both.
 */
public class KeysOwned extends AbstractRegistryObject {
	private String fromKey;
	private String toKey;

	/**
	 * Used by AssertionStatusItem with its keysOwned child; any other type makes the cast throw
	 * ClassCastException.
	 */
	public KeysOwned(Object object) {
		KeysOwnedType keysOwned = (KeysOwnedType) object;
		fromKey = keysOwned.getFromKey();
		toKey = keysOwned.getToKey();
	}

	@Override
	public KeysOwnedType getMarshallingObject() throws BindException {
		KeysOwnedType keysOwned = getObjectFactory().createKeysOwnedType();
		// Null keys are passed through, so an end that was absent on input stays absent on output.
		keysOwned.setFromKey(fromKey);
		keysOwned.setToKey(toKey);
		return keysOwned;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createKeysOwned(getMarshallingObject());
	}

	public String getFromKey() {
		return fromKey;
	}

	public String getToKey() {
		return toKey;
	}
}
