/*
 * Holds the notification state of one subscription: its key, the interval as a string, and two
 * Calendar times. Getters and setters pass the same Calendar objects in and out, so changing a
 * returned Calendar changes this object.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;

/** The notification state kept for one subscription. */
public class Notification implements RegistryObject {
    private String subscriptionKey;
    /**
     * Kept as raw text; nothing here parses or validates the interval.
     */
    private String notificationInterval;
    private Calendar lastUpdate;
    private Calendar lastNotification;

    public String getSubscriptionKey() { return subscriptionKey; }
    public void setSubscriptionKey(String subscriptionKey) { this.subscriptionKey = subscriptionKey; }
    public String getNotificationInterval() { return notificationInterval; }
    public void setNotificationInterval(String notificationInterval) { this.notificationInterval = notificationInterval; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public Calendar getLastNotification() { return lastNotification; }
    public void setLastNotification(Calendar lastNotification) { this.lastNotification = lastNotification; }
}
