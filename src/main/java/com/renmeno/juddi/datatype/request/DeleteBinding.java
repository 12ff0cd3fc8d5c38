/*
 * Packs a request to delete bindings: a generic string, an AuthInfo and a Vector of binding key
 * strings that starts empty.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class DeleteBinding implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private Vector bindingKeyVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getBindingKeyVector() { return bindingKeyVector; }
    public void setBindingKeyVector(Vector bindingKeyVector) { this.bindingKeyVector = bindingKeyVector; }
    /**
     * Keeps keys in the order added and does not drop duplicates or nulls.
     */
    public void addBindingKey(String bindingKey) { bindingKeyVector.add(bindingKey); }
}
