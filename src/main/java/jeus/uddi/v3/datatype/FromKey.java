/*
 * Holds a single key string. The Element constructor casts whatever the inherited unmarshaller
 * returns to String. getMarshallingObject returns the field, and getMarshallingJAXBElement passes
 * it to the object factory's createFromKey, with no validation in either direction.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * Carries the key of the entity on the sending end of a publisher assertion.
 */
public class FromKey extends AbstractRegistryObject {

	private String value;

	public FromKey() {
	}

	public FromKey(String value) {
		this.value = value;
	}

	public FromKey(Element base) throws BindException {
		value = (String) getUnmarshalledObject(base);
	}

	public String getMarshallingObject() throws BindException {
		return value;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFromKey(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
