/*
 * Holds an optional fromKey and toKey and converts them to and from KeysOwnedType. That type's
 * content is a mixed list of named JAXB elements rather than separate fields. construct tells the
 * two keys apart by element local name, and getMarshallingObject rebuilds that list from whichever
 * keys are set.
 */
package jeus.uddi.v3.api.response;

import java.util.List;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.FromKey;
import jeus.uddi.v3.datatype.ToKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.KeysOwnedType;

import org.w3c.dom.Element;

public class KeysOwned extends AbstractRegistryObject {
	private FromKey fromKey;
	private ToKey toKey;


	public KeysOwned() {
		super();
	}


	public KeysOwned(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public KeysOwned(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		KeysOwnedType jaxb = (KeysOwnedType) jaxbObj;

		List<JAXBElement<String>> tmp = jaxb.getContent();
		JAXBElement jaxbKey;
		// Each element is matched by local name only. Names other than toKey and fromKey are
		// ignored, and a repeated name overwrites the earlier one, so the last occurrence wins.
		for (int i = 0; i < tmp.size(); i++) {
			jaxbKey = (JAXBElement) tmp.get(i);
			String localPart = jaxbKey.getName().getLocalPart();
			if (localPart.equals("toKey")) {
				this.setToKey(new ToKey((String) jaxbKey.getValue()));
			} else if (localPart.equals("fromKey")) {
				this.setFromKey(new FromKey((String) jaxbKey.getValue()));
			}
		}
	}


	public KeysOwnedType getMarshallingObject() throws BindException {
		KeysOwnedType ret = getObjectFactory().createKeysOwnedType();

		JAXBElement<String> tmpFromKey, tmpToKey;

		// fromKey is added before toKey, so output order is fixed whatever the input order was.
		// With neither key set, the content list stays as created.
		if (fromKey != null) {
			List<JAXBElement<String>> tmp = ret.getContent();
			tmpFromKey = getObjectFactory().createFromKey(fromKey.getValue());
			tmp.add(tmpFromKey);
		}

		if (toKey != null) {
			List<JAXBElement<String>> tmp = ret.getContent();
			tmpToKey = getObjectFactory().createToKey(toKey.getValue());
			tmp.add(tmpToKey);
		}

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createKeysOwned(getMarshallingObject());
	}


	/**
	 * @return Returns the fromKey.
	 */
	public FromKey getFromKey() {
		return fromKey;
	}


	/**
	 * @return Returns the fromKey value.
	 */
	public String getFromKeyString() {
		// Returns null when no key is set, which avoids a NullPointerException on
		// fromKey.getValue().
		if (fromKey == null) {
			return null;
		}
		return fromKey.getValue();
	}


	/**
	 * @param fromKey
	 *            The fromKey to set.
	 */
	public void setFromKey(FromKey fromKey) {
		this.fromKey = fromKey;
	}


	/**
	 * @param fromKey
	 *            The fromKey to set.
	 */
	public void setFromKey(String fromKey) {
		// Always creates a new FromKey from the string, so after this call fromKey is non-null and
		// marshalling includes it.
		this.fromKey = new FromKey(fromKey);
	}


	/**
	 * @return Returns the toKey.
	 */
	public ToKey getToKey() {
		return toKey;
	}


	/**
	 * @return Returns the toKey value.
	 */
	public String getToKeyString() {
		if (toKey == null) {
			return null;
		}
		return toKey.getValue();
	}


	/**
	 * @param toKey
	 *            The toKey to set.
	 */
	public void setToKey(ToKey toKey) {
		this.toKey = toKey;
	}


	/**
	 * @param toKey
	 *            The toKey to set.
	 */
	public void setToKey(String toKey) {
		this.toKey = new ToKey(toKey);
	}
}
