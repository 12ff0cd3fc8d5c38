/*
 * Holds a SubscriptionResultsList and an AuthInfo. The one-argument constructor sets only the
 * results list and leaves authInfo null, while the no-argument constructor leaves both null.
 * Setters replace either part independently.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.response.SubscriptionResultsList;

public class NotifySubscriptionListener implements RegistryObject {
    private AuthInfo authInfo;
    private SubscriptionResultsList subscriptionResultsList;

    public NotifySubscriptionListener() {}
    public NotifySubscriptionListener(SubscriptionResultsList subscriptionResultsList) { this.subscriptionResultsList = subscriptionResultsList; }

    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public SubscriptionResultsList getSubscriptionResultsList() { return subscriptionResultsList; }
    public void setSubscriptionResultsList(SubscriptionResultsList subscriptionResultsList) { this.subscriptionResultsList = subscriptionResultsList; }
}
