/*
 * Carries a request to list subscriptions, holding just the generic string and the auth info, both
 * null until set.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class GetSubscriptions implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
}
