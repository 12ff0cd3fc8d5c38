/*
 * Holds a tModelKey, keyName and keyValue triple and maps it to and from KeyedReferenceType. The
 * Element and Object constructors both route through construct to copy the three strings.
 * getMarshallingObject creates a new bound type per call and copies them back unchecked, nulls
 * included. CategoryBag, IdentifierBag and KeyedReferenceGroup build and marshal their entries
 * through these two paths.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.KeyedReferenceType;

import org.w3c.dom.Element;

/**
 * A name-value pair in the value set of a tModel.
 */
public class KeyedReference extends AbstractRegistryObject {

	private String tModelKey;
	private String keyName;
	private String keyValue;

	public KeyedReference() {
	}

	/**
	 * Arguments come in tModelKey, keyName, keyValue order; swapping the last two would silently
	 * store the name as the value.
	 */
	public KeyedReference(String tModelKey, String keyName, String keyValue) {
		this.tModelKey = tModelKey;
		this.keyName = keyName;
		this.keyValue = keyValue;
	}

	public KeyedReference(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public KeyedReference(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		KeyedReferenceType type = (KeyedReferenceType) object;
		tModelKey = type.getTModelKey();
		keyName = type.getKeyName();
		keyValue = type.getKeyValue();
	}

	public KeyedReferenceType getMarshallingObject() throws BindException {
		KeyedReferenceType type = getObjectFactory().createKeyedReferenceType();
		type.setTModelKey(tModelKey);
		type.setKeyName(keyName);
		type.setKeyValue(keyValue);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createKeyedReference(getMarshallingObject());
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public void setTModelKey(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}
}
