/*
 * Wraps a single optional BusinessEntity and converts it to and from the extended business binding
 * type, handing all field work to BusinessEntity's own construct and marshalling.
 */
package jeus.uddi.v2.datatype.business;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessEntityExtType;

import org.w3c.dom.Element;

public class BusinessEntityExt extends AbstractRegistryObject {

  private BusinessEntity businessEntity;

  public BusinessEntityExt() {
  }

  public BusinessEntityExt(BusinessEntity businessEntity) {
    setBusinessEntity(businessEntity);
  }

  public BusinessEntityExt(Element element) throws BindException {
    construct(getUnmarshalledObject(element));
  }

  public BusinessEntityExt(Object object) {
    construct(object);
  }

  private void construct(Object object) {
    BusinessEntityExtType obj = (BusinessEntityExtType) object;
    // With no business entity in the binding object, the field stays null.
    if (obj.getBusinessEntity() != null) {
      setBusinessEntity(new BusinessEntity(obj.getBusinessEntity()));
    }
  }

  @Override
  public BusinessEntityExtType getMarshallingObject() throws BindException {
    BusinessEntityExtType businessExt = getObjectFactory().createBusinessEntityExtType();
    // A null entity yields an extended binding object with no business entity set instead of an
    // error; otherwise a BindException from the entity's marshalling propagates.
    if (businessEntity != null) {
      businessExt.setBusinessEntity(businessEntity.getMarshallingObject());
    }
    return businessExt;
  }

  @Override
  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getObjectFactory().createBusinessEntityExt(getMarshallingObject());
  }

  public BusinessEntity getBusinessEntity() {
    return businessEntity;
  }

  public void setBusinessEntity(BusinessEntity businessEntity) {
    this.businessEntity = businessEntity;
  }

}
