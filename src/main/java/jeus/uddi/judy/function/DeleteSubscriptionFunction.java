/*
 * Handles delete_subscription. It resolves the caller's publisher, checks that every subscription
 * key is valid and belongs to that publisher, then deletes each one and commits. Unlike the entity
 * deletions here, it calls deleteSubscription instead of marking anything deleted, and it writes
 * no change record and schedules no replication notice.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DeleteSubscription;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Vector;

/**
 * delete_subscription (subscription API).
 */
public class DeleteSubscriptionFunction extends RegistryFunction {

	public DeleteSubscriptionFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DeleteSubscription request = (DeleteSubscription) regObject;
		Vector keyVector = request.getSubscriptionKeyVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
			for (int i = 0; i < keyVector.size(); i++) {
				String subscriptionKey = (String) keyVector.elementAt(i);
				// Key validity rests entirely on isValidSubscriptionKey; there is no separate
				// null, empty or uddi: prefix test as in the entity deletions.
				if (!dataStore.isValidSubscriptionKey(subscriptionKey)) {
					throw new InvalidKeyPassedException("delete_subscription: subscriptionKey=" + subscriptionKey);
				}
				if (!dataStore.isSubscriptionPublisher(subscriptionKey, publisherID)) {
					throw new UserMismatchException("delete_subscription: userID=" + publisherID
							+ ", subscriptionKey=" + subscriptionKey);
				}
			}
			// Deletion begins only after the check loop has finished, so a foreign key anywhere in
			// the list leaves every subscription in place.
			for (int i = 0; i < keyVector.size(); i++) {
				dataStore.deleteSubscription((String) keyVector.elementAt(i));
			}
			dataStore.commit();
			return success(request.getGeneric());
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
