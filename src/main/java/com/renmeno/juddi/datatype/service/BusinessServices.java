/*
 * Keeps BusinessService records in a list that starts empty. addBusinessService appends in call
 * order, and the getter hands out that same Vector rather than a copy.
 */
package com.renmeno.juddi.datatype.service;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class BusinessServices implements RegistryObject {
    private Vector businessServiceVector = new Vector();

    public Vector getBusinessServiceVector() { return businessServiceVector; }
    public void setBusinessServiceVector(Vector businessServiceVector) { this.businessServiceVector = businessServiceVector; }
    public void addBusinessService(BusinessService businessService) { businessServiceVector.add(businessService); }
}
