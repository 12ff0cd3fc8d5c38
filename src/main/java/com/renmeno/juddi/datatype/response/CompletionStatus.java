/*
 * Wraps a single completion status string, given to the constructor or set later. The no-argument
 * constructor leaves it null.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class CompletionStatus implements RegistryObject {
    private String value;

    public CompletionStatus() {}
    public CompletionStatus(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
