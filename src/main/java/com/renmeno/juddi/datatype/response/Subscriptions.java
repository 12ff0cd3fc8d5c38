/*
 * Holds Subscription records in a list that starts empty. addSubscription appends them in call
 * order, and getSubscriptionVector returns that same Vector, so changes made through it show up
 * here.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.Subscription;

import java.util.Vector;

public class Subscriptions implements RegistryObject {
    private Vector subscriptionVector = new Vector();

    public Vector getSubscriptionVector() { return subscriptionVector; }
    public void setSubscriptionVector(Vector subscriptionVector) { this.subscriptionVector = subscriptionVector; }
    public void addSubscription(Subscription subscription) { subscriptionVector.add(subscription); }
}
