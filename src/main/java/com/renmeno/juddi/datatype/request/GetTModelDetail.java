/*
 * Carries a request for tModel details: auth info, an info selection string and a list of tModel
 * key strings filled through addTModelKey.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class GetTModelDetail implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private String infoSelection;
    /**
     * Starts as an empty Vector. Keys stay in call order with duplicates, and the getter returns
     * this same list, not a copy.
     */
    private Vector tModelKeyVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public Vector getTModelKeyVector() { return tModelKeyVector; }
    public void setTModelKeyVector(Vector tModelKeyVector) { this.tModelKeyVector = tModelKeyVector; }
    public void addTModelKey(String tModelKey) { tModelKeyVector.add(tModelKey); }
}
