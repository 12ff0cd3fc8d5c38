/*
 * Carries one result entry of a registry response (an error number, an optional key type and
 * optional error info) and maps it to and from the JAXB ResultType. The setter and construct store
 * the key type unchecked. It is only validated against the five KEYTYPE constants when
 * getMarshallingObject runs.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ResultType;

public class Result extends AbstractRegistryObject {
	
	public static final String KEYTYPE_BUSINESS_KEY = "businessKey";
	public static final String KEYTYPE_TMODEL_KEY = "tModelKey";
	public static final String KEYTYPE_SERVICE_KEY = "serviceKey";
	public static final String KEYTYPE_BINDING_KEY = "bindingKey";
	public static final String KEYTYPE_SUBSCRIPTION_KEY = "subscriptionKey";

	private String keyType;
	/**
	 * Left at 0 by the no-arg constructor and always written when marshalling.
	 */
	private int errno;
	private ErrInfo errInfo;
	public Result() {}
		
	public Result(int errno) {
		setErrno(errno);
	}
	
	public Result(org.w3c.dom.Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}
	
	public Result(Object object) {
		construct(object);
	}

	/**
	 * Copies keyType and errno unconditionally; errInfo is wrapped only when present.
	 */
	private void construct(Object object) {
		ResultType resultType = (ResultType) object;
		
		setKeyType(resultType.getKeyType());
		setErrno(resultType.getErrno());
		if (resultType.getErrInfo() != null) {
			setErrInfo(new ErrInfo(resultType.getErrInfo()));
		}
	}
	
	public ResultType getMarshallingObject() throws BindException {
		ResultType resultType = getObjectFactory().createResultType();
		
		// A null keyType leaves the attribute out. Any other value must equal one of the constants
		// exactly, so for example "BusinessKey" or "foo" throws BindException before errno is
		// written.
		if (keyType != null) {
			if (KEYTYPE_BUSINESS_KEY.equals(keyType) ||
					KEYTYPE_TMODEL_KEY.equals(keyType) ||
					KEYTYPE_SERVICE_KEY.equals(keyType) ||
					KEYTYPE_BINDING_KEY.equals(keyType) ||
					KEYTYPE_SUBSCRIPTION_KEY.equals(keyType)) {
				resultType.setKeyType(keyType);
			} else {
				throw new BindException("Valid values for the attribute 'keyType' are 'businessKey', 'serviceKey', 'bindingKey', 'tModelKey', and 'subscriptionKey'.");
			}
		}
		
		resultType.setErrno(errno);
		if (errInfo != null) {
			resultType.setErrInfo(errInfo.getMarshallingObject());
		}
				
		return resultType;
	}
	
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createResult(getMarshallingObject());
	}	
		
	public String getKeyType() {
		return keyType;
	}
	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}
	public int getErrno() {
		return errno;
	}
	public void setErrno(int errno) {
		this.errno = errno;
	}
	public ErrInfo getErrInfo() {
		return errInfo;
	}
	public void setErrInfo(ErrInfo errInfo) {
		this.errInfo = errInfo;
	}
}
