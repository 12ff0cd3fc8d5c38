/*
 * Wraps a single completion status string, which is marshalled directly as the string rather than
 * through a JAXB structure type.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

/**
 * Status of publisher assertions; for example "status:complete".
 */
public class CompletionStatus extends AbstractRegistryObject {
	private String value;

	public CompletionStatus(String value) {
		this.value = value;
	}

	/**
	 * Returns the string itself, since this element carries only text.
	 */
	@Override
	public String getMarshallingObject() throws BindException {
		return value;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Passes the stored string directly to the factory; it does not go through
		// getMarshallingObject.
		return getObjectFactory().createCompletionStatus(value);
	}

	public String getValue() {
		return value;
	}
}
