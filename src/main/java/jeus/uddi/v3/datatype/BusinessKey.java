/*
 * Carries a businessEntity key as one string field. Reading from an Element casts the bound object
 * to String. Writing returns the field directly or lets the inherited object factory wrap it in a
 * JAXBElement, with no check on its content.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * The key of a businessEntity.
 */
public class BusinessKey extends AbstractRegistryObject {

	private String value;

	public BusinessKey() {
	}

	public BusinessKey(String value) {
		this.value = value;
	}

	public BusinessKey(Element base) throws BindException {
		value = (String) getUnmarshalledObject(base);
	}

	public String getMarshallingObject() throws BindException {
		return value;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessKey(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
