/*
 * Holds a name text and its optional language, built directly or copied from a bound name.
 * getMarshallingObject writes both back onto a new bound value, with no checks.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.NameType;

/**
 * A name with an optional xml:lang.
 */
public class Name extends AbstractRegistryObject {
	private String value;
	private String lang;

	/**
	 * Leaves lang null, so marshalling sets a null lang.
	 */
	public Name(String value) {
		this.value = value;
	}

	public Name(String value, String lang) {
		this.value = value;
		this.lang = lang;
	}

	/**
	 * object must be a NameType, or the cast throws ClassCastException.
	 */
	public Name(Object object) {
		NameType name = (NameType) object;
		value = name.getValue();
		lang = name.getLang();
	}

	@Override
	public NameType getMarshallingObject() throws BindException {
		NameType name = getObjectFactory().createNameType();
		name.setValue(value);
		// lang is set even when it is null.
		name.setLang(lang);
		return name;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createName(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getLang() {
		return lang;
	}
}
