/*
 * Links a tModel key to a list of descriptions and an optional InstanceDetails; the description
 * list starts empty, while the key and the details stay null until set.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class TModelInstanceInfo implements RegistryObject {
    private String tModelKey;
    private Vector descriptionVector = new Vector();
    private InstanceDetails instanceDetails;

    public String getTModelKey() { return tModelKey; }
    public void setTModelKey(String tModelKey) { this.tModelKey = tModelKey; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public InstanceDetails getInstanceDetails() { return instanceDetails; }
    public void setInstanceDetails(InstanceDetails instanceDetails) { this.instanceDetails = instanceDetails; }
    /**
     * Appends to whichever Vector is current, so after setDescriptionVector it adds to the
     * caller's own list.
     */
    public void addDescription(Description description) { descriptionVector.add(description); }
}
