/*
 * Models a postal address (use type, sort code, tModel key and an ordered list of address lines)
 * and maps it to and from its JAXB binding type. construct copies the binding fields and wraps
 * each line in an AddressLine. getMarshallingObject rebuilds a binding object and asks every
 * AddressLine to marshal itself in vector order. The string helpers let callers work with plain
 * line text instead of AddressLine objects.
 */
package jeus.uddi.v2.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.AddressType;

import org.w3c.dom.Element;

public class Address extends AbstractRegistryObject {

  private String useType;
  private String sortCode;
  private String tModelKey;
  private Vector addressLineVector = new Vector();

  public Address() {
  }

  public Address(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public Address(Object object) {
    construct(object);
  }

  private void construct(Object object) {
    AddressType obj = (AddressType) object;
    setUseType(obj.getUseType());
    setSortCode(obj.getSortCode());
    setTModelKey(obj.getTModelKey());
    List list = obj.getAddressLine();
    for (int i = 0; i < list.size(); i++) {
      addressLineVector.add(new AddressLine(list.get(i)));
    }
  }

  @Override
  public AddressType getMarshallingObject() throws BindException {
    AddressType address = getObjectFactory().createAddressType();
    // A missing use type is written back into the field as an empty string, so getUseType returns
    // that rather than null after one marshal; sortCode and tModelKey pass through unchanged, null
    // included.
    if (useType == null) {
      useType = "";
    }
    address.setUseType(useType);
    address.setSortCode(sortCode);
    address.setTModelKey(tModelKey);
    if (addressLineVector != null) {
      List list = address.getAddressLine();
      list.clear();
      for (int i = 0; i < addressLineVector.size(); i++) {
        list.add(((AddressLine) addressLineVector.get(i)).getMarshallingObject());
      }
    }
    return address;
  }

  @Override
  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getObjectFactory().createAddress(getMarshallingObject());
  }

  public String getUseType() {
    return useType;
  }

  public void setUseType(String useType) {
    this.useType = useType;
  }

  public String getSortCode() {
    return sortCode;
  }

  public void setSortCode(String sortCode) {
    this.sortCode = sortCode;
  }

  public String getTModelKey() {
    return tModelKey;
  }

  public void setTModelKey(String tModelKey) {
    this.tModelKey = tModelKey;
  }

  public void addAddressLine(AddressLine value) {
    if (addressLineVector == null) {
      addressLineVector = new Vector();
    }
    addressLineVector.add(value);
  }

  public void addAddressLineString(String value) {
    this.addAddressLine(new AddressLine(value));
  }

  public Vector getAddressLineVector() {
    return addressLineVector;
  }

  /**
   * Builds a new Vector of each line's value in order, so edits to the result leave the stored
   * lines untouched.
   */
  public Vector getAddressLineStrings() {
    Vector addressLines = new Vector();
    for (int i = 0; i < addressLineVector.size(); i++) {
      addressLines.add(((AddressLine) addressLineVector.get(i)).getValue());
    }
    return addressLines;
  }

  public void setAddressLineVector(Vector addressLineVector) {
    this.addressLineVector = addressLineVector;
  }

  /**
   * Replaces rather than appends: the old vector is dropped, and each element, cast to String,
   * becomes an AddressLine with no key name or value. For example, two strings give two lines
   * whose keyName and keyValue later marshal as empty strings.
   */
  public void setAddressLineStrings(Vector addressLines) {
    addressLineVector = new Vector();
    for (int i = 0; i < addressLines.size(); i++) {
      addressLineVector.add(new AddressLine((String) addressLines.get(i)));
    }
  }

}
