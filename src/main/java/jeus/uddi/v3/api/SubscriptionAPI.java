/*
 * Declares the UDDI v3 subscription calls, and each one takes an authInfo token first. The calls
 * delete subscriptions, fetch the results of one subscription for a coverage period and chunk
 * token, list subscriptions, and save subscriptions. Delete and save each have two forms: one for
 * a single item and one that takes a raw Vector for several at once.
 */
package jeus.uddi.v3.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.SubscriptionResultsList;
import jeus.uddi.v3.api.response.Subscriptions;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.subscription.CoveragePeriod;
import jeus.uddi.v3.datatype.subscription.Subscription;
import jeus.uddi.xmlbinding.BindException;

/**
 * The UDDI v3 subscription API.
 */
public interface SubscriptionAPI {

	void delete_subscription(String authInfo, String subscriptionKey) throws BindException, UDDIException, TransportException;
	/**
	 * The Vector is raw, so the signature does not fix the type of its elements.
	 */
	void delete_subscription(String authInfo, Vector subscriptionKeyStrings) throws BindException, UDDIException, TransportException;
	SubscriptionResultsList get_subscriptionResults(String authInfo, String subscriptionKey, CoveragePeriod coveragePeriod, String chunkToken) throws BindException, UDDIException, TransportException;
	Subscriptions get_subscriptions(String authInfo) throws BindException, UDDIException, TransportException;
	/**
	 * Both save overloads return a Subscriptions result, while both delete overloads return
	 * nothing.
	 */
	Subscriptions save_subscription(String authInfo, Subscription subscription) throws BindException, UDDIException, TransportException;
	Subscriptions save_subscription(String authInfo, Vector subscriptionVector) throws BindException, UDDIException, TransportException;
}
