/*
 * Holds a description string and its language tag and converts both to and from a DescriptionType.
 * The two input-taking constructors end in construct, which copies value and lang across.
 * getMarshallingObject builds a new DescriptionType on each call and sets both fields, a null lang
 * included.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DescriptionType;

import org.w3c.dom.Element;

/**
 * A description of an entity, with its optional xml:lang.
 */
public class Description extends AbstractRegistryObject {

	private String value;
	private String lang;

	public Description() {
	}

	public Description(String value) {
		this.value = value;
	}

	public Description(String value, String lang) {
		this.value = value;
		this.lang = lang;
	}

	public Description(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	/**
	 * Used by parents such as OverviewDoc and TModelInstanceInfo, which pass an already-bound
	 * DescriptionType taken from their own lists.
	 */
	public Description(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		DescriptionType type = (DescriptionType) object;
		value = type.getValue();
		lang = type.getLang();
	}

	public DescriptionType getMarshallingObject() throws BindException {
		DescriptionType type = getObjectFactory().createDescriptionType();
		type.setValue(value);
		type.setLang(lang);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDescription(getMarshallingObject());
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
