/*
 * Holds the errCode attribute and the text value of an ErrInfoType. Both are copied on
 * construction and written back unchanged into a new ErrInfoType.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ErrInfoType;

/**
 * Error code (e.g. "E_invalidKeyPassed") and text of a Result.
 */
public class ErrInfo extends AbstractRegistryObject {
	private String value;
	private String errCode;

	/**
	 * Takes Object and casts it, so anything other than an ErrInfoType throws ClassCastException.
	 */
	public ErrInfo(Object object) {
		ErrInfoType errInfo = (ErrInfoType) object;
		value = errInfo.getValue();
		errCode = errInfo.getErrCode();
	}

	@Override
	public ErrInfoType getMarshallingObject() throws BindException {
		ErrInfoType errInfo = getObjectFactory().createErrInfoType();
		// Both strings are passed through as they are, nulls included, with no check that errCode
		// is a known code.
		errInfo.setValue(value);
		errInfo.setErrCode(errCode);
		return errInfo;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createErrInfo(getMarshallingObject());
	}

	public String getValue() {
		return value;
	}

	public String getErrCode() {
		return errCode;
	}
}
