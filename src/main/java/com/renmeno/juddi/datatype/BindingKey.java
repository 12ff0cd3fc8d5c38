/*
 * Wraps a single binding key string; the no-argument constructor leaves the value null.
 */
package com.renmeno.juddi.datatype;

public class BindingKey implements RegistryObject {
    private String value;

    public BindingKey() {}
    public BindingKey(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
