/*
 * Holds identifier keyed references in insertion order, starting empty.
 */
package com.renmeno.juddi.datatype;

import java.util.Vector;

public class IdentifierBag implements RegistryObject {
    private Vector keyedReferenceVector = new Vector();

    public Vector getKeyedReferenceVector() { return keyedReferenceVector; }
    public void setKeyedReferenceVector(Vector keyedReferenceVector) { this.keyedReferenceVector = keyedReferenceVector; }
    public void addKeyedReference(KeyedReference keyedReference) { keyedReferenceVector.add(keyedReference); }
    /**
     * Counts the entries of the current list, so an empty bag reports 0.
     */
    public int size() { return keyedReferenceVector.size(); }
}
