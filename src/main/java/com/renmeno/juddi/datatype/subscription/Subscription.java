/*
 * Describes one subscription: a key string, the filter holding the watched request, a binding key,
 * a notification interval kept as a string, a maximum entity count, an expiry Date and a brief
 * flag. No field is checked. Until set, maxEntities is 0, brief is false and the reference fields
 * are null.
 */
package com.renmeno.juddi.datatype.subscription;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Date;

public class Subscription implements RegistryObject {
    private String subscriptionKey;
    private SubscriptionFilter subscriptionFilter;
    private BindingKey bindingKey;
    /**
     * Stored exactly as given, with no parsing or format check here.
     */
    private String notificationInterval;
    private int maxEntities;
    private Date expiresAfter;
    private boolean brief;

    public String getSubscriptionKey() { return subscriptionKey; }
    public void setSubscriptionKey(String subscriptionKey) { this.subscriptionKey = subscriptionKey; }
    public SubscriptionFilter getSubscriptionFilter() { return subscriptionFilter; }
    public void setSubscriptionFilter(SubscriptionFilter subscriptionFilter) { this.subscriptionFilter = subscriptionFilter; }
    public BindingKey getBindingKey() { return bindingKey; }
    public void setBindingKey(BindingKey bindingKey) { this.bindingKey = bindingKey; }
    public String getNotificationInterval() { return notificationInterval; }
    public void setNotificationInterval(String notificationInterval) { this.notificationInterval = notificationInterval; }
    public int getMaxEntities() { return maxEntities; }
    public void setMaxEntities(int maxEntities) { this.maxEntities = maxEntities; }
    public Date getExpiresAfter() { return expiresAfter; }
    public void setExpiresAfter(Date expiresAfter) { this.expiresAfter = expiresAfter; }
    public boolean isBrief() { return brief; }
    public void setBrief(boolean brief) { this.brief = brief; }
}
