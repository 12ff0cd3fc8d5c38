/*
 * Carries one completion status string, stored as given and returned unchanged as its marshalling
 * object. The four constants give the status values that callers compare with or pass in.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

public class CompletionStatus extends AbstractRegistryObject {
	public static final String COMPLETE = "status:complete";
	public static final String TOKEY_INCOMPLETE = "status:toKey_incomplete";
	public static final String FROMKEY_INCOMPLETE = "status:fromKey_incomplete";
	public static final String BOTH_INCOMPLETE = "status:both_incomplete";

	private String value;


	public CompletionStatus() {
		super();
	}


	public CompletionStatus(String value) {
		super();
		setValue(value);
	}


	public CompletionStatus(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public CompletionStatus(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		// Throws ClassCastException unless the unmarshalled object is a String.
		String jaxb = (String) jaxbObj;

		setValue(jaxb);
	}


	/**
	 * There is no check against the constants and no null check, so whatever value holds,
	 * including null, is passed on.
	 */
	public String getMarshallingObject() throws BindException {
		return value;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createCompletionStatus(getMarshallingObject());
	}


	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}


	/**
	 * @param value
	 *            The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
