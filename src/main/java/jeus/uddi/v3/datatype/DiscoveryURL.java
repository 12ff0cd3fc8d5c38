/*
 * Keeps a discovery URL with its useType attribute and maps the pair to and from DiscoveryURLType.
 * The Element and Object constructors share construct, which copies both fields. Marshalling
 * creates a fresh type each time and copies the fields back, leaving a null useType as null.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DiscoveryURLType;

import org.w3c.dom.Element;

/**
 * A URL where a businessEntity can be discovered.
 */
public class DiscoveryURL extends AbstractRegistryObject {

	private String value;
	private String useType;

	public DiscoveryURL() {
	}

	public DiscoveryURL(String value) {
		this.value = value;
	}

	public DiscoveryURL(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	public DiscoveryURL(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	/**
	 * DiscoveryURLs calls this with each bound item of its list, which must be a DiscoveryURLType
	 * or the cast in construct fails.
	 */
	public DiscoveryURL(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		DiscoveryURLType type = (DiscoveryURLType) object;
		value = type.getValue();
		useType = type.getUseType();
	}

	public DiscoveryURLType getMarshallingObject() throws BindException {
		DiscoveryURLType type = getObjectFactory().createDiscoveryURLType();
		type.setValue(value);
		type.setUseType(useType);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDiscoveryURL(getMarshallingObject());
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
