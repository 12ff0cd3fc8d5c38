/*
 * Carries what a subscription produced: a chunk token string, a flag for unavailable results, a
 * coverage period, the subscription itself, a result list of any RegistryObject type, and a list
 * of KeyBag entries. The key bags go into a list that starts empty, and addKeyBag appends them in
 * call order. All other fields stay null or false until set.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.datatype.subscription.KeyBag;
import com.renmeno.juddi.datatype.subscription.Subscription;

import java.util.Vector;


public class SubscriptionResultsList implements RegistryObject {
    private String chunkToken;
    private boolean someResultsUnavailable;
    private CoveragePeriod coveragePeriod;
    private Subscription subscription;
    /**
     * Typed only as RegistryObject, so any response object fits here; code reading it has to check
     * its class before casting.
     */
    private RegistryObject resultList;
    private Vector keyBagVector = new Vector();

    public String getChunkToken() { return chunkToken; }
    public void setChunkToken(String chunkToken) { this.chunkToken = chunkToken; }
    public boolean isSomeResultsUnavailable() { return someResultsUnavailable; }
    public void setSomeResultsUnavailable(boolean someResultsUnavailable) { this.someResultsUnavailable = someResultsUnavailable; }
    public CoveragePeriod getCoveragePeriod() { return coveragePeriod; }
    public void setCoveragePeriod(CoveragePeriod coveragePeriod) { this.coveragePeriod = coveragePeriod; }
    public Subscription getSubscription() { return subscription; }
    public void setSubscription(Subscription subscription) { this.subscription = subscription; }
    public RegistryObject getResultList() { return resultList; }
    public void setResultList(RegistryObject resultList) { this.resultList = resultList; }
    public Vector getKeyBagVector() { return keyBagVector; }
    public void setKeyBagVector(Vector keyBagVector) { this.keyBagVector = keyBagVector; }
    public void addKeyBag(KeyBag keyBag) { keyBagVector.add(keyBag); }
}
