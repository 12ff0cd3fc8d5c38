/*
 * Holds a telephone number with its optional useType and copies both to and from the bound
 * PhoneType. getMarshallingJAXBElement wraps a newly built bound object as a phone element.
 */
package jeus.uddi.v3.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.PhoneType;

import org.w3c.dom.Element;

/**
 * A telephone number of a contact.
 */
public class Phone extends AbstractRegistryObject {

	private String value;
	private String useType;

	public Phone() {
	}

	/**
	 * useType stays null and is sent as null.
	 */
	public Phone(String value) {
		this.value = value;
	}

	public Phone(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	public Phone(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public Phone(Object object) {
		construct(object);
	}

	/**
	 * An argument that is not a PhoneType fails the cast with a ClassCastException.
	 */
	private void construct(Object object) {
		PhoneType type = (PhoneType) object;
		value = type.getValue();
		useType = type.getUseType();
	}

	/**
	 * No check is made, so a null value is passed to the bound setter unchanged.
	 */
	public PhoneType getMarshallingObject() throws BindException {
		PhoneType type = getObjectFactory().createPhoneType();
		type.setValue(value);
		type.setUseType(useType);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createPhone(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}
}
