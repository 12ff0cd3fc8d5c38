/*
 * Holds an email address with its optional useType and copies both to and from the bound
 * EmailType. getMarshallingJAXBElement wraps a newly built bound object as an email element.
 */
package jeus.uddi.v3.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.EmailType;

import org.w3c.dom.Element;

/**
 * An email address of a contact.
 */
public class Email extends AbstractRegistryObject {

	private String value;
	private String useType;

	public Email() {
	}

	/**
	 * useType stays null and is sent as null.
	 */
	public Email(String value) {
		this.value = value;
	}

	public Email(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	public Email(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public Email(Object object) {
		construct(object);
	}

	/**
	 * An argument that is not an EmailType fails the cast with a ClassCastException.
	 */
	private void construct(Object object) {
		EmailType type = (EmailType) object;
		value = type.getValue();
		useType = type.getUseType();
	}

	/**
	 * No check is made, so a null value is handed to the bound setter unchanged.
	 */
	public EmailType getMarshallingObject() throws BindException {
		EmailType type = getObjectFactory().createEmailType();
		type.setValue(value);
		type.setUseType(useType);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createEmail(getMarshallingObject());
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
