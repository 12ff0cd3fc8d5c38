/*
 * Wraps a subscription key string and converts it to and from its XML form, where the marshalling
 * object is the string itself rather than a separate JAXB type.
 */
package jeus.uddi.v3.datatype.subscription;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

public class SubscriptionKey extends AbstractRegistryObject {

  //String
  private String value;

  public SubscriptionKey() {
    super();
  }

  public SubscriptionKey(String value) {
    super();
    this.setValue(value);
  }

  public SubscriptionKey(Element base) throws BindException {
    super();
    Object unmarshalledObject = getUnmarshalledObject(base);
    this.construct(unmarshalledObject);
  }

  public SubscriptionKey(Object obj) {
    super();
    this.construct(obj);
  }

  private void construct(Object modelObject) {
    // The unmarshalled object must be a String; anything else fails the cast with
    // ClassCastException.
    String subscriptionKey = (String)modelObject;
    this.setValue(subscriptionKey);
  }

  public String getMarshallingObject() throws BindException {
    // Returns the stored string unchanged, including null when no value was set.
    return value;
  }

  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getSubscriptionObjectFactory().createSubscriptionKey(getMarshallingObject());
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
