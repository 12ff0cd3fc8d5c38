/*
 * Holds a description text and its optional language, built directly or copied from a bound
 * description. getMarshallingObject writes both back onto a new bound value, with no checks.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DescriptionType;

/**
 * A description with an optional xml:lang.
 */
public class Description extends AbstractRegistryObject {
	private String value;
	private String lang;

	/**
	 * Leaves lang null, so marshalling sets a null lang.
	 */
	public Description(String value) {
		this.value = value;
	}

	public Description(String value, String lang) {
		this.value = value;
		this.lang = lang;
	}

	/**
	 * object must be a DescriptionType, or the cast throws ClassCastException.
	 */
	public Description(Object object) {
		DescriptionType description = (DescriptionType) object;
		value = description.getValue();
		lang = description.getLang();
	}

	@Override
	public DescriptionType getMarshallingObject() throws BindException {
		DescriptionType description = getObjectFactory().createDescriptionType();
		description.setValue(value);
		// lang is set even when it is null.
		description.setLang(lang);
		return description;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDescription(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getLang() {
		return lang;
	}
}
