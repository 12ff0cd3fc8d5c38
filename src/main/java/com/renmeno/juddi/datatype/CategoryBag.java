/*
 * Holds category keyed references plus a separate list of keyed reference groups, both starting
 * empty.
 */
package com.renmeno.juddi.datatype;

import java.util.Vector;

public class CategoryBag implements RegistryObject {
    private Vector keyedReferenceVector = new Vector();
    private Vector keyedReferenceGroupVector = new Vector();

    public Vector getKeyedReferenceVector() { return keyedReferenceVector; }
    public void setKeyedReferenceVector(Vector keyedReferenceVector) { this.keyedReferenceVector = keyedReferenceVector; }
    public Vector getKeyedReferenceGroupVector() { return keyedReferenceGroupVector; }
    public void setKeyedReferenceGroupVector(Vector keyedReferenceGroupVector) { this.keyedReferenceGroupVector = keyedReferenceGroupVector; }
    public void addKeyedReference(KeyedReference keyedReference) { keyedReferenceVector.add(keyedReference); }
    /**
     * Counts only the plain keyed references; groups are not included, so a bag holding only
     * groups reports 0.
     */
    public int size() { return keyedReferenceVector.size(); }
}
