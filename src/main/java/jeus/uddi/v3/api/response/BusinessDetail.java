/*
 * Wraps a bound BusinessDetailType: a truncated flag and an ordered vector of BusinessEntity
 * wrappers. On reading, when the inherited base element is set, each entity also receives the
 * businessEntity element in the UDDI v3 namespace at the same position. On writing, each wrapper
 * is marshalled back in vector order.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessDetailType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BusinessDetail extends AbstractRegistryObject
{
	/**
	 * Defaults to false; marshalling always sets it, so the flag appears even when false.
	 */
	private boolean truncated;
	private Vector businessEntityVector;

	public BusinessDetail()
	{
		businessEntityVector = new Vector();
	}

	public BusinessDetail(Element base) throws BindException
	{
		businessEntityVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	public BusinessDetail(Object object)
	{
		businessEntityVector = new Vector();
		construct(object);
	}

	private void construct(Object object)
	{
		BusinessDetailType businessDetail = (BusinessDetailType) object;
		if(businessDetail.isTruncated() != null)
			setTruncated(businessDetail.isTruncated().booleanValue());
		List list = businessDetail.getBusinessEntity();
		NodeList childNodes = null;
		// getElementsByTagNameNS searches all descendants in document order; the lookup runs only
		// for a non-empty list with a base element.
		if(base != null && !list.isEmpty())
			childNodes = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "businessEntity");
		for(int i = 0; i < list.size(); i++)
		{
			BusinessEntity businessEntity;
			if(childNodes != null)
				businessEntity = new BusinessEntity(list.get(i), (Element) childNodes.item(i));
			else
				businessEntity = new BusinessEntity(list.get(i));
			businessEntityVector.add(businessEntity);
		}

	}

	@Override
	public BusinessDetailType getMarshallingObject() throws BindException
	{
		BusinessDetailType businessDetail = getObjectFactory().createBusinessDetailType();
		businessDetail.setTruncated(truncated);
		// A null vector, possible through the setter, marshals with no entities; otherwise every
		// element must be a BusinessEntity.
		if(businessEntityVector != null)
		{
			List list = businessDetail.getBusinessEntity();
			list.clear();
			for(int i = 0; i < businessEntityVector.size(); i++)
				list.add(((BusinessEntity) businessEntityVector.get(i)).getMarshallingObject());

		}
		return businessDetail;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createBusinessDetail(getMarshallingObject());
	}

	public boolean isTruncated()
	{
		return truncated;
	}

	public void setTruncated(boolean truncated)
	{
		this.truncated = truncated;
	}

	public Vector getBusinessEntityVector()
	{
		return businessEntityVector;
	}

	public void setBusinessEntityVector(Vector businessEntityVector)
	{
		this.businessEntityVector = businessEntityVector;
	}
}
