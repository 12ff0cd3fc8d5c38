/*
 * Holds an ordered list of Contact objects and converts it to and from its JAXB binding type:
 * construct wraps each binding contact, and getMarshallingObject marshals each Contact in list
 * order.
 */
package jeus.uddi.v2.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ContactsType;

import org.w3c.dom.Element;

public class Contacts extends AbstractRegistryObject {

  private Vector contactVector = new Vector();

  public Contacts() {
  }

  public Contacts(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public Contacts(Object object) {
    construct(object);
  }

  private void construct(Object object) {
    ContactsType obj = (ContactsType) object;

    List list = obj.getContact();
    for (int i = 0; i < list.size(); i++) {
      contactVector.add(new Contact(list.get(i)));
    }
  }

  @Override
  public ContactsType getMarshallingObject() throws BindException {
    ContactsType contact = getObjectFactory().createContactsType();
    if (contactVector != null) {
      List list = contact.getContact();
      list.clear();
      for (int i = 0; i < contactVector.size(); i++) {
        list.add(((Contact) contactVector.get(i)).getMarshallingObject());
      }
    }
    return contact;
  }

  @Override
  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getObjectFactory().createContacts(getMarshallingObject());
  }

  public void addContact(Contact contact) {
    if (contactVector == null) {
      contactVector = new Vector();
    }
    contactVector.add(contact);
  }

  /**
   * Indexes straight into the vector, so an index outside 0 to size()-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public Contact getContact(int index) {
    return (Contact) contactVector.get(index);
  }

  /**
   * Removes only the first element equal to value by equals, and returns false when none matches.
   */
  public boolean removeContact(Contact value) {
    return contactVector.remove(value);
  }

  public Vector getContactVector() {
    return contactVector;
  }

  public void setContactVector(Vector contactVector) {
    this.contactVector = contactVector;
  }

  /**
   * Counts the stored contacts; for example, after two addContact calls on a new Contacts this
   * returns 2.
   */
  public int size() {
    return contactVector.size();
  }

}
