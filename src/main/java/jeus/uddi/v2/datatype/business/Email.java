/*
 * Copies an e-mail value and its use type between this wrapper and the bound EmailType. Neither
 * field is checked, so nulls pass through in both directions.
 */
package jeus.uddi.v2.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.EmailType;

/**
 * An e-mail address of a contact, with an optional useType.
 */
public class Email extends AbstractRegistryObject {
	private String value;
	private String useType;

	public Email(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	/**
	 * The argument must be an EmailType; anything else fails the cast.
	 */
	public Email(Object object) {
		EmailType jaxb = (EmailType) object;
		value = jaxb.getValue();
		useType = jaxb.getUseType();
	}

	@Override
	public EmailType getMarshallingObject() throws BindException {
		EmailType jaxb = getObjectFactory().createEmailType();
		jaxb.setValue(value);
		jaxb.setUseType(useType);
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Builds the element from a fresh bound object on each call.
		return getObjectFactory().createEmail(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getUseType() {
		return useType;
	}
}
