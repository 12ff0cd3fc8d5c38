/*
 * Holds one tModel instance entry (a required tModel key, any number of descriptions and optional
 * instance details) and converts it both ways with its JAXB binding type. construct copies the key
 * and wraps each nested binding value in its registry class. getMarshallingObject walks the same
 * fields in reverse to build a new binding object, and getMarshallingJAXBElement wraps that result
 * as the named element.
 */
package jeus.uddi.v2.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelInstanceInfoType;

import org.w3c.dom.Element;

public class TModelInstanceInfo extends AbstractRegistryObject {

  private String tModelKey;
  /**
   * Starts empty rather than null so construct can append to it directly; a null set through
   * setDescriptionVector is skipped when marshalling and replaced by addDescription.
   */
  private Vector descriptionVector = new Vector();
  private InstanceDetails instanceDetails;

  public TModelInstanceInfo() {
  }

  public TModelInstanceInfo(String tModelKey) {
    setTModelKey(tModelKey);
  }

  /**
   * The inherited getUnmarshalledObject turns the element into a binding object, and construct
   * casts it, so anything other than a TModelInstanceInfoType fails with ClassCastException.
   */
  public TModelInstanceInfo(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public TModelInstanceInfo(Object object) {
    construct(object);
  }

  private void construct(Object object) {
    TModelInstanceInfoType obj = (TModelInstanceInfoType) object;
    setTModelKey(obj.getTModelKey());
    List list = obj.getDescription();
    for (int i = 0; i < list.size(); i++) {
      descriptionVector.add(new Description(list.get(i)));
    }
    // Instance details are optional, so when they are absent the field stays null.
    if (obj.getInstanceDetails() != null) {
      setInstanceDetails(new InstanceDetails(obj.getInstanceDetails()));
    }
  }

  @Override
  public TModelInstanceInfoType getMarshallingObject() throws BindException {
    TModelInstanceInfoType instance = getObjectFactory().createTModelInstanceInfoType();
    // The key is the one mandatory field: a null key stops marshalling with a BindException, so no
    // output is produced without it.
    if (tModelKey == null) {
      throw new BindException("The attribute 'tModelKey' is a required field.: 'tModelKey' must not be null.");
    }
    instance.setTModelKey(tModelKey);
    if (descriptionVector != null) {
      List list = instance.getDescription();
      list.clear();
      for (int i = 0; i < descriptionVector.size(); i++) {
        list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
      }
    }
    if (instanceDetails != null) {
      instance.setInstanceDetails(instanceDetails.getMarshallingObject());
    }
    return instance;
  }

  @Override
  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getObjectFactory().createTModelInstanceInfo(getMarshallingObject());
  }

  public String getTModelKey() {
    return tModelKey;
  }

  public void setTModelKey(String tModelKey) {
    this.tModelKey = tModelKey;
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

  public InstanceDetails getInstanceDetails() {
    return instanceDetails;
  }

  public void setInstanceDetails(InstanceDetails instanceDetails) {
    this.instanceDetails = instanceDetails;
  }

}
