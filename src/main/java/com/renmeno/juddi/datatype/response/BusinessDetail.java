/*
 * Returns business details: the generic and operator strings, a truncated flag and a list of
 * BusinessEntity objects appended by addBusinessEntity.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;

import java.util.Vector;

public class BusinessDetail implements RegistryObject {
    private String generic;
    private String operator;
    /**
     * Defaults to false as a primitive boolean and changes only through setTruncated.
     */
    private boolean truncated;
    /**
     * Empty at construction and shared live through the getter, so the entity list can be filled
     * by add calls or by editing the returned Vector.
     */
    private Vector businessEntityVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public Vector getBusinessEntityVector() { return businessEntityVector; }
    public void setBusinessEntityVector(Vector businessEntityVector) { this.businessEntityVector = businessEntityVector; }
    public void addBusinessEntity(BusinessEntity businessEntity) { businessEntityVector.add(businessEntity); }
}
