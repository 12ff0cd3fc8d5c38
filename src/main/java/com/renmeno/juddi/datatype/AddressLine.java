/*
 * Holds one line of an address as its text value, with an optional keyName and keyValue pair;
 * every field is null until set.
 */
package com.renmeno.juddi.datatype;

public class AddressLine implements RegistryObject {
    private String keyName;
    private String keyValue;
    private String value;

    public String getKeyName() { return keyName; }
    public void setKeyName(String keyName) { this.keyName = keyName; }
    public String getKeyValue() { return keyValue; }
    public void setKeyValue(String keyValue) { this.keyValue = keyValue; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
