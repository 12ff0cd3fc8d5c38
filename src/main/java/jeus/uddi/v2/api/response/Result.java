/*
 * Models a result entry carrying an error number, an optional key type and an optional error-info
 * detail, converted to and from the bound ResultType. construct copies the bound values as they
 * are, and the key type is checked only in getMarshallingObject, so an unlisted value can be held
 * and read back but not marshalled.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ResultType;

import org.w3c.dom.Element;

public class Result extends AbstractRegistryObject
{

	public Result()
	{
	}

	/**
	 * Leaves keyType and errInfo null; the no-argument constructor also leaves errno at 0.
	 */
	public Result(int errno)
	{
		setErrno(errno);
	}

	public Result(Element base) throws BindException
	{
		construct(getUnmarshalledObject(base));
	}

	public Result(Object base)
	{
		construct(base);
	}

	private void construct(Object base)
	{
		ResultType uddiObject = (ResultType) base;
		setKeyType(uddiObject.getKeyType());
		setErrno(uddiObject.getErrno());
		if (uddiObject.getErrInfo() != null)
		{
			setErrInfo(new ErrInfo(uddiObject.getErrInfo()));
		}
	}

	public ResultType getMarshallingObject() throws BindException
	{
		ResultType uddiObject = getObjectFactory().createResultType();
		if (keyType != null)
		{
			// Matching is exact and case-sensitive against the values of the four KEYTYPE
			// constants, so "BusinessKey" throws BindException; a null keyType is simply left out.
			if ("businessKey".equals(keyType) || "tModelKey".equals(keyType) || "serviceKey".equals(keyType)
					|| "bindingKey".equals(keyType))
				uddiObject.setKeyType(keyType);
			else
				throw new BindException(
						"Valid values for the attribute 'keyType' are 'businessKey', 'serviceKey', 'bindingKey' and 'tModelKey'.");
		}
		uddiObject.setErrno(errno);
		// ErrInfo is marshalled through its own getMarshallingObject, which may throw.
		if (errInfo != null)
		{
			uddiObject.setErrInfo(errInfo.getMarshallingObject());
		}
		return uddiObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createResult(getMarshallingObject());
	}

	public String getKeyType()
	{
		return keyType;
	}

	public void setKeyType(String keyType)
	{
		this.keyType = keyType;
	}

	public int getErrno()
	{
		return errno;
	}

	public void setErrno(int errno)
	{
		this.errno = errno;
	}

	public ErrInfo getErrInfo()
	{
		return errInfo;
	}

	public void setErrInfo(ErrInfo errInfo)
	{
		this.errInfo = errInfo;
	}

	private String keyType;
	private int errno;
	private ErrInfo errInfo;
	public static final String KEYTYPE_BUSINESS_KEY = "businessKey";
	public static final String KEYTYPE_TMODEL_KEY = "tModelKey";
	public static final String KEYTYPE_SERVICE_KEY = "serviceKey";
	public static final String KEYTYPE_BINDING_KEY = "bindingKey";
}
