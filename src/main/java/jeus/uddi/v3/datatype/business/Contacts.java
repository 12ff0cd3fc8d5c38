/*
 * Holds the ordered contacts of a business and converts them to and from the bound ContactsType.
 * construct wraps each bound contact in a Contact. getMarshallingObject asks each Contact for its
 * bound form in order, so the first contact that fails ends the whole call with its BindException.
 */
package jeus.uddi.v3.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ContactsType;

import org.w3c.dom.Element;

/**
 * The contacts of a businessEntity.
 */
public class Contacts extends AbstractRegistryObject {

	private Vector contactVector = new Vector();

	public Contacts() {
	}

	public Contacts(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public Contacts(Object object) {
		construct(object);
	}

	/**
	 * An empty bound list leaves the Vector empty, and such a Contacts object is then refused on
	 * marshalling.
	 */
	private void construct(Object object) {
		List list = ((ContactsType) object).getContact();
		for (int i = 0; i < list.size(); i++)
			contactVector.add(new Contact(list.get(i)));
	}

	/**
	 * An empty list is refused, as the schema asks for at least one contact.
	 */
	public ContactsType getMarshallingObject() throws BindException {
		// The null test covers a null passed to setContactVector.
		if (contactVector == null || contactVector.isEmpty())
			throw new BindException("The element 'contact' must appear at least once in 'contacts'.");
		ContactsType type = getObjectFactory().createContactsType();
		List list = type.getContact();
		for (int i = 0; i < contactVector.size(); i++)
			list.add(((Contact) contactVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createContacts(getMarshallingObject());
	}

	public void addContact(Contact contact) {
		contactVector.add(contact);
	}

	/**
	 * As with Vector.get, an index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
	 */
	public Contact getContact(int index) {
		return (Contact) contactVector.get(index);
	}

	/**
	 * Returns the live Vector, so changes through it reach the next marshalling.
	 */
	public Vector getContactVector() {
		return contactVector;
	}

	public void setContactVector(Vector contactVector) {
		this.contactVector = contactVector;
	}
}
