/*
 * Summarizes one service: a service key string, a business key string, a list of names, a
 * last-update time and a deleted flag. addName appends names in call order to a list that starts
 * empty. The other fields stay null or false until set, and the getter returns the live name
 * Vector rather than a copy.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;
import java.util.Vector;

public class ServiceInfo implements RegistryObject {
    private String serviceKey;
    private String businessKey;
    private Vector nameVector = new Vector();
    private Calendar lastUpdate;
    private boolean deleted;

    public String getServiceKey() { return serviceKey; }
    public void setServiceKey(String serviceKey) { this.serviceKey = serviceKey; }
    public String getBusinessKey() { return businessKey; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
    public Vector getNameVector() { return nameVector; }
    public void setNameVector(Vector nameVector) { this.nameVector = nameVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void addName(Name name) { nameVector.add(name); }
}
