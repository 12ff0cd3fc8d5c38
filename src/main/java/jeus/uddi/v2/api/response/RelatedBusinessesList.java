/*
 * Represents the related-businesses list response: operator, truncated flag, the business key the
 * list concerns, and a nested RelatedBusinessInfos. construct fills these from a bound
 * RelatedBusinessesListType, wrapping the key and the nested list only when present.
 * getMarshallingObject reverses this, stamping generic "2.0", requiring operator and delegating
 * the nested list to RelatedBusinessInfos, whose child checks can also make it fail.
 * getMarshallingJAXBElement wraps the result as the root element.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.BusinessKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.RelatedBusinessesListType;

import org.w3c.dom.Element;

public class RelatedBusinessesList extends AbstractRegistryObject
{

	public RelatedBusinessesList()
	{
	}

	/**
	 * The key string is wrapped in a BusinessKey here even when null; relatedBusinessInfos is
	 * stored by reference.
	 */
	public RelatedBusinessesList(String operator, String businessKey, RelatedBusinessInfos relatedBusinessInfos)
	{
		setOperator(operator);
		setBusinessKey(businessKey);
		setRelatedBusinessInfos(relatedBusinessInfos);
	}

	public RelatedBusinessesList(Element base) throws BindException
	{
		construct(getUnmarshalledObject(base));
	}

	public RelatedBusinessesList(Object base)
	{
		construct(base);
	}

	private void construct(Object base)
	{
		RelatedBusinessesListType uddiObject = (RelatedBusinessesListType) base;
		setOperator(uddiObject.getOperator());
		// Truncated is copied as the bound string with no interpretation.
		setTruncated(uddiObject.getTruncated());
		if (uddiObject.getBusinessKey() != null)
		{
			setBusinessKey(new BusinessKey(uddiObject.getBusinessKey()));
		}
		if (uddiObject.getRelatedBusinessInfos() != null)
		{
			setRelatedBusinessInfos(new RelatedBusinessInfos(uddiObject.getRelatedBusinessInfos()));
		}
	}

	public RelatedBusinessesListType getMarshallingObject() throws BindException
	{
		RelatedBusinessesListType uddiObject = getObjectFactory().createRelatedBusinessesListType();

		uddiObject.setGeneric("2.0");
		
		// A null operator aborts before the key or the nested list are looked at.
		if (operator == null)
		{
			throw new BindException(
					"The attribute 'operator' is a required field.: 'operator' must not be null.");
		}
		uddiObject.setOperator(operator);
		uddiObject.setTruncated(truncated);
		// The key is left out of the bound object when none is held; a BusinessKey carrying null
		// passes its null value through.
		if (businessKey != null)
		{
			uddiObject.setBusinessKey(businessKey.getValue());
		}
		if (relatedBusinessInfos != null)
		{
			uddiObject.setRelatedBusinessInfos(relatedBusinessInfos.getMarshallingObject());
		}
		
		return uddiObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createRelatedBusinessesList(getMarshallingObject());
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
	 * Only the exact string "true" counts; after setTruncated(false) the field is "false" and this
	 * returns false.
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

	public BusinessKey getBusinessKey()
	{
		return businessKey;
	}

	/**
	 * Gives null for a missing key so callers need not check the wrapper themselves.
	 */
	public String getBusinessKeyString()
	{
		if (businessKey == null)
		{
			return null;
		} else
		{
			return businessKey.getValue();
		}
	}

	public void setBusinessKey(BusinessKey businessKey)
	{
		this.businessKey = businessKey;
	}

	public void setBusinessKey(String businessKeyValue)
	{
		businessKey = new BusinessKey(businessKeyValue);
	}

	public RelatedBusinessInfos getRelatedBusinessInfos()
	{
		return relatedBusinessInfos;
	}

	public void setRelatedBusinessInfos(RelatedBusinessInfos relatedBusinessInfos)
	{
		this.relatedBusinessInfos = relatedBusinessInfos;
	}

	private String operator;
	private String truncated;
	private BusinessKey businessKey;
	private RelatedBusinessInfos relatedBusinessInfos;
}
