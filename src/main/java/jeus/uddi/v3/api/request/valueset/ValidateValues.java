/*
 * Converts between a bound ValidateValuesType and a wrapper made of an optional auth token plus
 * five lists: business entities, business services, binding templates, tModels and publisher
 * assertions. The Element and Object constructors read a bound instance through construct, which
 * wraps each entry in its datatype class. getMarshallingObject goes the other way, asking every
 * wrapper for its own bound form. The five vector setters act as one group: each stores its own
 * vector and empties the other four, so after any of them at most one category holds entries.
 */
package jeus.uddi.v3.api.request.valueset;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.valueset.ValidateValuesType;

import org.w3c.dom.Element;

public class ValidateValues extends AbstractRegistryObject
{
	/**
	 * Optional; left out of the marshalled request when null or when its value is null.
	 */
	private AuthInfo authInfo;
	/**
	 * Each of these five raw vectors must hold only its own wrapper type, because
	 * getMarshallingObject casts every element and a wrong type fails with ClassCastException.
	 */
	private Vector businessEntityVector;
	private Vector businessServiceVector;
	private Vector bindingTemplateVector;
	private Vector tModelVector;
	private Vector publisherAssertionVector;

	/**
	 * All five vectors start empty, so the getters return a usable vector before anything is
	 * added.
	 */
	public ValidateValues()
	{
		businessEntityVector = new Vector();
		businessServiceVector = new Vector();
		bindingTemplateVector = new Vector();
		tModelVector = new Vector();
		publisherAssertionVector = new Vector();
	}

	/**
	 * The vectors are created before construct runs because construct appends to them rather than
	 * assigning them.
	 */
	public ValidateValues(Element base) throws BindException
	{
		businessEntityVector = new Vector();
		businessServiceVector = new Vector();
		bindingTemplateVector = new Vector();
		tModelVector = new Vector();
		publisherAssertionVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	/**
	 * Expects a ValidateValuesType; any other object makes the cast in construct fail.
	 */
	public ValidateValues(Object object)
	{
		businessEntityVector = new Vector();
		businessServiceVector = new Vector();
		bindingTemplateVector = new Vector();
		tModelVector = new Vector();
		publisherAssertionVector = new Vector();
		construct(object);
	}

	private void construct(Object object)
	{
		// Entries are appended in the order of the bound lists, so two bound tModels give a
		// two-element tModelVector in the same order; authInfo stays null when the bound request
		// has none.
		ValidateValuesType validateValues = (ValidateValuesType) object;
		if(validateValues.getAuthInfo() != null)
			setAuthInfo(new AuthInfo(validateValues.getAuthInfo()));
		List list = validateValues.getBusinessEntity();
		for(int i = 0; i < list.size(); i++)
			businessEntityVector.add(new BusinessEntity(list.get(i)));

		list = validateValues.getBusinessService();
		for(int i = 0; i < list.size(); i++)
			businessServiceVector.add(new BusinessService(list.get(i)));

		list = validateValues.getBindingTemplate();
		for(int i = 0; i < list.size(); i++)
			bindingTemplateVector.add(new BindingTemplate(list.get(i)));

		list = validateValues.getTModel();
		for(int i = 0; i < list.size(); i++)
			tModelVector.add(new TModel(list.get(i)));

		list = validateValues.getPublisherAssertion();
		for(int i = 0; i < list.size(); i++)
			publisherAssertionVector.add(new PublisherAssertion(list.get(i)));
	}

	@Override
	public ValidateValuesType getMarshallingObject() throws BindException
	{
		// A fresh bound object is built on every call, so repeated calls reflect the current
		// vectors.
		ValidateValuesType validateValues = getValueSetObjectFactory().createValidateValuesType();
		if(authInfo != null && authInfo.getValue() != null)
			validateValues.setAuthInfo(authInfo.getValue());
		if(businessEntityVector != null)
		{
			List list = validateValues.getBusinessEntity();
			// Clearing first keeps the bound list equal to exactly the current vector contents.
			list.clear();
			for(int i = 0; i < businessEntityVector.size(); i++)
				list.add(((BusinessEntity) businessEntityVector.get(i)).getMarshallingObject());

		}
		if(businessServiceVector != null)
		{
			List list = validateValues.getBusinessService();
			list.clear();
			for(int i = 0; i < businessServiceVector.size(); i++)
				list.add(((BusinessService) businessServiceVector.get(i)).getMarshallingObject());

		}
		if(bindingTemplateVector != null)
		{
			List list = validateValues.getBindingTemplate();
			list.clear();
			for(int i = 0; i < bindingTemplateVector.size(); i++)
				list.add(((BindingTemplate) bindingTemplateVector.get(i)).getMarshallingObject());

		}
		if(tModelVector != null)
		{
			List list = validateValues.getTModel();
			list.clear();
			for(int i = 0; i < tModelVector.size(); i++)
				list.add(((TModel) tModelVector.get(i)).getMarshallingObject());

		}
		if(publisherAssertionVector != null)
		{
			List list = validateValues.getPublisherAssertion();
			list.clear();
			for(int i = 0; i < publisherAssertionVector.size(); i++)
				list.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());

		}
		return validateValues;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		// Wraps the bound object in the value-set factory's ValidateValues element rather than the
		// general factory used by the response classes.
		return getValueSetObjectFactory().createValidateValues(getMarshallingObject());
	}

