/*
 * Represents a contact: a use type, descriptions, a person name, and lists of phones, emails and
 * addresses, converted to and from its JAXB binding type. construct wraps each binding value in
 * its registry class. getMarshallingObject rebuilds the binding object list by list, and each
 * element marshals itself except the person name, which is written as its plain string value. The
 * list getters return the live Vectors, so callers can change what gets marshalled without using
 * the add methods.
 */
package jeus.uddi.v2.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ContactType;

import org.w3c.dom.Element;

public class Contact extends AbstractRegistryObject {

  private String useType;
  private Vector descriptionVector = new Vector();
  private PersonName personName;
  private Vector phoneVector = new Vector();
  private Vector emailVector = new Vector();
  private Vector addressVector = new Vector();

  public Contact() {
  }

  /**
   * Wraps the string in a PersonName through the String overload of setPersonName.
   */
  public Contact(String personName) {
    setPersonName(personName);
  }

  public Contact(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public Contact(Object object) {
    construct(object);
  }

  /**
   * Casts to ContactType and fails with ClassCastException otherwise; each list is appended in
   * binding order, and the person name is wrapped only when the binding object has one.
   */
  private void construct(Object object) {
    ContactType obj = (ContactType) object;
    setUseType(obj.getUseType());
    List list = obj.getDescription();
    for (int i = 0; i < list.size(); i++) {
      descriptionVector.add(new Description(list.get(i)));
    }
    if (obj.getPersonName() != null) {
      setPersonName(new PersonName(obj.getPersonName()));
    }
    list = obj.getPhone();
    for (int i = 0; i < list.size(); i++) {
      phoneVector.add(new Phone(list.get(i)));
    }
    List emailList = obj.getEmail();
    for (int j = 0; j < emailList.size(); j++) {
      emailVector.add(new Email(emailList.get(j)));
    }
    List addressList = obj.getAddress();
    for (int k = 0; k < addressList.size(); k++) {
      addressVector.add(new Address(addressList.get(k)));
    }
  }

  @Override
  public ContactType getMarshallingObject() throws BindException {
    ContactType contact = getObjectFactory().createContactType();
    // A null use type is replaced by an empty string and kept in the field, so getUseType returns
    // it after the first marshal.
    if (useType == null) {
      useType = "";
    }
    contact.setUseType(useType);
    if (descriptionVector != null) {
      List list = contact.getDescription();
      list.clear();
      for (int i = 0; i < descriptionVector.size(); i++) {
        list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
      }
    }
    // Unlike the list members, the person name is set from its string value, not from a marshalled
    // PersonName object; when no name is held, the binding person name is left unset.
    if (personName != null) {
      contact.setPersonName(personName.getValue());
    }
    if (phoneVector != null) {
      List list = contact.getPhone();
      list.clear();
      for (int i = 0; i < phoneVector.size(); i++) {
        list.add(((Phone) phoneVector.get(i)).getMarshallingObject());
      }
    }
    if (emailVector != null) {
      List emailList = contact.getEmail();
      emailList.clear();
      for (int j = 0; j < emailVector.size(); j++) {
        emailList.add(((Email) emailVector.get(j)).getMarshallingObject());
      }
    }
    // Each element must be an Address, whose own marshalling supplies the empty use type default;
    // a BindException from any nested element propagates out.
    if (addressVector != null) {
      List addressList = contact.getAddress();
      addressList.clear();
      for (int i = 0; i < addressVector.size(); i++) {
        addressList.add(((Address) addressVector.get(i)).getMarshallingObject());
      }
    }
    return contact;
  }

  @Override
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
    if (descriptionVector == null) {
      descriptionVector = new Vector();
    }
    descriptionVector.add(description);
  }

  public Vector getDescriptionVector() {
    return descriptionVector;
  }

  public void setDescriptionVector(Vector descriptionVector) {
    this.descriptionVector = descriptionVector;
  }

  public PersonName getPersonName() {
    return personName;
  }

  /**
   * Returns null when no person name is held; otherwise it returns the wrapped string.
   */
  public String getPersonNameString() {
    if (personName == null) {
      return null;
    }
    return personName.getValue();
  }

  public void setPersonName(PersonName personName) {
    this.personName = personName;
  }

  /**
   * Always creates a new PersonName, even for a null string, so getPersonName returns a non-null
   * wrapper afterwards.
   */
  public void setPersonName(String personName) {
    this.personName = new PersonName(personName);
  }

  public void addPhone(Phone phone) {
    if (phoneVector == null) {
      phoneVector = new Vector();
    }
    phoneVector.add(phone);
  }

  public Vector getPhoneVector() {
    return phoneVector;
  }

  public void setPhoneVector(Vector phoneVector) {
    this.phoneVector = phoneVector;
  }

  public void addEmail(Email email) {
    if (emailVector == null) {
      emailVector = new Vector();
    }
    emailVector.add(email);
  }

  public Vector getEmailVector() {
    return emailVector;
  }

  public void setEmailVector(Vector emailVector) {
    this.emailVector = emailVector;
  }

  public void addAddress(Address address) {
    if (addressVector == null) {
      addressVector = new Vector();
    }
    addressVector.add(address);
  }

  public Vector getAddressVector() {
    return addressVector;
  }

  public void setAddressVector(Vector addressVector) {
    this.addressVector = addressVector;
  }

}
