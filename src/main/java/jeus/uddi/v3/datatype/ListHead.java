/*
 * Holds a list-head position as an int and boxes it with Integer.valueOf for marshalling; the
 * JAXBElement form wraps that boxed value. A no-argument instance holds 0 until setValue is
 * called.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

/**
 * The index of the first result of a list, counted from 1.
 */
public class ListHead extends AbstractRegistryObject {

	private int value;

	public ListHead() {
	}

	public ListHead(int value) {
		this.value = value;
	}

	public Integer getMarshallingObject() throws BindException {
		return Integer.valueOf(value);
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createListHead(getMarshallingObject());
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
