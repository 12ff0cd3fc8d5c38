/*
 * Wraps the authentication token string. Marshalling yields the string itself, and
 * getMarshallingJAXBElement wraps it as an authInfo element.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

/**
 * The authentication token that publication calls carry.
 */
public class AuthInfo extends AbstractRegistryObject {
	/**
	 * Set once by the constructor and never checked for null.
	 */
	private String value;

	public AuthInfo(String value) {
		this.value = value;
	}

	@Override
	public String getMarshallingObject() throws BindException {
		return value;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAuthInfo(value);
	}

	public String getValue() {
		return value;
	}
}
