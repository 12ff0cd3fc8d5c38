/*
 * Wraps one string for the v2 binding: the bound object is the bare string itself, and
 * getMarshallingJAXBElement hands that same string to the object factory to build the element.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

/**
 * URL of a document holding entities to save.
 */
public class UploadRegister extends AbstractRegistryObject {
	private String value;

	public UploadRegister(String value) {
		this.value = value;
	}

	@Override
	public String getMarshallingObject() throws BindException {
		return value;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createUploadRegister(value);
	}

	public String getValue() {
		return value;
	}
}
