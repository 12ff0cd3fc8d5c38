/*
 * Wraps a list of BusinessInfo summaries that starts empty and grows by addBusinessInfo in call
 * order. The getter returns the live list.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class BusinessInfos implements RegistryObject {
    private Vector businessInfoVector = new Vector();

    public Vector getBusinessInfoVector() { return businessInfoVector; }
    public void setBusinessInfoVector(Vector businessInfoVector) { this.businessInfoVector = businessInfoVector; }
    public void addBusinessInfo(BusinessInfo businessInfo) { businessInfoVector.add(businessInfo); }
}
