/*
 * Wraps one request object of any RegistryObject type. The no-argument constructor leaves it null;
 * setRequest or the one-argument constructor fills it.
 */
package com.renmeno.juddi.datatype.subscription;

import com.renmeno.juddi.datatype.RegistryObject;

/** The inquiry request whose results a subscription watches. */
public class SubscriptionFilter implements RegistryObject {
    private RegistryObject request;

    public SubscriptionFilter() {}
    public SubscriptionFilter(RegistryObject request) { this.request = request; }

    public RegistryObject getRequest() { return request; }
    public void setRequest(RegistryObject request) { this.request = request; }
}
