/*
 * Holds one binding template: its own key, the key of the service it belongs to, descriptions, an
 * access point, a hosting redirector, tModel instance details, a category bag, signatures, a
 * last-update time and a deleted flag. The two lists start empty; every other reference field
 * stays null until its setter runs, and the flag starts false.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;
import java.util.Vector;

public class BindingTemplate implements RegistryObject {
    /**
     * Both keys are plain strings here, not BindingKey or ServiceKey objects.
     */
    private String bindingKey;
    private String serviceKey;
    private Vector descriptionVector = new Vector();
    private AccessPoint accessPoint;
    private HostingRedirector hostingRedirector;
    private TModelInstanceDetails tModelInstanceDetails;
    private CategoryBag categoryBag;
    private Vector signatureVector = new Vector();
    private Calendar lastUpdate;
    /**
     * Only a flag on the object: setting it removes nothing by itself, and it defaults to false.
     */
    private boolean deleted;

    public String getBindingKey() { return bindingKey; }
    public void setBindingKey(String bindingKey) { this.bindingKey = bindingKey; }
    public String getServiceKey() { return serviceKey; }
    public void setServiceKey(String serviceKey) { this.serviceKey = serviceKey; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public AccessPoint getAccessPoint() { return accessPoint; }
    public void setAccessPoint(AccessPoint accessPoint) { this.accessPoint = accessPoint; }
    public HostingRedirector getHostingRedirector() { return hostingRedirector; }
    public void setHostingRedirector(HostingRedirector hostingRedirector) { this.hostingRedirector = hostingRedirector; }
    public TModelInstanceDetails getTModelInstanceDetails() { return tModelInstanceDetails; }
    public void setTModelInstanceDetails(TModelInstanceDetails tModelInstanceDetails) { this.tModelInstanceDetails = tModelInstanceDetails; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public Vector getSignatureVector() { return signatureVector; }
    public void setSignatureVector(Vector signatureVector) { this.signatureVector = signatureVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    /**
     * Appends to the current description list, which after setDescriptionVector is the replacement
     * one.
     */
    public void addDescription(Description description) { descriptionVector.add(description); }
}
