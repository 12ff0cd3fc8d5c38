/*
 * Copies a telephone number and its use type between this wrapper and the bound PhoneType. Neither
 * field is checked, so nulls pass through in both directions.
 */
package jeus.uddi.v2.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.PhoneType;

/**
 * A telephone number of a contact, with an optional useType.
 */
public class Phone extends AbstractRegistryObject {
	private String value;
	private String useType;

	public Phone(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	/**
	 * The argument must be a PhoneType; anything else fails the cast.
	 */
	public Phone(Object object) {
		PhoneType jaxb = (PhoneType) object;
		value = jaxb.getValue();
		useType = jaxb.getUseType();
	}

	@Override
	public PhoneType getMarshallingObject() throws BindException {
		PhoneType jaxb = getObjectFactory().createPhoneType();
		jaxb.setValue(value);
		jaxb.setUseType(useType);
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Builds the element from a fresh bound object on each call.
		return getObjectFactory().createPhone(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getUseType() {
		return useType;
	}
}
