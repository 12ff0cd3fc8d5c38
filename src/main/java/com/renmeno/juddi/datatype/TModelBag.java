/*
 * Collects tModel keys in insertion order, starting empty.
 */
package com.renmeno.juddi.datatype;

import java.util.Vector;

/** tModelKey values (Strings). */
public class TModelBag implements RegistryObject {
    private Vector tModelKeyVector = new Vector();

    public Vector getTModelKeyVector() { return tModelKeyVector; }
    public void setTModelKeyVector(Vector tModelKeyVector) { this.tModelKeyVector = tModelKeyVector; }
    /**
     * Takes a plain String, not a TModelKey object.
     */
    public void addTModelKey(String tModelKey) { tModelKeyVector.add(tModelKey); }
    public int size() { return tModelKeyVector.size(); }
}
