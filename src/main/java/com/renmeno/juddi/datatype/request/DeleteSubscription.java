/*
 * Packs a request to delete subscriptions from a generic string, an AuthInfo and a Vector of
 * subscription keys that starts empty.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class DeleteSubscription implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private Vector subscriptionKeyVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    /**
     * With no add method, keys go in through this live list or through a Vector given to the
     * setter.
     */
    public Vector getSubscriptionKeyVector() { return subscriptionKeyVector; }
    public void setSubscriptionKeyVector(Vector subscriptionKeyVector) { this.subscriptionKeyVector = subscriptionKeyVector; }
}
