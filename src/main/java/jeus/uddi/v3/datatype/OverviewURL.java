/*
 * Keeps a document URL and its useType attribute and maps both to and from OverviewURLType. The
 * Element and Object constructors share construct to copy the two strings. getMarshallingObject
 * creates a new bound type on each call and copies them back, passing nulls through unchanged.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.OverviewURLType;

import org.w3c.dom.Element;

/**
 * The URL of a document that describes a tModel or an instance.
 */
public class OverviewURL extends AbstractRegistryObject {

	private String value;
	private String useType;

	public OverviewURL() {
	}

	public OverviewURL(String value) {
		this.value = value;
	}

	public OverviewURL(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	public OverviewURL(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	/**
	 * OverviewDoc calls this with the bound type's OverviewURL value, and only when that value is
	 * non-null.
	 */
	public OverviewURL(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		OverviewURLType type = (OverviewURLType) object;
		value = type.getValue();
		useType = type.getUseType();
	}

	public OverviewURLType getMarshallingObject() throws BindException {
		OverviewURLType type = getObjectFactory().createOverviewURLType();
		type.setValue(value);
		type.setUseType(useType);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createOverviewURL(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}
}
