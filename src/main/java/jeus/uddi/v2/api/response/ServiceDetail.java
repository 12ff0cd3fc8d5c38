/*
 * Holds a service-detail response: operator, truncated flag and a list of BusinessService entries,
 * converted to and from the bound ServiceDetailType. construct appends each bound service, wrapped
 * through BusinessService's Object constructor, onto the vector the constructor has just created.
 * getMarshallingObject stamps generic "2.0", requires operator and marshals each service in order,
 * and getMarshallingJAXBElement wraps the result as the root element.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.service.BusinessService;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ServiceDetailType;

import org.w3c.dom.Element;

public class ServiceDetail extends AbstractRegistryObject
{

	public ServiceDetail()
	{
		businessServiceVector = new Vector();
	}

	/**
	 * Services can then be added through the vector returned by getBusinessServiceVector, which is
	 * the live field.
	 */
	public ServiceDetail(String operator)
	{
		businessServiceVector = new Vector();
		setOperator(operator);
	}

	public ServiceDetail(Element base) throws BindException
	{
		businessServiceVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	public ServiceDetail(Object base)
	{
		businessServiceVector = new Vector();
		construct(base);
	}

	private void construct(Object base)
	{
		ServiceDetailType uddiObject = (ServiceDetailType) base;
		setOperator(uddiObject.getOperator());
		setTruncated(uddiObject.getTruncated());
		List targetOfthirdList = (List) uddiObject.getBusinessService();
		for (int i = 0; i < targetOfthirdList.size(); i++)
		{
			businessServiceVector.add(new BusinessService(targetOfthirdList.get(i)));
		}

	}

	public ServiceDetailType getMarshallingObject() throws BindException
	{
		ServiceDetailType uddiObject = getObjectFactory().createServiceDetailType();
		uddiObject.setGeneric("2.0");
		// Marshalling fails on a null operator before any service is converted.
		if (operator == null)
		{
			throw new BindException(
					"The attribute 'operator' is a required field.: 'operator' must not be null.");
		}
		uddiObject.setOperator(operator);
		uddiObject.setTruncated(truncated);
		// A vector with zero services marshals to an empty list; no minimum count is enforced
		// here.
		if (businessServiceVector != null)
		{
			List targetOfBusinessServicethirdList = uddiObject.getBusinessService();
			targetOfBusinessServicethirdList.clear();
			for (int i = 0; i < businessServiceVector.size(); i++)
			{
				targetOfBusinessServicethirdList.add(((BusinessService) businessServiceVector.get(i))
						.getMarshallingObject());
			}
		}

		return uddiObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createServiceDetail(getMarshallingObject());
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
	 * Only the exact string "true" yields true; a null truncated value gives false.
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

	public Vector getBusinessServiceVector()
	{
		return businessServiceVector;
	}

	public void setBusinessServiceVector(Vector businessServiceVector)
	{
		this.businessServiceVector = businessServiceVector;
	}

	private String operator;
	private String truncated;
	private Vector businessServiceVector;
}
