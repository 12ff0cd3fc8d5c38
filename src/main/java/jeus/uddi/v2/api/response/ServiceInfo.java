/*
 * Describes one service summary, its service key, owning business key and names, converted to and
 * from the bound ServiceInfoType. Both keys are plain strings here, copied directly by construct
 * without wrapping. getMarshallingObject requires both keys and then marshals each Name in order.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ServiceInfoType;

import org.w3c.dom.Element;

public class ServiceInfo extends AbstractRegistryObject
{

	/**
	 * No constructor takes the keys, so they must be set through setServiceKey and setBusinessKey
	 * before marshalling.
	 */
	public ServiceInfo()
	{
		nameVector = new Vector();
	}

	public ServiceInfo(Element base) throws BindException
	{
		nameVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	public ServiceInfo(Object base)
	{
		nameVector = new Vector();
		construct(base);
	}

	private void construct(Object base)
	{
		ServiceInfoType uddiObject = (ServiceInfoType) base;
		setServiceKey(uddiObject.getServiceKey());
		setBusinessKey(uddiObject.getBusinessKey());
		List targetOfthirdList = (List) uddiObject.getName();
		for (int i = 0; i < targetOfthirdList.size(); i++)
		{
			nameVector.add(new Name(targetOfthirdList.get(i)));
		}

	}

	public ServiceInfoType getMarshallingObject() throws BindException
	{
		ServiceInfoType uddiObject = getObjectFactory().createServiceInfoType();
		// The serviceKey check runs first, so when both keys are missing the error names
		// serviceKey.
		if (serviceKey == null)
		{
			throw new BindException(
					"The attribute 'serviceKey' is a required field.: 'serviceKey' must not be null.");
		}
		uddiObject.setServiceKey(serviceKey);
		if (businessKey == null)
		{
			throw new BindException(
					"The attribute 'businessKey' is a required field.: 'businessKey' must not be null.");
		}
		uddiObject.setBusinessKey(businessKey);
		// Each Name is marshalled through its own getMarshallingObject; zero names are accepted.
		if (nameVector != null)
		{
			List targetOfNamethirdList = uddiObject.getName();
			targetOfNamethirdList.clear();
			for (int i = 0; i < nameVector.size(); i++)
			{
				targetOfNamethirdList.add(((Name) nameVector.get(i)).getMarshallingObject());
			}
		}

		return uddiObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createServiceInfo(getMarshallingObject());
	}

	public String getServiceKey()
	{
		return serviceKey;
	}

	public void setServiceKey(String serviceKey)
	{
		this.serviceKey = serviceKey;
	}

	public String getBusinessKey()
	{
		return businessKey;
	}

	public void setBusinessKey(String businessKey)
	{
		this.businessKey = businessKey;
	}

	/**
	 * Recreates the vector if setNameVector stored null, so adding never hits a null field.
	 */
	public void addName(Name member)
	{
		if (nameVector == null)
		{
			nameVector = new Vector();
		}
		nameVector.add(member);
	}

	public Vector getNameVector()
	{
		return nameVector;
	}

	public void setNameVector(Vector nameVector)
	{
		this.nameVector = nameVector;
	}

	private String serviceKey;
	private String businessKey;
	private Vector nameVector;
}
