/*
 * Models a service for the registry client and converts it between this object and the bound
 * BusinessServiceType. construct copies both keys and wraps names and descriptions; it wraps
 * binding templates and categories only when they are present. getMarshallingObject rebuilds the
 * bound object from these fields in the same order. The two-argument constructor also keeps the
 * inherited base element for getBaseElement. Marshalling does not check for a name, so a service
 * built with the no-argument constructor marshals with an empty name list.
 */
package jeus.uddi.v3.datatype.service;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.binding.BindingTemplates;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessServiceType;

import org.w3c.dom.Element;

/**
 * A service of a business, with its binding templates.
 */
public class BusinessService extends AbstractRegistryObject {

	private String serviceKey;
	/**
	 * Sent as stored, including null; only serviceKey gets the empty-string default.
	 */
	private String businessKey;
	private Vector nameVector = new Vector();
	private Vector descriptionVector = new Vector();
	private BindingTemplates bindingTemplates;
	private CategoryBag categoryBag;

	public BusinessService() {
	}

	/**
	 * Gives a service with one name. Publish passes a WSDL service local name here.
	 */
	public BusinessService(String name) {
		addName(new Name(name));
	}

	public BusinessService(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public BusinessService(Object object) {
		construct(object);
	}

	/**
	 * Keeps the source DOM element for getBaseElement(), so its signature can be checked.
	 */
	public BusinessService(Object object, Element base) {
		this.base = base;
		construct(object);
	}

	private void construct(Object object) {
		BusinessServiceType type = (BusinessServiceType) object;
		serviceKey = type.getServiceKey();
		businessKey = type.getBusinessKey();
		// Names and descriptions keep their bound order, and marshalling repeats that order.
		List list = type.getName();
		for (int i = 0; i < list.size(); i++)
			nameVector.add(new Name(list.get(i)));
		list = type.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		// Absent optional parts stay null so that getMarshallingObject skips them.
		if (type.getBindingTemplates() != null)
			bindingTemplates = new BindingTemplates(type.getBindingTemplates());
		if (type.getCategoryBag() != null)
			categoryBag = new CategoryBag(type.getCategoryBag());
	}

	/**
	 * A missing service key goes out as an empty string, which asks the registry to assign one.
	 */
	public BusinessServiceType getMarshallingObject() throws BindException {
		BusinessServiceType type = getObjectFactory().createBusinessServiceType();
		// A null key becomes "". A stored key is sent unchanged.
		type.setServiceKey(serviceKey == null ? "" : serviceKey);
		type.setBusinessKey(businessKey);
		List list = type.getName();
		for (int i = 0; i < nameVector.size(); i++)
			list.add(((Name) nameVector.get(i)).getMarshallingObject());
		list = type.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		if (bindingTemplates != null)
			type.setBindingTemplates(bindingTemplates.getMarshallingObject());
		if (categoryBag != null)
			type.setCategoryBag(categoryBag.getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessService(getMarshallingObject());
	}

	public Element getBaseElement() {
		return base;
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

	/**
	 * Returns the first name's value, or null when there are no names.
	 */
	public String getNameString() {
		return nameVector.isEmpty() ? null : ((Name) nameVector.get(0)).getValue();
	}

	/**
	 * Replaces the reference, so this service shares the caller's Vector afterwards.
	 */
	public void setNameVector(Vector nameVector) {
		this.nameVector = nameVector;
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public void setDescriptionVector(Vector descriptionVector) {
		this.descriptionVector = descriptionVector;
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
