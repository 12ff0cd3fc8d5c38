/*
 * Wraps a tModel key string. Marshalling returns the string unchanged; getMarshallingJAXBElement
 * wraps it as a tModelKey element.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

/**
 * Key of a tModel.
 */
public class TModelKey extends AbstractRegistryObject {
	/**
	 * Never checked for null; TModelBag writes it out through getValue.
	 */
	private String value;

	public TModelKey(String value) {
		this.value = value;
	}

	@Override
	public String getMarshallingObject() throws BindException {
		return value;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelKey(value);
	}

	public String getValue() {
		return value;
	}
}
