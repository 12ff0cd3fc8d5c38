/*
 * Has the same fields and accessors as GetBusinessDetail but is a distinct type: auth info, an
 * info selection string and a list of business key strings.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class GetBusinessDetailExt implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private String infoSelection;
    /**
     * Begins as an empty Vector. addBusinessKey appends without checking for duplicates or null,
     * and the getter exposes this list itself.
     */
    private Vector businessKeyVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public Vector getBusinessKeyVector() { return businessKeyVector; }
    public void setBusinessKeyVector(Vector businessKeyVector) { this.businessKeyVector = businessKeyVector; }
    public void addBusinessKey(String businessKey) { businessKeyVector.add(businessKey); }
}
