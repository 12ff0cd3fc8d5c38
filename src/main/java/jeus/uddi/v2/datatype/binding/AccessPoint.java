/*
 * Carries a service address and its URL type, copying both from a bound AccessPointType or
 * building one for output.
 */
package jeus.uddi.v2.datatype.binding;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.AccessPointType;

/**
 * The network address of a service, with its required URLType (e.g. "http").
 */
public class AccessPoint extends AbstractRegistryObject {
	private String value;
	private String urlType;

	public AccessPoint(String value, String urlType) {
		this.value = value;
		this.urlType = urlType;
	}

	/**
	 * The argument must be an AccessPointType; anything else fails the cast.
	 */
	public AccessPoint(Object object) {
		AccessPointType accessPoint = (AccessPointType) object;
		value = accessPoint.getValue();
		urlType = accessPoint.getURLType();
	}

	@Override
	public AccessPointType getMarshallingObject() throws BindException {
		// Only the URL type is checked: a null address value goes into the bound object unchanged,
		// and the JAXB element form goes through the same check.
		if (urlType == null)
			throw new BindException("The attribute 'URLType' is a required field.: 'URLType' must not be null.");
		AccessPointType accessPoint = getObjectFactory().createAccessPointType();
		accessPoint.setValue(value);
		accessPoint.setURLType(urlType);
		return accessPoint;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAccessPoint(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getURLType() {
		return urlType;
	}
}
