/*
 * Carries a request for subscription results: auth info, a subscription key kept as a plain
 * string, a coverage period and a chunk token string. Unlike most requests here it has no generic
 * field.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.datatype.subscription.SubscriptionKey;

public class GetSubscriptionResults implements RegistryObject {
    private AuthInfo authInfo;
    private String subscriptionKey;
    private CoveragePeriod coveragePeriod;
    private String chunkToken;

    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public String getSubscriptionKey() { return subscriptionKey; }
    public void setSubscriptionKey(String subscriptionKey) { this.subscriptionKey = subscriptionKey; }
    public CoveragePeriod getCoveragePeriod() { return coveragePeriod; }
    public void setCoveragePeriod(CoveragePeriod coveragePeriod) { this.coveragePeriod = coveragePeriod; }
    public String getChunkToken() { return chunkToken; }
    public void setChunkToken(String chunkToken) { this.chunkToken = chunkToken; }
    /**
     * Stores only the string from getValue(), so getSubscriptionKey returns that string, not the
     * object. A null argument throws NullPointerException.
     */
    public void setSubscriptionKey(SubscriptionKey subscriptionKey) { this.subscriptionKey = subscriptionKey.getValue(); }
}
