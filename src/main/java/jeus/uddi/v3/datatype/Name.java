/*
 * Stores an entity name string with its language tag and converts the pair to and from NameType.
 * The Element and Object constructors share construct, which copies value and lang.
 * getMarshallingObject builds a new NameType per call and copies both back, passing a null lang
 * through to the setter.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.NameType;

import org.w3c.dom.Element;

/**
 * A name of an entity, with its optional xml:lang.
 */
public class Name extends AbstractRegistryObject {

	private String value;
	private String lang;

	public Name() {
	}

	public Name(String value) {
		this.value = value;
	}

	public Name(String value, String lang) {
		this.value = value;
		this.lang = lang;
	}

	public Name(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	/**
	 * Takes an already-bound NameType; any other object fails the cast in construct.
	 */
	public Name(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		NameType type = (NameType) object;
		value = type.getValue();
		lang = type.getLang();
	}

	public NameType getMarshallingObject() throws BindException {
		NameType type = getObjectFactory().createNameType();
		type.setValue(value);
		type.setLang(lang);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createName(getMarshallingObject());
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
