/*
 * Wraps a single service key string; the no-argument constructor leaves the value null.
 */
package com.renmeno.juddi.datatype;

public class ServiceKey implements RegistryObject {
    private String value;

    public ServiceKey() {}
    public ServiceKey(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
