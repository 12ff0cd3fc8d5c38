/*
 * Wraps a single authentication token string so requests can hold it as a registry object.
 * Unmarshalling casts the result to String, and marshalling returns or wraps that same string.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * The authentication token that a request carries.
 */
public class AuthInfo extends AbstractRegistryObject {

	private String value;

	/**
	 * Leaves the value null until setValue is called.
	 */
	public AuthInfo() {
	}

	public AuthInfo(String value) {
		this.value = value;
	}

	public AuthInfo(Element base) throws BindException {
		value = (String) getUnmarshalledObject(base);
	}

	public String getMarshallingObject() throws BindException {
		return value;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAuthInfo(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
