/*
 * Represents a business registration (key, operator, authorized name, discovery URLs, names,
 * descriptions, contacts, services, and identifier and category bags) and converts it to and from
 * its JAXB binding type. construct reads each binding field, wraps every nested binding value in
 * the matching registry class and skips absent optional parts. getMarshallingObject reverses this
 * by asking each nested object to marshal itself. The getters return the live name and description
 * Vectors, so changes made through them show up in the next marshal.
 */
package jeus.uddi.v2.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.v2.datatype.DiscoveryURLs;
import jeus.uddi.v2.datatype.IdentifierBag;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.service.BusinessServices;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessEntityType;

import org.w3c.dom.Element;

public class BusinessEntity extends AbstractRegistryObject {

  private String businessKey;
  private String operator;
  private String authorizedName;
  private DiscoveryURLs discoveryURLs;
  /**
   * The name and description vectors start empty so construct and the add methods can append
   * without a null check; a null set through the setters is skipped when marshalling.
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
   * The convenience constructors give the entity its key and a first name; the three-argument form
   * also tags that name with a language.
   */
  public BusinessEntity(String businessKey, String name) {
    setBusinessKey(businessKey);
    addName(new Name(name));
  }

  public BusinessEntity(String businessKey, String name, String lang) {
    setBusinessKey(businessKey);
    addName(new Name(name, lang));
  }

  public BusinessEntity(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public BusinessEntity(Object object) {
    construct(object);
  }

  /**
   * The object must be a BusinessEntityType or the cast throws ClassCastException. Each optional
   * single-valued part is wrapped only when present, so missing parts stay null; names and
   * descriptions are appended to whatever the vectors already hold.
   */
  private void construct(Object object) {
    BusinessEntityType obj = (BusinessEntityType) object;
    setBusinessKey(obj.getBusinessKey());
    setOperator(obj.getOperator());
    setAuthorizedName(obj.getAuthorizedName());
    if (obj.getDiscoveryURLs() != null) {
      setDiscoveryURLs(new DiscoveryURLs(obj.getDiscoveryURLs()));
    }
    List list = obj.getName();
    for (int i = 0; i < list.size(); i++) {
      nameVector.add(new Name(list.get(i)));
    }
    list = obj.getDescription();
    for (int i = 0; i < list.size(); i++) {
      descriptionVector.add(new Description(list.get(i)));
    }
    if (obj.getContacts() != null) {
      setContacts(new Contacts(obj.getContacts()));
    }
    if (obj.getBusinessServices() != null) {
      setBusinessServices(new BusinessServices(obj.getBusinessServices()));
    }
    if (obj.getIdentifierBag() != null) {
      setIdentifierBag(new IdentifierBag(obj.getIdentifierBag()));
    }
    if (obj.getCategoryBag() != null) {
      setCategoryBag(new CategoryBag(obj.getCategoryBag()));
    }
  }

  @Override
  public BusinessEntityType getMarshallingObject() throws BindException {
    BusinessEntityType business = getObjectFactory().createBusinessEntityType();
    // A null key is replaced with an empty string and stored back in the field, so getBusinessKey
    // no longer returns null after marshalling; operator and authorized name are passed through as
    // they are.
    if (businessKey == null) {
      businessKey = "";
    }
    business.setBusinessKey(businessKey);
    business.setOperator(operator);
    business.setAuthorizedName(authorizedName);
    if (discoveryURLs != null) {
      business.setDiscoveryURLs(discoveryURLs.getMarshallingObject());
    }
    // Each vector element is cast to Name, so a Vector supplied through setNameVector that holds
    // any other type fails here with ClassCastException; the binding list keeps the vector's
    // order.
    if (nameVector != null) {
      List list = business.getName();
      list.clear();
      for (int i = 0; i < nameVector.size(); i++) {
        list.add(((Name) nameVector.get(i)).getMarshallingObject());
      }
    }
    if (descriptionVector != null) {
      List list = business.getDescription();
      list.clear();
      for (int i = 0; i < descriptionVector.size(); i++) {
        list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
      }
    }
    // Nested parts marshal themselves and may throw BindException, which propagates out of this
    // method, and the partly built binding object is never returned.
    if (contacts != null) {
      business.setContacts(contacts.getMarshallingObject());
    }
    if (businessServices != null) {
      business.setBusinessServices(businessServices.getMarshallingObject());
    }
    if (identifierBag != null) {
      business.setIdentifierBag(identifierBag.getMarshallingObject());
    }
    if (categoryBag != null) {
      business.setCategoryBag(categoryBag.getMarshallingObject());
    }
    return business;
  }

  @Override
  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getObjectFactory().createBusinessEntity(getMarshallingObject());
  }

  public String getBusinessKey() {
    return businessKey;
  }

  public void setBusinessKey(String businessKey) {
    this.businessKey = businessKey;
  }

  public String getOperator() {
    return operator;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public String getAuthorizedName() {
    return authorizedName;
  }

  public void setAuthorizedName(String authorizedName) {
    this.authorizedName = authorizedName;
  }

  public DiscoveryURLs getDiscoveryURLs() {
    return discoveryURLs;
  }

  public void setDiscoveryURLs(DiscoveryURLs discoveryURLs) {
    this.discoveryURLs = discoveryURLs;
  }

  public void addName(Name value) {
    if (nameVector == null) {
      nameVector = new Vector();
    }
    nameVector.add(value);
  }

  public Vector getNameVector() {
    return nameVector;
  }

  /**
   * Stores the given Vector itself, not a copy.
   */
  public void setNameVector(Vector nameVector) {
    this.nameVector = nameVector;
  }

  public void addDescription(Description value) {
    if (descriptionVector == null) {
      descriptionVector = new Vector();
    }
    descriptionVector.add(value);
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
