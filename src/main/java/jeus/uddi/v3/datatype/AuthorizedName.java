/*
 * Wraps one publisher-name string and moves it between XML and Java. The Element constructor casts
 * the unmarshalled result to String, and both marshalling methods hand back that same field,
 * either bare or inside a JAXBElement.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * The name of the publisher of an entity.
 */
public class AuthorizedName extends AbstractRegistryObject {

	private String value;

	public AuthorizedName() {
	}

	public AuthorizedName(String value) {
		this.value = value;
	}

	public AuthorizedName(Element base) throws BindException {
		value = (String) getUnmarshalledObject(base);
	}

	public String getMarshallingObject() throws BindException {
		return value;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAuthorizedName(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
