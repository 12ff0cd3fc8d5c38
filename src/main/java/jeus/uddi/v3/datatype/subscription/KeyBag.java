/*
 * Collects tModel, business, service and binding keys into four separate vectors of key wrappers,
 * plus a deleted flag, and converts them to and from the JAXB KeyBagType. construct reads the four
 * string lists of an unmarshalled KeyBagType in turn, wraps each string in the matching key class
 * and appends it through the add methods. getMarshallingObject does the reverse, writing each
 * wrapper's getValue back into the JAXB lists. Each key kind also has parallel accessors that read
 * or replace its keys either as wrapper vectors or as plain strings.
 */
package jeus.uddi.v3.datatype.subscription;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.BindingKey;
import jeus.uddi.v3.datatype.BusinessKey;
import jeus.uddi.v3.datatype.ServiceKey;
import jeus.uddi.v3.datatype.TModelKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.KeyBagType;

import org.w3c.dom.Element;

public class KeyBag extends AbstractRegistryObject {

  private boolean deleted;

  // Vectors for tModelKeys, businessKeys, serviceKeys and bindingKeys
  private Vector tModelKeyVector = new Vector();
  private Vector businessKeyVector = new Vector();
  private Vector serviceKeyVector = new Vector();
  private Vector bindingKeyVector = new Vector();

  ///////////////////////////////////////////////////////////////////////////
  //Constructor
  ///////////////////////////////////////////////////////////////////////////

  public KeyBag() {
    super();
  }

  public KeyBag(Element base) throws BindException {
    super();
    Object unmarshalledObject = getUnmarshalledObject(base);
    this.construct(unmarshalledObject);
  }

  public KeyBag(Object obj) {
    super();
    this.construct(obj);
  }

  private void construct(Object modelObject) {
    KeyBagType keyBag = (KeyBagType)modelObject;
    // The flag is copied first, then keys are appended to the vectors already present. On a fresh
    // instance each vector therefore ends up holding its JAXB list in the original order.
    this.setDeleted(keyBag.isDeleted());

    //add keys to appropriate vectors
    //tModelKey
    List modelList = keyBag.getTModelKey();

    for(int i = 0; i < modelList.size(); i++) {
      // The cast assumes the JAXB list holds strings; any other element type throws
      // ClassCastException.
      this.addTModelKey(new TModelKey((String)modelList.get(i)));
    }

    //businessKey
    modelList = keyBag.getBusinessKey();

    for(int i = 0; i < modelList.size(); i++) {
      this.addBusinessKey(new BusinessKey((String)modelList.get(i)));
    }

    //serviceKey
    modelList = keyBag.getServiceKey();

    for(int i = 0; i < modelList.size(); i++) {
      this.addServiceKey(new ServiceKey((String)modelList.get(i)));
    }

    //bindingKey
    modelList = keyBag.getBindingKey();

    for(int i = 0; i < modelList.size(); i++) {
      this.addBindingKey(new BindingKey((String)modelList.get(i)));
    }
  }

