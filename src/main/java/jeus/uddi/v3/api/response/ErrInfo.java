/*
 * Pairs an error code with an optional text value and converts the pair to and from ErrInfoType.
 * construct copies both fields without checks, while getMarshallingObject requires the code.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ErrInfoType;

import org.w3c.dom.Element;

public class ErrInfo extends AbstractRegistryObject {

	private String value;
	private String errCode;


	public ErrInfo() {
		super();
	}


	/**
	 * Value comes first and code second; swapping them still marshals but stores each string in
	 * the other field.
	 */
	public ErrInfo(String value, String errCode) {
		super();
		setValue(value);
		setErrCode(errCode);
	}


	public ErrInfo(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public ErrInfo(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		ErrInfoType jaxb = (ErrInfoType) jaxbObj;

		setValue(jaxb.getValue());

		setErrCode(jaxb.getErrCode());
	}


	public ErrInfoType getMarshallingObject() throws BindException {
		ErrInfoType ret = getObjectFactory().createErrInfoType();

		// The value may be null and is copied without a check.
		ret.setValue(value);

		// A null errCode throws BindException, so an ErrInfo built with the no-argument
		// constructor must get a code before marshalling.
		if (errCode == null)
			throw new BindException(
					"The attribute 'errCode' is a required field.: 'errCode' must not be null.");
		else
			ret.setErrCode(errCode);

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createErrInfo(getMarshallingObject());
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


	/**
	 * @return Returns the errCode.
	 */
	public String getErrCode() {
		return errCode;
	}


	/**
	 * @param errCode
	 *            The errCode to set.
	 */
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
}
