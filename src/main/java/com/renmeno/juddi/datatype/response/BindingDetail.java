/*
 * Returns binding details: the generic and operator strings, a truncated flag, a list description
 * and a list of BindingTemplate objects filled by addBindingTemplate.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ListDescription;

public class BindingDetail implements RegistryObject {
    private String generic;
    private String operator;
    /**
     * A primitive boolean, so it reads false until setTruncated(true) is called.
     */
    private boolean truncated;
    private ListDescription listDescription;
    /**
     * Starts as an empty Vector. The getter returns this same list, and templates stay in the
     * order they were added, duplicates included.
     */
    private Vector bindingTemplateVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public ListDescription getListDescription() { return listDescription; }
    public void setListDescription(ListDescription listDescription) { this.listDescription = listDescription; }
    public Vector getBindingTemplateVector() { return bindingTemplateVector; }
    public void setBindingTemplateVector(Vector bindingTemplateVector) { this.bindingTemplateVector = bindingTemplateVector; }
    public void addBindingTemplate(BindingTemplate bindingTemplate) { bindingTemplateVector.add(bindingTemplate); }
}
