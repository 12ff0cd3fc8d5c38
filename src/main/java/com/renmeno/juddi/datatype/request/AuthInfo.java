/*
 * Wraps one string value; the no-argument constructor leaves it null and the other stores the
 * given string.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class AuthInfo implements RegistryObject {
    private String value;

    public AuthInfo() {}
    public AuthInfo(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
