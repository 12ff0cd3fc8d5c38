/*
 * Carries the user ID and credential strings for an auth token request, plus the generic string;
 * all start null and are stored unchecked.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class GetAuthToken implements RegistryObject {
    private String generic;
    private String userID;
    private String cred;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getCred() { return cred; }
    public void setCred(String cred) { this.cred = cred; }
}
