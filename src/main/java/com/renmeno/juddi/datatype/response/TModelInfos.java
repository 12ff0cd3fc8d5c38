/*
 * Holds TModelInfo entries in a list that starts empty. There is no add method, so callers append
 * through the Vector the getter returns.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class TModelInfos implements RegistryObject {
    private Vector tModelInfoVector = new Vector();

    public Vector getTModelInfoVector() { return tModelInfoVector; }
    public void setTModelInfoVector(Vector tModelInfoVector) { this.tModelInfoVector = tModelInfoVector; }
}
