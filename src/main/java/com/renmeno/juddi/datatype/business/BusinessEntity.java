/*
 * Collects what is stored for one business: its key, operator and authorized name, names and
 * descriptions, contacts, services, identifier and category bags, signatures, a last-update time
 * and a deleted flag. The three Vector fields start empty, while every object field starts null,
 * so readers must check contacts, services and the bags before use. Only names and descriptions
 * have add methods; signatures are changed through the getter's live list or replaced by the
 * setter. Nothing here ties the fields together or validates them.
 */
package com.renmeno.juddi.datatype.business;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.service.BusinessServices;

import java.util.Calendar;
import java.util.Vector;

public class BusinessEntity implements RegistryObject {
    private String businessKey;
    private String operator;
    private String authorizedName;
    private DiscoveryURLs discoveryURLs;
    /**
     * Names keep insertion order; addName appends, so the first name added stays at index 0.
     */
    private Vector nameVector = new Vector();
    private Vector descriptionVector = new Vector();
    private Contacts contacts;
    private BusinessServices businessServices;
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;
    private Vector signatureVector = new Vector();
    private Calendar lastUpdate;
    /**
     * Starts false; a new entity is not marked deleted until setDeleted(true) is called.
     */
    private boolean deleted;

    public String getBusinessKey() { return businessKey; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getAuthorizedName() { return authorizedName; }
    public void setAuthorizedName(String authorizedName) { this.authorizedName = authorizedName; }
    public DiscoveryURLs getDiscoveryURLs() { return discoveryURLs; }
    public void setDiscoveryURLs(DiscoveryURLs discoveryURLs) { this.discoveryURLs = discoveryURLs; }
    public Vector getNameVector() { return nameVector; }
    /**
     * Replacing a list with null makes addName throw NullPointerException afterwards; the same
     * holds for setDescriptionVector and addDescription.
     */
    public void setNameVector(Vector nameVector) { this.nameVector = nameVector; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public Contacts getContacts() { return contacts; }
    public void setContacts(Contacts contacts) { this.contacts = contacts; }
    public BusinessServices getBusinessServices() { return businessServices; }
    public void setBusinessServices(BusinessServices businessServices) { this.businessServices = businessServices; }
    public IdentifierBag getIdentifierBag() { return identifierBag; }
    public void setIdentifierBag(IdentifierBag identifierBag) { this.identifierBag = identifierBag; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public Vector getSignatureVector() { return signatureVector; }
    public void setSignatureVector(Vector signatureVector) { this.signatureVector = signatureVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    /**
     * Stores the given Calendar itself, so later changes the caller makes to that object also
     * change this entity's time.
     */
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void addName(Name name) { nameVector.add(name); }
    public void addDescription(Description description) { descriptionVector.add(description); }
}
