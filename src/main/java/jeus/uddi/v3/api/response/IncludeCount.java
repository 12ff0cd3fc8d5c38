/*
 * Wraps one int count and converts it to and from an Integer, the form its JAXB element takes.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

public class IncludeCount extends AbstractRegistryObject {
	/**
	 * Defaults to 0 when built with the no-argument constructor.
	 */
	private int value;


	public IncludeCount() {
		super();
	}


	public IncludeCount(int value) {
		super();
		setValue(value);
	}


	public IncludeCount(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public IncludeCount(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		// Unboxing throws NullPointerException if the object is null, and the cast throws
		// ClassCastException if it is not an Integer.
		Integer jaxb = (Integer) jaxbObj;

		setValue(jaxb.intValue());
	}


	/**
	 * Autoboxed from the int, so it never returns null.
	 */
	public Integer getMarshallingObject() throws BindException {
		return value;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createIncludeCount(getMarshallingObject());
	}


	/**
	 * @return Returns the value.
	 */
	public int getValue() {
		return value;
	}


	/**
	 * @param value
	 *            The value to set.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
