/*
 * Holds an email address string with its use type, both null until set.
 */
package com.renmeno.juddi.datatype;

public class Email implements RegistryObject {
    private String useType;
    private String value;

    public String getUseType() { return useType; }
    public void setUseType(String useType) { this.useType = useType; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
