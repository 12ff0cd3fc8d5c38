/*
 * Carries a save-binding request: the generic string, auth info and a list of BindingTemplate
 * objects appended one at a time by addBindingTemplate.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;

import java.util.Vector;

public class SaveBinding implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    /**
     * Empty at construction. The getter shares this list, and replacing it with null makes
     * addBindingTemplate throw NullPointerException.
     */
    private Vector bindingTemplateVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getBindingTemplateVector() { return bindingTemplateVector; }
    public void setBindingTemplateVector(Vector bindingTemplateVector) { this.bindingTemplateVector = bindingTemplateVector; }
    public void addBindingTemplate(BindingTemplate bindingTemplate) { bindingTemplateVector.add(bindingTemplate); }
}
