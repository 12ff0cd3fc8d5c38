/*
 * Summarises one business for list results: its key string, lists of Name and Description objects,
 * the service infos, a last-update time and a deleted flag. Names and descriptions accumulate
 * through addName and addDescription in call order, each in its own Vector.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;
import java.util.Vector;

public class BusinessInfo implements RegistryObject {
    private String businessKey;
    /**
     * Both lists start empty, and their getters return the live Vectors, not copies.
     */
    private Vector nameVector = new Vector();
    private Vector descriptionVector = new Vector();
    private ServiceInfos serviceInfos;
    private Calendar lastUpdate;
    /**
     * A primitive boolean, so a new summary reads as not deleted until setDeleted(true) is called.
     */
    private boolean deleted;

    public String getBusinessKey() { return businessKey; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
    public Vector getNameVector() { return nameVector; }
    public void setNameVector(Vector nameVector) { this.nameVector = nameVector; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public ServiceInfos getServiceInfos() { return serviceInfos; }
    public void setServiceInfos(ServiceInfos serviceInfos) { this.serviceInfos = serviceInfos; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void addName(Name name) { nameVector.add(name); }
    public void addDescription(Description description) { descriptionVector.add(description); }
}
