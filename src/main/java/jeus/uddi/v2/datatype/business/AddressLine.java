/*
 * Wraps one address line's text plus an optional key name and key value, and converts it to and
 * from its JAXB binding type through construct and getMarshallingObject.
 */
package jeus.uddi.v2.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.AddressLineType;

import org.w3c.dom.Element;

public class AddressLine extends AbstractRegistryObject {

  private String value;
  private String keyName;
  private String keyValue;

  public AddressLine() {
  }

  public AddressLine(String value) {
    setValue(value);
  }

  /**
   * The inherited getUnmarshalledObject unmarshals the element, and construct then casts the
   * result, so it must be an AddressLineType.
   */
  public AddressLine(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public AddressLine(Object object) {
    construct(object);
  }

  private void construct(Object object) {
    AddressLineType obj = (AddressLineType) object;
    setValue(obj.getValue());
    setKeyName(obj.getKeyName());
    setKeyValue(obj.getKeyValue());
  }

  @Override
  public AddressLineType getMarshallingObject() throws BindException {
    AddressLineType obj = getObjectFactory().createAddressLineType();
    obj.setValue(value);
    // A missing key name or key value is stored back as an empty string before being set, so the
    // getters return empty strings rather than null after the first marshal; the line text itself
    // is passed through even when null.
    if (keyName == null) {
      keyName = "";
    }
    obj.setKeyName(keyName);
    if (keyValue == null)
      keyValue = "";
    obj.setKeyValue(keyValue);
    return obj;
  }

  @Override
  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getObjectFactory().createAddressLine(getMarshallingObject());
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getKeyName() {
    return keyName;
  }

  public void setKeyName(String keyName) {
    this.keyName = keyName;
  }

  public String getKeyValue() {
    return keyValue;
  }

  public void setKeyValue(String keyValue) {
    this.keyValue = keyValue;
  }

}
