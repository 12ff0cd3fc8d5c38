/*
 * Lists the authenticated publisher's subscriptions. Inside one transaction authInfo is resolved
 * to a publisher ID, the data store returns that publisher's subscription objects, and each one is
 * added to the answer before the commit.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.GetSubscriptions;
import com.renmeno.juddi.datatype.response.Subscriptions;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Vector;

/**
 * get_subscriptions (subscription API): the publisher's subscriptions.
 */
public class GetSubscriptionsFunction extends RegistryFunction {

	public GetSubscriptionsFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetSubscriptions request = (GetSubscriptions) regObject;

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
			// Unlike the other answers built here, this one gets no generic or operator value.
			Subscriptions subscriptions = new Subscriptions();
			Vector subscriptionVector = dataStore.findRegisteredSubscriptions(publisherID);
			// A null vector from the store gives an empty answer.
			for (int i = 0; subscriptionVector != null && i < subscriptionVector.size(); i++) {
				subscriptions.addSubscription((Subscription) subscriptionVector.elementAt(i));
			}
			dataStore.commit();
			return subscriptions;
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
