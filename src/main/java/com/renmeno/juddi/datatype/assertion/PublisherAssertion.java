/*
 * Holds one assertion linking a fromKey to a toKey through a keyed reference, with signatures and
 * a last-update time.
 */
package com.renmeno.juddi.datatype.assertion;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;
import java.util.Vector;

public class PublisherAssertion implements RegistryObject {
    private String fromKey;
    private String toKey;
    private KeyedReference keyedReference;
    private Vector signatureVector = new Vector();
    /**
     * Null until setLastUpdate, even after the three-argument constructor, which sets only the two
     * keys and the keyed reference.
     */
    private Calendar lastUpdate;

    public PublisherAssertion() {}
    /**
     * The keyed reference is stored as passed, so later changes to that object show through
     * getKeyedReference.
     */
    public PublisherAssertion(String fromKey, String toKey, KeyedReference keyedReference) { this.fromKey = fromKey; this.toKey = toKey; this.keyedReference = keyedReference; }

    public String getFromKey() { return fromKey; }
    public void setFromKey(String fromKey) { this.fromKey = fromKey; }
    public String getToKey() { return toKey; }
    public void setToKey(String toKey) { this.toKey = toKey; }
    public KeyedReference getKeyedReference() { return keyedReference; }
    public void setKeyedReference(KeyedReference keyedReference) { this.keyedReference = keyedReference; }
    public Vector getSignatureVector() { return signatureVector; }
    public void setSignatureVector(Vector signatureVector) { this.signatureVector = signatureVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
}
