/*
 * Holds TModelInstanceInfo entries in a Vector that starts empty and keeps them in the order
 * addTModelInstanceInfo appends them.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class TModelInstanceDetails implements RegistryObject {
    private Vector tModelInstanceInfoVector = new Vector();

    /**
     * Returns the live list, not a copy.
     */
    public Vector getTModelInstanceInfoVector() { return tModelInstanceInfoVector; }
    public void setTModelInstanceInfoVector(Vector tModelInstanceInfoVector) { this.tModelInstanceInfoVector = tModelInstanceInfoVector; }
    public void addTModelInstanceInfo(TModelInstanceInfo tModelInstanceInfo) { tModelInstanceInfoVector.add(tModelInstanceInfo); }
}
