/*
 * Wraps a registered-info response in a plain object and converts it to and from its bound XML
 * type. The Element and Object constructors feed construct, which copies operator and truncated
 * and wraps the nested business and tModel info lists when they are present. getMarshallingObject
 * builds the bound type back, stamping generic "2.0" and requiring operator, and
 * getMarshallingJAXBElement wraps that result as the root element.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.RegisteredInfoType;

import org.w3c.dom.Element;

public class RegisteredInfo extends AbstractRegistryObject
{

	public RegisteredInfo()
	{
	}

	public RegisteredInfo(String operator, BusinessInfos businessInfos, TModelInfos tModelInfos)
	{
		setOperator(operator);
		setBusinessInfos(businessInfos);
		setTModelInfos(tModelInfos);
	}

	/**
	 * The element is first turned into a bound object by the inherited getUnmarshalledObject, then
	 * read exactly like the Object form.
	 */
	public RegisteredInfo(Element base) throws BindException
	{
		construct(getUnmarshalledObject(base));
	}

	public RegisteredInfo(Object base)
	{
		construct(base);
	}

	/**
	 * The argument must be a RegisteredInfoType or the cast throws ClassCastException; absent
	 * nested lists leave the matching fields null rather than holding empty wrappers.
	 */
	private void construct(Object base)
	{
		RegisteredInfoType uddiObject = (RegisteredInfoType) base;
		setOperator(uddiObject.getOperator());
		setTruncated(uddiObject.getTruncated());
		if (uddiObject.getBusinessInfos() != null)
		{
			setBusinessInfos(new BusinessInfos(uddiObject.getBusinessInfos()));
		}
		if (uddiObject.getTModelInfos() != null)
		{
			setTModelInfos(new TModelInfos(uddiObject.getTModelInfos()));
		}
	}

	public RegisteredInfoType getMarshallingObject() throws BindException
	{
		RegisteredInfoType uddiObject = getObjectFactory().createRegisteredInfoType();
		uddiObject.setGeneric("2.0");
		// Checked before anything is copied out, so a missing operator fails the whole conversion
		// and no partial object is returned.
		if (operator == null)
		{
			throw new BindException(
					"The attribute 'operator' is a required field.: 'operator' must not be null.");
		}
		uddiObject.setOperator(operator);
		uddiObject.setTruncated(truncated);
		if (businessInfos != null)
		{
			uddiObject.setBusinessInfos(businessInfos.getMarshallingObject());
		}
		if (tModelInfos != null)
		{
			uddiObject.setTModelInfos(tModelInfos.getMarshallingObject());
		}
		return uddiObject;
	}
	
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createRegisteredInfo(getMarshallingObject());
	}

	public String getOperator()
	{
		return operator;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public String getTruncated()
	{
		return truncated;
	}

	/**
	 * Only the exact string "true" yields true; null, "false" or "TRUE" all give false.
	 */
	public boolean getTruncatedBoolean()
	{
		return "true".equals(truncated);
	}

	public void setTruncated(String truncated)
	{
		this.truncated = truncated;
	}

	public void setTruncated(boolean truncated)
	{
		this.truncated = Boolean.toString(truncated);
	}

	public BusinessInfos getBusinessInfos()
	{
		return businessInfos;
	}

	public void setBusinessInfos(BusinessInfos businessInfos)
	{
		this.businessInfos = businessInfos;
	}

	public TModelInfos getTModelInfos()
	{
		return tModelInfos;
	}

	public void setTModelInfos(TModelInfos tModelInfos)
	{
		this.tModelInfos = tModelInfos;
	}

	/**
	 * Held as a string so the bound truncated value round-trips unchanged; the boolean setter
	 * stores "true" or "false".
	 */
	private String operator;
	private String truncated;
	private BusinessInfos businessInfos;
	private TModelInfos tModelInfos;
}
