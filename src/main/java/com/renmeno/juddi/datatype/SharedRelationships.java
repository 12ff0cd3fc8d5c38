/*
 * Holds a direction string with the keyed references and publisher assertions that go with it,
 * both lists starting empty.
 */
package com.renmeno.juddi.datatype;

import com.renmeno.juddi.datatype.assertion.PublisherAssertion;

import java.util.Vector;

public class SharedRelationships implements RegistryObject {
    private String direction;
    private Vector keyedReferenceVector = new Vector();
    private Vector publisherAssertionVector = new Vector();

    public SharedRelationships() {}
    /**
     * Stores the caller's vector itself, not a copy, so a later addKeyedReference appends to that
     * same vector and the caller sees the change; the assertion list stays empty.
     */
    public SharedRelationships(String direction, Vector keyedReferenceVector) { this.direction = direction; this.keyedReferenceVector = keyedReferenceVector; }

    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public Vector getKeyedReferenceVector() { return keyedReferenceVector; }
    public void setKeyedReferenceVector(Vector keyedReferenceVector) { this.keyedReferenceVector = keyedReferenceVector; }
    public Vector getPublisherAssertionVector() { return publisherAssertionVector; }
    public void setPublisherAssertionVector(Vector publisherAssertionVector) { this.publisherAssertionVector = publisherAssertionVector; }
    public void addKeyedReference(KeyedReference keyedReference) { keyedReferenceVector.add(keyedReference); }
    /**
     * Appends to the current assertion list, whatever setPublisherAssertionVector last put there.
     */
    public void addPublisherAssertion(PublisherAssertion publisherAssertion) { publisherAssertionVector.add(publisherAssertion); }
}
