/*
 * Represents a contact of a business and maps it to and from the bound ContactType. construct
 * walks the five repeated bound lists in schema order, wrapping descriptions, person names,
 * phones, emails and addresses in their own classes. getMarshallingObject does the reverse, so a
 * nested Address with no lines makes the whole contact fail with that Address's BindException.
 * Each list is reached only through an add method and a getter that returns the live Vector; no
 * setter replaces them, so they are never null.
 */
package jeus.uddi.v3.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ContactType;

import org.w3c.dom.Element;

/**
 * A contact of a business: person names, phones, emails and addresses.
 */
public class Contact extends AbstractRegistryObject {

	/**
	 * Copied as is in both directions; no value is checked here.
	 */
	private String useType;
	private Vector descriptionVector = new Vector();
	private Vector personNameVector = new Vector();
	private Vector phoneVector = new Vector();
	private Vector emailVector = new Vector();
	private Vector addressVector = new Vector();

	public Contact() {
	}

	/**
	 * Supplies the one personName that getMarshallingObject requires.
	 */
	public Contact(String personName) {
		personNameVector.add(new PersonName(personName));
	}

	public Contact(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public Contact(Object object) {
		construct(object);
	}

	/**
	 * Each list keeps its element order. An argument that is not a ContactType fails with a
	 * ClassCastException.
	 */
	private void construct(Object object) {
		ContactType type = (ContactType) object;
		useType = type.getUseType();
		List list = type.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		list = type.getPersonName();
		for (int i = 0; i < list.size(); i++)
			personNameVector.add(new PersonName(list.get(i)));
		list = type.getPhone();
		for (int i = 0; i < list.size(); i++)
			phoneVector.add(new Phone(list.get(i)));
		list = type.getEmail();
		for (int i = 0; i < list.size(); i++)
			emailVector.add(new Email(list.get(i)));
		list = type.getAddress();
		for (int i = 0; i < list.size(); i++)
			addressVector.add(new Address(list.get(i)));
	}

	public ContactType getMarshallingObject() throws BindException {
		// Checked first, so no bound object is built for a contact without a person name.
		if (personNameVector.isEmpty())
			throw new BindException("The element 'personName' must appear at least once.");
		ContactType type = getObjectFactory().createContactType();
		type.setUseType(useType);
		List list = type.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		list = type.getPersonName();
		for (int i = 0; i < personNameVector.size(); i++)
			list.add(((PersonName) personNameVector.get(i)).getMarshallingObject());
		list = type.getPhone();
		for (int i = 0; i < phoneVector.size(); i++)
			list.add(((Phone) phoneVector.get(i)).getMarshallingObject());
		list = type.getEmail();
		for (int i = 0; i < emailVector.size(); i++)
			list.add(((Email) emailVector.get(i)).getMarshallingObject());
		// Each Address enforces its own at-least-one-line rule, and its BindException propagates
		// out of this call.
		list = type.getAddress();
		for (int i = 0; i < addressVector.size(); i++)
			list.add(((Address) addressVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createContact(getMarshallingObject());
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public void addPersonName(PersonName personName) {
		personNameVector.add(personName);
	}

	public Vector getPersonNameVector() {
		return personNameVector;
	}

	public void addPhone(Phone phone) {
		phoneVector.add(phone);
	}

	public Vector getPhoneVector() {
		return phoneVector;
	}

	public void addEmail(Email email) {
		emailVector.add(email);
	}

	public Vector getEmailVector() {
		return emailVector;
	}

	public void addAddress(Address address) {
		addressVector.add(address);
	}

	public Vector getAddressVector() {
		return addressVector;
	}
}