	public AuthInfo getAuthInfo()
	{
		return authInfo;
	}

	/**
	 * Null when no token is set, otherwise the wrapped string.
	 */
	public String getAuthInfoString()
	{
		if(authInfo == null)
			return null;
		else
			return authInfo.getValue();
	}

	public void setAuthInfo(AuthInfo authInfo)
	{
		this.authInfo = authInfo;
	}

	/**
	 * Null, empty or whitespace-only strings are ignored and leave any existing token in place;
	 * for example "  " trims to length 0, so nothing changes.
	 */
	public void setAuthInfo(String authInfo)
	{
		if(authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	/**
	 * Returns the live vector, not a copy, so edits through it change what is marshalled, and a
	 * later call to another vector setter empties it.
	 */
	public Vector getBusinessEntityVector()
	{
		return businessEntityVector;
	}

	/**
	 * Stores the caller's vector as is and clears the other four, so only business entities are
	 * marshalled afterwards.
	 */
	public void setBusinessEntityVector(Vector businessEntityVector)
	{
		this.businessEntityVector = businessEntityVector;
		businessServiceVector.clear();
		bindingTemplateVector.clear();
		tModelVector.clear();
		publisherAssertionVector.clear();
	}

	public Vector getBusinessServiceVector()
	{
		return businessServiceVector;
	}

	/**
	 * Keeps only business services; the other four vectors are cleared in place.
	 */
	public void setBusinessServiceVector(Vector businessServiceVector)
	{
		businessEntityVector.clear();
		this.businessServiceVector = businessServiceVector;
		bindingTemplateVector.clear();
		tModelVector.clear();
		publisherAssertionVector.clear();
	}

	public Vector getBindingTemplateVector()
	{
		return bindingTemplateVector;
	}

	/**
	 * Keeps only binding templates; the other four vectors are cleared in place.
	 */
	public void setBindingTemplateVector(Vector bindingTemplateVector)
	{
		businessEntityVector.clear();
		businessServiceVector.clear();
		this.bindingTemplateVector = bindingTemplateVector;
		tModelVector.clear();
		publisherAssertionVector.clear();
	}

	public Vector getTModelVector()
	{
		return tModelVector;
	}

	/**
	 * Keeps only tModels; the other four vectors are cleared in place.
	 */
	public void setTModelVector(Vector tModelVector)
	{
		businessEntityVector.clear();
		businessServiceVector.clear();
		bindingTemplateVector.clear();
		this.tModelVector = tModelVector;
		publisherAssertionVector.clear();
	}

	public Vector getPublisherAssertionVector()
	{
		return publisherAssertionVector;
	}

	/**
	 * Keeps only publisher assertions; the other four vectors are cleared in place.
	 */
	public void setPublisherAssertionVector(Vector publisherAssertionVector)
	{
		businessEntityVector.clear();
		businessServiceVector.clear();
		bindingTemplateVector.clear();
		tModelVector.clear();
		this.publisherAssertionVector = publisherAssertionVector;
	}
}
