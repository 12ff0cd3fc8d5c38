/*
 * Wraps one key string, which is null unless passed to the constructor or setValue. Nothing here
 * checks its format.
 */
package com.renmeno.juddi.datatype.subscription;

import com.renmeno.juddi.datatype.RegistryObject;

public class SubscriptionKey implements RegistryObject {
    private String value;

    public SubscriptionKey() {}
    public SubscriptionKey(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