  public KeyBagType getMarshallingObject() throws BindException {
    KeyBagType keyBag = getSubscriptionObjectFactory().createKeyBagType();
    keyBag.setDeleted(this.deleted);

    // set tModelKeys, businessKeys, serviceKeys, and bindingKeys
    if (tModelKeyVector != null) {
      // The list returned by getTModelKey is filled in place, so it is cleared first and then
      // holds exactly this bag's keys in vector order; for tModel keys wrapping "a" and "b" it
      // becomes ["a", "b"].
      List keys = keyBag.getTModelKey();
      keys.clear();
      for(int i = 0; i < tModelKeyVector.size(); i++) {
        keys.add(((TModelKey)tModelKeyVector.get(i)).getValue());
      }
    }

    // These null checks cover vectors that were set to null through the set...Vector methods; a
    // null vector leaves the matching JAXB list empty.
    if (businessKeyVector != null) {
      List keys = keyBag.getBusinessKey();
      keys.clear();
      for(int i = 0; i < businessKeyVector.size(); i++) {
        keys.add(((BusinessKey)businessKeyVector.get(i)).getValue());
      }
    }

    if (serviceKeyVector != null) {
      List keys = keyBag.getServiceKey();
      keys.clear();
      for(int i = 0; i < serviceKeyVector.size(); i++) {
        keys.add(((ServiceKey)serviceKeyVector.get(i)).getValue());
      }
    }

    if (bindingKeyVector != null) {
      List keys = keyBag.getBindingKey();
      keys.clear();
      for(int i = 0; i < bindingKeyVector.size(); i++) {
        keys.add(((BindingKey)bindingKeyVector.get(i)).getValue());
      }
    }

    return keyBag;
  }

  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getSubscriptionObjectFactory().createKeyBag(getMarshallingObject());
  }

  public boolean isDeleted() {
    return deleted;
  }

  public void setDeleted(boolean deleted) {
    this.deleted = deleted;
  }

  //TModelKeys
  public void addTModelKey(TModelKey tModelKey) {
    // If setTModelKeyVector stored null, the vector is recreated here, so adding after such a call
    // starts a new, empty vector.
    if (tModelKeyVector == null) {
      tModelKeyVector = new Vector();
    }

    tModelKeyVector.add(tModelKey);
  }

  public void addTModelKeyString(String tModelKey) {
    // Unlike addTModelKey, this appends straight to the vector without recreating it, so the
    // vector must be non-null when it is called.
    tModelKeyVector.add(new TModelKey(tModelKey));
  }

  public Vector getTModelKeyVector() {
    // Returns the bag's own vector, so changes made through it alter the bag and appear in the
    // next marshalling.
    return tModelKeyVector;
  }

  public Vector getTModelKeyStrings() {
    // Builds a new vector of plain strings in the same order; for example, two keys wrapping "a"
    // and "b" give ["a", "b"]. Changing the result does not alter the bag.
    Vector strings = new Vector();

    for (int i = 0; i < tModelKeyVector.size(); i++) {
      strings.add(((TModelKey) tModelKeyVector.get(i)).getValue());
    }

    return strings;
  }

  public void setTModelKeyVector(Vector tModelKeyVector) {
    // The caller's vector becomes the bag's storage without copying. Its elements must be
    // TModelKey instances, because marshalling and getTModelKeyStrings cast each one.
    this.tModelKeyVector = tModelKeyVector;
  }

  public void setTModelKeyStrings(Vector strings) {
    // Discards the current keys and starts a fresh vector, so this call replaces the keys instead
    // of appending; every element of strings must be a String.
    tModelKeyVector = new Vector();

    for (int i = 0; i < strings.size(); i++) {
      tModelKeyVector.add(new TModelKey((String)strings.get(i)));
    }
  }

  //Business Keys
  public void addBusinessKey(BusinessKey businessKey) {
    // Business keys follow the same recreation rule as tModel keys, and the service and binding
    // key groups below repeat the same pattern.
    if (businessKeyVector == null) {
      businessKeyVector = new Vector();
    }

    businessKeyVector.add(businessKey);
  }

  public void addBusinessKeyString(String businessKey) {
    businessKeyVector.add(new BusinessKey(businessKey));
  }

  public Vector getBusinessKeyVector() {
    return businessKeyVector;
  }

  public Vector getBusinessKeyStrings() {
    Vector strings = new Vector();

    for (int i = 0; i < businessKeyVector.size(); i++) {
      strings.add(((BusinessKey) businessKeyVector.get(i)).getValue());
    }

    return strings;
  }

  public void setBusinessKeyVector(Vector businessKeyVector) {
    this.businessKeyVector = businessKeyVector;
  }

  public void setBusinessKeyStrings(Vector strings) {
    businessKeyVector = new Vector();

    for (int i = 0; i < strings.size(); i++) {
      businessKeyVector.add(new BusinessKey((String)strings.get(i)));
    }
  }

  //Service Keys
  public void addServiceKey(ServiceKey serviceKey) {
    if (serviceKeyVector == null) {
      serviceKeyVector = new Vector();
    }

    serviceKeyVector.add(serviceKey);
  }

  public void addServiceKeyString(String serviceKey) {
    serviceKeyVector.add(new ServiceKey(serviceKey));
  }

  public Vector getServiceKeyVector() {
    return serviceKeyVector;
  }

  public Vector getServiceKeyStrings() {
    Vector strings = new Vector();

    for (int i = 0; i < serviceKeyVector.size(); i++) {
      strings.add(((ServiceKey) serviceKeyVector.get(i)).getValue());
    }

    return strings;
  }

  public void setServiceKeyVector(Vector serviceKeyVector) {
    this.serviceKeyVector = serviceKeyVector;
  }

  public void setServiceKeyStrings(Vector strings) {
    serviceKeyVector = new Vector();

    for (int i = 0; i < strings.size(); i++) {
      serviceKeyVector.add(new ServiceKey((String)strings.get(i)));
    }
  }

  //Binding Keys
  public void addBindingKey(BindingKey bindingKey) {
    if (bindingKeyVector == null) {
      bindingKeyVector = new Vector();
    }

    bindingKeyVector.add(bindingKey);
  }

  public void addBindingKeyString(String bindingKey) {
    bindingKeyVector.add(new BindingKey(bindingKey));
  }

  public Vector getBindingKeyVector() {
    return bindingKeyVector;
  }

  public Vector getBindingKeyStrings() {
    Vector strings = new Vector();

    for (int i = 0; i < bindingKeyVector.size(); i++) {
      strings.add(((BindingKey) bindingKeyVector.get(i)).getValue());
    }

    return strings;
  }

  public void setBindingKeyVector(Vector bindingKeyVector) {
    this.bindingKeyVector = bindingKeyVector;
  }

  public void setBindingKeyStrings(Vector strings) {
    bindingKeyVector = new Vector();

    for (int i = 0; i < strings.size(); i++) {
      bindingKeyVector.add(new BindingKey((String)strings.get(i)));
    }
  }

}
