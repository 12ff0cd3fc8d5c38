/*
 * Models one service record: service key and business key strings, lists of names, descriptions
 * and signatures, binding templates, a category bag, a last-update time and a deleted flag. The
 * three lists start empty. Names and descriptions have add methods that append in call order,
 * while signatures are reached only through the getter or replaced through the setter. The getters
 * return the live objects, so a caller that edits a returned Vector edits this record.
 */
package com.renmeno.juddi.datatype.service;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplates;

import java.util.Calendar;
import java.util.Vector;

public class BusinessService implements RegistryObject {
    private String serviceKey;
    private String businessKey;
    private Vector nameVector = new Vector();
    private Vector descriptionVector = new Vector();
    /**
     * Not created here, so getBindingTemplates returns null until setBindingTemplates is called;
     * the same holds for categoryBag below.
     */
    private BindingTemplates bindingTemplates;
    private CategoryBag categoryBag;
    /**
     * Has no typed add method; callers add to the Vector returned by getSignatureVector.
     */
    private Vector signatureVector = new Vector();
    private Calendar lastUpdate;
    private boolean deleted;

    public String getServiceKey() { return serviceKey; }
    public void setServiceKey(String serviceKey) { this.serviceKey = serviceKey; }
    public String getBusinessKey() { return businessKey; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
    public Vector getNameVector() { return nameVector; }
    public void setNameVector(Vector nameVector) { this.nameVector = nameVector; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public BindingTemplates getBindingTemplates() { return bindingTemplates; }
    public void setBindingTemplates(BindingTemplates bindingTemplates) { this.bindingTemplates = bindingTemplates; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public Vector getSignatureVector() { return signatureVector; }
    public void setSignatureVector(Vector signatureVector) { this.signatureVector = signatureVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void addName(Name name) { nameVector.add(name); }
    public void addDescription(Description description) { descriptionVector.add(description); }
}
