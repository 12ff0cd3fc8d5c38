/*
 * Carries a single binding key string as a registry object; the key is null until setBindingKey is
 * called.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.RegistryObject;

public class HostingRedirector implements RegistryObject {
    private String bindingKey;

    public String getBindingKey() { return bindingKey; }
    public void setBindingKey(String bindingKey) { this.bindingKey = bindingKey; }
}
