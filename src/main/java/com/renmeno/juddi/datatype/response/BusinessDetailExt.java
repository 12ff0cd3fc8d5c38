/*
 * Returns extended business details in the same shape as BusinessDetail but holding
 * BusinessEntityExt objects: the generic and operator strings, a truncated flag and the entity
 * list.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntityExt;

import java.util.Vector;

public class BusinessDetailExt implements RegistryObject {
    private String generic;
    private String operator;
    /**
     * Primitive boolean, so false until setTruncated(true).
     */
    private boolean truncated;
    /**
     * Starts empty. addBusinessEntityExt appends in call order, and the setter swaps in the
     * caller's own Vector rather than a copy.
     */
    private Vector businessEntityExtVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public Vector getBusinessEntityExtVector() { return businessEntityExtVector; }
    public void setBusinessEntityExtVector(Vector businessEntityExtVector) { this.businessEntityExtVector = businessEntityExtVector; }
    public void addBusinessEntityExt(BusinessEntityExt businessEntityExt) { businessEntityExtVector.add(businessEntityExt); }
}
