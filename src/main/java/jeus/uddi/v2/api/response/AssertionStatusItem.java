/*
 * Holds one assertion status entry read from an unmarshalled AssertionStatusItemType. The
 * constructor copies the string fields and wraps keyedReference and keysOwned in their own classes
 * when they are present. getMarshallingObject rebuilds a new JAXB object from those fields. There
 * are no setters, so content comes only from the constructor, and optional parts that were absent
 * stay null and are skipped again on output.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.AssertionStatusItemType;

/**
 * An assertion with its completion status and the keys the publisher owns.
 */
public class AssertionStatusItem extends AbstractRegistryObject {
	private String completionStatus;
	private String fromKey;
	private String toKey;
	private KeyedReference keyedReference;
	private KeysOwned keysOwned;

	/**
	 * Accepts Object so that list elements from AssertionStatusReport can be passed in directly;
	 * anything other than AssertionStatusItemType throws ClassCastException.
	 */
	public AssertionStatusItem(Object object) {
		AssertionStatusItemType item = (AssertionStatusItemType) object;
		completionStatus = item.getCompletionStatus();
		fromKey = item.getFromKey();
		toKey = item.getToKey();
		// Both nested parts are optional; when absent, the field stays null and the getters return
		// null.
		if (item.getKeyedReference() != null)
			keyedReference = new KeyedReference(item.getKeyedReference());
		if (item.getKeysOwned() != null)
			keysOwned = new KeysOwned(item.getKeysOwned());
	}

	@Override
	public AssertionStatusItemType getMarshallingObject() throws BindException {
		AssertionStatusItemType item = getObjectFactory().createAssertionStatusItemType();
		// The strings are written back unchanged, nulls included.
		item.setCompletionStatus(completionStatus);
		item.setFromKey(fromKey);
		item.setToKey(toKey);
		// Nested parts are marshalled through their own classes, so a BindException from them is
		// not caught here.
		if (keyedReference != null)
			item.setKeyedReference(keyedReference.getMarshallingObject());
		if (keysOwned != null)
			item.setKeysOwned(keysOwned.getMarshallingObject());
		return item;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAssertionStatusItem(getMarshallingObject());
	}

	public String getCompletionStatus() {
		return completionStatus;
	}

	public String getFromKey() {
		return fromKey;
	}

	public String getToKey() {
		return toKey;
	}

	public KeyedReference getKeyedReference() {
		return keyedReference;
	}

	public KeysOwned getKeysOwned() {
		return keysOwned;
	}
}
