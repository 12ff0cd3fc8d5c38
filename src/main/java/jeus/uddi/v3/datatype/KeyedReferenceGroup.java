/*
 * Models a group of KeyedReference entries tied to one tModelKey. Reading copies the key and wraps
 * each bound reference. Writing sets the key and marshals the vector's entries in order. Unlike
 * CategoryBag, no emptiness check is made, so a group with zero references marshals to a type with
 * an empty list.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.KeyedReferenceGroupType;

import org.w3c.dom.Element;

/**
 * Keyed references that belong together, grouped under the tModel that defines the group.
 */
public class KeyedReferenceGroup extends AbstractRegistryObject {

	private String tModelKey;
	private Vector keyedReferenceVector = new Vector();

	public KeyedReferenceGroup() {
	}

	/**
	 * Starts with an empty reference vector; entries are added with addKeyedReference.
	 */
	public KeyedReferenceGroup(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public KeyedReferenceGroup(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public KeyedReferenceGroup(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		KeyedReferenceGroupType type = (KeyedReferenceGroupType) object;
		tModelKey = type.getTModelKey();
		List list = type.getKeyedReference();
		for (int i = 0; i < list.size(); i++)
			keyedReferenceVector.add(new KeyedReference(list.get(i)));
	}

	public KeyedReferenceGroupType getMarshallingObject() throws BindException {
		KeyedReferenceGroupType type = getObjectFactory().createKeyedReferenceGroupType();
		type.setTModelKey(tModelKey);
		List list = type.getKeyedReference();
		for (int i = 0; i < keyedReferenceVector.size(); i++)
			list.add(((KeyedReference) keyedReferenceVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createKeyedReferenceGroup(getMarshallingObject());
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public void setTModelKey(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public void addKeyedReference(KeyedReference keyedReference) {
		keyedReferenceVector.add(keyedReference);
	}

	public Vector getKeyedReferenceVector() {
		// Returns the field itself, so changes made through it reach the next marshal.
		return keyedReferenceVector;
	}

	public void setKeyedReferenceVector(Vector keyedReferenceVector) {
		this.keyedReferenceVector = keyedReferenceVector;
	}
}
