/*
 * Groups BindingTemplate objects in one Vector that starts empty and keeps the order they were
 * added in.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class BindingTemplates implements RegistryObject {
    private Vector bindingTemplateVector = new Vector();

    public Vector getBindingTemplateVector() { return bindingTemplateVector; }
    /**
     * Replaces the list itself; passing null makes later addBindingTemplate calls throw
     * NullPointerException.
     */
    public void setBindingTemplateVector(Vector bindingTemplateVector) { this.bindingTemplateVector = bindingTemplateVector; }
    public void addBindingTemplate(BindingTemplate bindingTemplate) { bindingTemplateVector.add(bindingTemplate); }
}
