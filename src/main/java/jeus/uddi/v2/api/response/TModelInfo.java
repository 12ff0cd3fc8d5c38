/*
 * Holds one tModel key and an optional Name copied from a bound tModelInfo, and rebuilds a bound
 * tModelInfo from them. A missing name stays null on the way in and is left unset on the way out.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelInfoType;

/**
 * Key and name of a tModel found.
 */
public class TModelInfo extends AbstractRegistryObject {
	private String tModelKey;
	/**
	 * Null when the bound entry had no name.
	 */
	private Name name;

	/**
	 * object must be a TModelInfoType, or the cast throws ClassCastException.
	 */
	public TModelInfo(Object object) {
		TModelInfoType info = (TModelInfoType) object;
		tModelKey = info.getTModelKey();
		if (info.getName() != null)
			name = new Name(info.getName());
	}

	@Override
	public TModelInfoType getMarshallingObject() throws BindException {
		TModelInfoType info = getObjectFactory().createTModelInfoType();
		// The key is copied without any null check, so a missing key stays missing.
		info.setTModelKey(tModelKey);
		if (name != null)
			info.setName(name.getMarshallingObject());
		return info;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelInfo(getMarshallingObject());
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public Name getName() {
		return name;
	}
}
