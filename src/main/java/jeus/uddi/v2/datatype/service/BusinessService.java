/*
 * Reads and writes a v2 businessService. The Object constructor wraps each bound part.
 * getMarshallingObject rebuilds the bound form by calling each child's getMarshallingObject, so
 * checks in nested binding templates surface here as BindException. No field is checked at this
 * level, so a service with no names still marshals.
 */
package jeus.uddi.v2.datatype.service;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.binding.BindingTemplates;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessServiceType;

/**
 * A service of a business: names, descriptions, its BindingTemplates and an optional CategoryBag.
 */
public class BusinessService extends AbstractRegistryObject {
	private String serviceKey;
	private String businessKey;
	/**
	 * Holds Name objects in insertion order; getNameVector returns this live Vector, not a copy.
	 */
	private Vector nameVector = new Vector();
	private Vector descriptionVector = new Vector();
	private BindingTemplates bindingTemplates;
	private CategoryBag categoryBag;

	public BusinessService() {
	}

	/**
	 * The argument must be a BusinessServiceType. Names and descriptions keep the order of the
	 * bound lists, and absent templates or an absent category bag stay null.
	 */
	public BusinessService(Object object) {
		BusinessServiceType service = (BusinessServiceType) object;
		serviceKey = service.getServiceKey();
		businessKey = service.getBusinessKey();
		List list = service.getName();
		for (int i = 0; i < list.size(); i++)
			nameVector.add(new Name(list.get(i)));
		// The same local list variable is reused for the description list once the names have been
		// read.
		list = service.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		if (service.getBindingTemplates() != null)
			bindingTemplates = new BindingTemplates(service.getBindingTemplates());
		if (service.getCategoryBag() != null)
			categoryBag = new CategoryBag(service.getCategoryBag());
	}

	/**
	 * A null serviceKey is written as "", which asks the registry for a new service.
	 */
	@Override
	public BusinessServiceType getMarshallingObject() throws BindException {
		BusinessServiceType service = getObjectFactory().createBusinessServiceType();
		service.setServiceKey(serviceKey == null ? "" : serviceKey);
		// The businessKey is written as it stands, null included, unlike serviceKey above.
		service.setBusinessKey(businessKey);
		List list = service.getName();
		for (int i = 0; i < nameVector.size(); i++)
			list.add(((Name) nameVector.get(i)).getMarshallingObject());
		list = service.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		// A null bindingTemplates leaves the bound field unset rather than writing an empty
		// collection; an empty BindingTemplates writes an empty element.
		if (bindingTemplates != null)
			service.setBindingTemplates(bindingTemplates.getMarshallingObject());
		if (categoryBag != null)
			service.setCategoryBag(categoryBag.getMarshallingObject());
		return service;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Builds the element from getMarshallingObject, so the same nested checks apply.
		return getObjectFactory().createBusinessService(getMarshallingObject());
	}

	public String getServiceKey() {
		return serviceKey;
	}

	public void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public void addName(Name name) {
		nameVector.add(name);
	}

	public Vector getNameVector() {
		return nameVector;
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	/**
	 * Returns the live Vector rather than a copy.
	 */
	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public BindingTemplates getBindingTemplates() {
		return bindingTemplates;
	}

	public void setBindingTemplates(BindingTemplates bindingTemplates) {
		this.bindingTemplates = bindingTemplates;
	}

	public CategoryBag getCategoryBag() {
		return categoryBag;
	}

	public void setCategoryBag(CategoryBag categoryBag) {
		this.categoryBag = categoryBag;
	}
}
