/*
 * Collects full BusinessService records along with generic, operator and truncated header values.
 * The service list starts empty and addBusinessService appends in call order. The getter returns
 * the live Vector, and a null passed to setBusinessServiceVector makes later adds throw
 * NullPointerException.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.service.BusinessService;

import java.util.Vector;

public class ServiceDetail implements RegistryObject {
    private String generic;
    private String operator;
    private boolean truncated;
    private Vector businessServiceVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public Vector getBusinessServiceVector() { return businessServiceVector; }
    public void setBusinessServiceVector(Vector businessServiceVector) { this.businessServiceVector = businessServiceVector; }
    public void addBusinessService(BusinessService businessService) { businessServiceVector.add(businessService); }
}
