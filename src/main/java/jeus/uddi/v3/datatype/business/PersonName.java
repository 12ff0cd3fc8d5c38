/*
 * Holds a person's name with an optional language code and maps both strings to and from the bound
 * PersonNameType. getMarshallingObject builds a new bound object on each call, and
 * getMarshallingJAXBElement wraps it as a personName element.
 */
package jeus.uddi.v3.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.PersonNameType;

import org.w3c.dom.Element;

/**
 * The name of a contact person, with its optional xml:lang.
 */
public class PersonName extends AbstractRegistryObject {

	private String value;
	private String lang;

	public PersonName() {
	}

	/**
	 * lang stays null and is marshalled as null.
	 */
	public PersonName(String value) {
		this.value = value;
	}

	public PersonName(String value, String lang) {
		this.value = value;
		this.lang = lang;
	}

	public PersonName(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public PersonName(Object object) {
		construct(object);
	}

	/**
	 * An argument that is not a PersonNameType fails the cast with a ClassCastException.
	 */
	private void construct(Object object) {
		PersonNameType type = (PersonNameType) object;
		value = type.getValue();
		lang = type.getLang();
	}

	/**
	 * Checks no field, so even a null value is accepted here.
	 */
	public PersonNameType getMarshallingObject() throws BindException {
		PersonNameType type = getObjectFactory().createPersonNameType();
		type.setValue(value);
		type.setLang(lang);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createPersonName(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
}
