/*
 * Wraps a single business key string; the no-argument constructor leaves the value null.
 */
package com.renmeno.juddi.datatype;

public class BusinessKey implements RegistryObject {
    private String value;

    public BusinessKey() {}
    public BusinessKey(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
