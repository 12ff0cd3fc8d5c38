/*
 * Wraps one string for the v2 binding: getMarshallingObject returns the bare string, and the
 * object factory builds the JAXB element from that same string, with no null check.
 */
package jeus.uddi.v2.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

/**
 * Name of the person or job role of a contact.
 */
public class PersonName extends AbstractRegistryObject {
	private String value;

	public PersonName(String value) {
		this.value = value;
	}

	@Override
	public String getMarshallingObject() throws BindException {
		return value;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createPersonName(value);
	}

	public String getValue() {
		return value;
	}
}
