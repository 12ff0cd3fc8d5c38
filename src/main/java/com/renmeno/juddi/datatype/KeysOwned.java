/*
 * Holds the fromKey and toKey strings of a key pair, both null until set.
 */
package com.renmeno.juddi.datatype;

public class KeysOwned implements RegistryObject {
    private String fromKey;
    private String toKey;

    public String getFromKey() { return fromKey; }
    public void setFromKey(String fromKey) { this.fromKey = fromKey; }
    public String getToKey() { return toKey; }
    public void setToKey(String toKey) { this.toKey = toKey; }
}
