/*
 * Wraps one node ID string. Unmarshalling casts the bound object to String, and both marshalling
 * methods use that field as it stands, returning it bare or passing it to the object factory's
 * createNodeID for a JAXBElement.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * The ID of the node that holds an entity.
 */
public class NodeID extends AbstractRegistryObject {

	private String value;

	public NodeID() {
	}

	public NodeID(String value) {
		this.value = value;
	}

	public NodeID(Element base) throws BindException {
		value = (String) getUnmarshalledObject(base);
	}

	public String getMarshallingObject() throws BindException {
		return value;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createNodeID(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
