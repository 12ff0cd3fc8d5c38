/*
 * Holds a URL and its useType, built directly or copied from a bound discoveryURL. useType is
 * checked only at marshalling time: getMarshallingObject throws BindException when it is null, and
 * otherwise builds the bound value.
 */
package jeus.uddi.v2.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DiscoveryURLType;

/**
 * A URL with its required useType, e.g. "businessEntity".
 */
public class DiscoveryURL extends AbstractRegistryObject {
	private String value;
	private String useType;

	/**
	 * No check happens here; a null useType is accepted and fails only later, in
	 * getMarshallingObject.
	 */
	public DiscoveryURL(String value, String useType) {
		this.value = value;
		this.useType = useType;
	}

	/**
	 * object must be a DiscoveryURLType, or the cast throws ClassCastException.
	 */
	public DiscoveryURL(Object object) {
		DiscoveryURLType url = (DiscoveryURLType) object;
		value = url.getValue();
		useType = url.getUseType();
	}

	@Override
	public DiscoveryURLType getMarshallingObject() throws BindException {
		// The value itself is not checked, so only a null useType is refused.
		if (useType == null)
			throw new BindException("The attribute 'useType' is a required field.: 'useType' must not be null.");
		DiscoveryURLType url = getObjectFactory().createDiscoveryURLType();
		url.setValue(value);
		url.setUseType(useType);
		return url;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDiscoveryURL(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getUseType() {
		return useType;
	}
}
