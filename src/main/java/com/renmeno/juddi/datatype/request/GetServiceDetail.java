/*
 * Carries a request for service details: auth info, an info selection string and a list of service
 * key strings built up through addServiceKey.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class GetServiceDetail implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private String infoSelection;
    /**
     * Empty at construction. Each addServiceKey call appends one key in order, duplicates kept,
     * and the getter returns this live Vector.
     */
    private Vector serviceKeyVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public Vector getServiceKeyVector() { return serviceKeyVector; }
    public void setServiceKeyVector(Vector serviceKeyVector) { this.serviceKeyVector = serviceKeyVector; }
    public void addServiceKey(String serviceKey) { serviceKeyVector.add(serviceKey); }
}
