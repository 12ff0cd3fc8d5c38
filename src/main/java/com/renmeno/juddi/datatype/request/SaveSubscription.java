/*
 * Carries a save-subscription request: the generic string, auth info and a list of Subscription
 * objects added in call order by addSubscription.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.Subscription;

import java.util.Vector;

public class SaveSubscription implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    /**
     * Empty at construction. The getter returns this live list, and setting it to null makes
     * addSubscription throw NullPointerException.
     */
    private Vector subscriptionVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getSubscriptionVector() { return subscriptionVector; }
    public void setSubscriptionVector(Vector subscriptionVector) { this.subscriptionVector = subscriptionVector; }
    public void addSubscription(Subscription subscription) { subscriptionVector.add(subscription); }
}
