/*
 * Models a business record for the registry client and converts it between this object tree and
 * the bound BusinessEntityType. Reading goes through construct, which wraps each bound child in
 * its own wrapper class and leaves optional parts null when they are absent. Writing goes through
 * getMarshallingObject, which asks each child for its bound form in the same order. The
 * two-argument constructor also stores the inherited base element that getBaseElement returns; the
 * other constructors do not assign it. The name and description Vectors are exposed live through
 * their getters.
 */
package jeus.uddi.v3.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.DiscoveryURLs;
import jeus.uddi.v3.datatype.IdentifierBag;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.service.BusinessServices;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessEntityType;

import org.w3c.dom.Element;

/**
 * A business (publisher's organization) with its names, contacts, services and categories.
 */
public class BusinessEntity extends AbstractRegistryObject {

	private String businessKey;
	private DiscoveryURLs discoveryURLs;
	/**
	 * Needs at least one Name before marshalling. The String constructor supplies one.
	 */
	private Vector nameVector = new Vector();
	private Vector descriptionVector = new Vector();
	private Contacts contacts;
	private BusinessServices businessServices;
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;

	public BusinessEntity() {
	}

	/**
	 * Gives a minimal entity that passes the name check. For example, new BusinessEntity("Shop")
	 * marshals with business key "" and one name.
	 */
	public BusinessEntity(String name) {
		addName(new Name(name));
	}

	public BusinessEntity(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public BusinessEntity(Object object) {
		construct(object);
	}

	/**
	 * Keeps the source DOM element for getBaseElement(), so its signature can be checked.
	 */
	public BusinessEntity(Object object, Element base) {
		// The element is stored as given and is not compared with the bound object.
		this.base = base;
		construct(object);
	}

	private void construct(Object object) {
		BusinessEntityType type = (BusinessEntityType) object;
		businessKey = type.getBusinessKey();
		// Optional children are created only when present in the bound object, so absent parts
		// stay null and are skipped again when marshalling.
		if (type.getDiscoveryURLs() != null)
			discoveryURLs = new DiscoveryURLs(type.getDiscoveryURLs());
		// Names and descriptions keep their bound order, and getMarshallingObject reproduces that
		// order.
		List list = type.getName();
		for (int i = 0; i < list.size(); i++)
			nameVector.add(new Name(list.get(i)));
		list = type.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		if (type.getContacts() != null)
			contacts = new Contacts(type.getContacts());
		if (type.getBusinessServices() != null)
			businessServices = new BusinessServices(type.getBusinessServices());
		if (type.getIdentifierBag() != null)
			identifierBag = new IdentifierBag(type.getIdentifierBag());
		if (type.getCategoryBag() != null)
			categoryBag = new CategoryBag(type.getCategoryBag());
	}

	/**
	 * A missing key goes out as an empty string, which asks the registry to assign one.
	 */
	public BusinessEntityType getMarshallingObject() throws BindException {
		// The null test covers a Vector reference set through setNameVector.
		if (nameVector == null || nameVector.isEmpty())
			throw new BindException("The element 'name' must appear at least once.");
		BusinessEntityType type = getObjectFactory().createBusinessEntityType();
		// A null key becomes "". A key already read back from the registry is sent unchanged.
		type.setBusinessKey(businessKey == null ? "" : businessKey);
		if (discoveryURLs != null)
			type.setDiscoveryURLs(discoveryURLs.getMarshallingObject());
		List list = type.getName();
		for (int i = 0; i < nameVector.size(); i++)
			list.add(((Name) nameVector.get(i)).getMarshallingObject());
		list = type.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		if (contacts != null)
			type.setContacts(contacts.getMarshallingObject());
		if (businessServices != null)
			type.setBusinessServices(businessServices.getMarshallingObject());
		if (identifierBag != null)
			type.setIdentifierBag(identifierBag.getMarshallingObject());
		if (categoryBag != null)
			type.setCategoryBag(categoryBag.getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessEntity(getMarshallingObject());
	}

	public Element getBaseElement() {
		return base;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public DiscoveryURLs getDiscoveryURLs() {
		return discoveryURLs;
	}

	public void setDiscoveryURLs(DiscoveryURLs discoveryURLs) {
		this.discoveryURLs = discoveryURLs;
	}

	public void addName(Name name) {
		nameVector.add(name);
	}

	public Vector getNameVector() {
		return nameVector;
	}

	/**
	 * Returns only the first name's value, or null when the list is empty.
	 */
	public String getNameString() {
		return nameVector.isEmpty() ? null : ((Name) nameVector.get(0)).getValue();
	}

	public void setNameVector(Vector nameVector) {
		// Replaces the Vector reference itself, so this entity then shares the caller's Vector.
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

	public Contacts getContacts() {
		return contacts;
	}

	public void setContacts(Contacts contacts) {
		this.contacts = contacts;
	}

	public BusinessServices getBusinessServices() {
		return businessServices;
	}

	public void setBusinessServices(BusinessServices businessServices) {
		this.businessServices = businessServices;
	}

	public IdentifierBag getIdentifierBag() {
		return identifierBag;
	}

	public void setIdentifierBag(IdentifierBag identifierBag) {
		this.identifierBag = identifierBag;
	}

	public CategoryBag getCategoryBag() {
		return categoryBag;
	}

	public void setCategoryBag(CategoryBag categoryBag) {
		this.categoryBag = categoryBag;
	}
}
