/*
 * Holds one related business as a plain data record: a business key string, lists of names,
 * descriptions and shared-relationship entries, a last-update time and a deleted flag. The three
 * lists start empty, so the add methods work right after construction and append in call order.
 * The setters replace a list wholesale. The getters hand out the live Vector, so a caller that
 * adds to a returned list changes this object.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.SharedRelationships;

import java.util.Calendar;
import java.util.Vector;

public class RelatedBusinessInfo implements RegistryObject {
    private String businessKey;
    /**
     * A raw Vector, so nothing here stops other element types; addName is the typed way in.
     */
    private Vector nameVector = new Vector();
    private Vector descriptionVector = new Vector();
    private Vector sharedRelationshipsVector = new Vector();
    /**
     * Null until setLastUpdate is called.
     */
    private Calendar lastUpdate;
    private boolean deleted;

    public String getBusinessKey() { return businessKey; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
    public Vector getNameVector() { return nameVector; }
    /**
     * Passing null here makes a later addName throw NullPointerException, because the list is used
     * without a check.
     */
    public void setNameVector(Vector nameVector) { this.nameVector = nameVector; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public Vector getSharedRelationshipsVector() { return sharedRelationshipsVector; }
    public void setSharedRelationshipsVector(Vector sharedRelationshipsVector) { this.sharedRelationshipsVector = sharedRelationshipsVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void addName(Name name) { nameVector.add(name); }
    public void addDescription(Description description) { descriptionVector.add(description); }
    public void addSharedRelationships(SharedRelationships sharedRelationships) { sharedRelationshipsVector.add(sharedRelationships); }
}
