/*
 * Holds one keyed reference: a tModel key with a key name and a key value.
 */
package com.renmeno.juddi.datatype;

public class KeyedReference implements RegistryObject {
    private String tModelKey;
    private String keyName;
    private String keyValue;

    public KeyedReference() {}
    /**
     * Arguments go in the order tModelKey, keyName, keyValue; swapping them still compiles, since
     * all three are strings.
     */
    public KeyedReference(String tModelKey, String keyName, String keyValue) { this.tModelKey = tModelKey; this.keyName = keyName; this.keyValue = keyValue; }

    public String getTModelKey() { return tModelKey; }
    public void setTModelKey(String tModelKey) { this.tModelKey = tModelKey; }
    public String getKeyName() { return keyName; }
    public void setKeyName(String keyName) { this.keyName = keyName; }
    public String getKeyValue() { return keyValue; }
    public void setKeyValue(String keyValue) { this.keyValue = keyValue; }
}
