/*
 * Returns an auth token response: the generic and operator strings and an AuthInfo object of the
 * same type that requests carry, all null until set.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;

public class AuthToken implements RegistryObject {
    private String generic;
    private String operator;
    private AuthInfo authInfo;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
}
