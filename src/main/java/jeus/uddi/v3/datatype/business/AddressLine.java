/*
 * Holds the text of one address line, with an optional key name and key value, and maps all three
 * strings to and from the bound AddressLineType. construct copies them from a bound object, and
 * getMarshallingObject copies them into a new one for Address to collect.
 * getMarshallingJAXBElement wraps that same result as an addressLine element.
 */
package jeus.uddi.v3.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AddressLineType;

import org.w3c.dom.Element;

/**
 * One line of an address, optionally tagged with a key name and value.
 */
public class AddressLine extends AbstractRegistryObject {

	private String value;
	private String keyName;
	private String keyValue;

	public AddressLine() {
	}

	/**
	 * Leaves keyName and keyValue null, and they are passed to the bound setters as null when
	 * marshalled.
	 */
	public AddressLine(String value) {
		this.value = value;
	}

	public AddressLine(String value, String keyName, String keyValue) {
		this.value = value;
		this.keyName = keyName;
		this.keyValue = keyValue;
	}

	public AddressLine(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public AddressLine(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		AddressLineType type = (AddressLineType) object;
		value = type.getValue();
		keyName = type.getKeyName();
		keyValue = type.getKeyValue();
	}

	/**
	 * Checks no field, so null strings go to the bound setters unchanged. Each call builds a new
	 * bound object.
	 */
	public AddressLineType getMarshallingObject() throws BindException {
		AddressLineType type = getObjectFactory().createAddressLineType();
		type.setValue(value);
		type.setKeyName(keyName);
		type.setKeyValue(keyValue);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAddressLine(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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
