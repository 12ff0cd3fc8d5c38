/*
 * Wraps one BusinessEntity; the no-argument constructor leaves it null, while the other stores the
 * given entity as is, without copying it.
 */
package com.renmeno.juddi.datatype.business;

import com.renmeno.juddi.datatype.RegistryObject;

public class BusinessEntityExt implements RegistryObject {
    private BusinessEntity businessEntity;

    public BusinessEntityExt() {}
    public BusinessEntityExt(BusinessEntity businessEntity) { this.businessEntity = businessEntity; }

    public BusinessEntity getBusinessEntity() { return businessEntity; }
    public void setBusinessEntity(BusinessEntity businessEntity) { this.businessEntity = businessEntity; }
}
