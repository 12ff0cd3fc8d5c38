/*
 * Carries a request for registered info: the generic string, auth info and an info selection
 * string, each stored as given and null until set.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class GetRegisteredInfo implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private String infoSelection;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
}
