/*
 * Wraps a single tModel key string; the no-argument constructor leaves the value null.
 */
package com.renmeno.juddi.datatype;

public class TModelKey implements RegistryObject {
    private String value;

    public TModelKey() {}
    public TModelKey(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
