/*
 * Holds a tModelKey, keyName and keyValue, built directly or copied from a bound keyedReference.
 * Only keyValue is enforced, and only when marshalling: getMarshallingObject throws BindException
 * if it is null, and otherwise copies all three values, nulls included, onto a new bound value.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.KeyedReferenceType;

/**
 * A name-value pair qualified by an optional tModelKey; keyValue is required.
 */
public class KeyedReference extends AbstractRegistryObject {
	private String tModelKey;
	private String keyName;
	private String keyValue;

	/**
	 * Nothing is checked here; a null keyValue is accepted and fails only in getMarshallingObject.
	 */
	public KeyedReference(String tModelKey, String keyName, String keyValue) {
		this.tModelKey = tModelKey;
		this.keyName = keyName;
		this.keyValue = keyValue;
	}

	/**
	 * object must be a KeyedReferenceType, or the cast throws ClassCastException.
	 */
	public KeyedReference(Object object) {
		KeyedReferenceType ref = (KeyedReferenceType) object;
		tModelKey = ref.getTModelKey();
		keyName = ref.getKeyName();
		keyValue = ref.getKeyValue();
	}

	@Override
	public KeyedReferenceType getMarshallingObject() throws BindException {
		// For example, new KeyedReference(key, name, null) throws here, while new
		// KeyedReference(null, null, "x") marshals.
		if (keyValue == null)
			throw new BindException("The attribute 'keyValue' is a required field.: 'keyValue' must not be null.");
		KeyedReferenceType ref = getObjectFactory().createKeyedReferenceType();
		// A null tModelKey or keyName is written as null, not refused.
		ref.setTModelKey(tModelKey);
		ref.setKeyName(keyName);
		ref.setKeyValue(keyValue);
		return ref;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createKeyedReference(getMarshallingObject());
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public String getKeyName() {
		return keyName;
	}

	public String getKeyValue() {
		return keyValue;
	}
}
