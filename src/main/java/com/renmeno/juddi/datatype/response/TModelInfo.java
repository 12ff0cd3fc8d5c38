/*
 * Summarizes one tModel: a key string, a single Name, a list of descriptions, a last-update time
 * and a deleted flag. Unlike ServiceInfo, the name is one value rather than a list, so each set
 * replaces the previous one.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;
import java.util.Vector;

public class TModelInfo implements RegistryObject {
    private String tModelKey;
    private Name name;
    /**
     * Starts empty; addDescription appends in call order.
     */
    private Vector descriptionVector = new Vector();
    private Calendar lastUpdate;
    private boolean deleted;

    public String getTModelKey() { return tModelKey; }
    public void setTModelKey(String tModelKey) { this.tModelKey = tModelKey; }
    public Name getName() { return name; }
    public void setName(Name name) { this.name = name; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public void addDescription(Description description) { descriptionVector.add(description); }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    /**
     * Does the same as setName; either call overwrites the one stored name.
     */
    public void setNameValue(Name name) { this.name = name; }
}
