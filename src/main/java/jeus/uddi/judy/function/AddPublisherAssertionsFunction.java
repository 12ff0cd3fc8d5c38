/*
 * Handles add_publisherAssertions. Inside one data-store transaction it resolves the caller's
 * publisher from the auth info, validates every assertion with checkAssertions, saves them all and
 * commits. A change-record notification is scheduled only after a successful commit, and only when
 * replication is configured. Any exception goes through fail and is rethrown, and the store is
 * released on every path. checkAssertions is static and package-visible, so
 * DeletePublisherAssertionsFunction applies the same key and ownership rules.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.request.AddPublisherAssertions;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

/**
 * add_publisherAssertions (publisher API). The data store writes the change records of the
 * assertions itself.
 */
public class AddPublisherAssertionsFunction extends RegistryFunction {

	public AddPublisherAssertionsFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		AddPublisherAssertions request = (AddPublisherAssertions) regObject;
		Vector assertionVector = request.getPublisherAssertionVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
			// The whole vector is validated before saveAssertions runs, so one bad assertion stops
			// the request with nothing saved.
			checkAssertions("add_publisherAssertions", assertionVector, publisherID, dataStore);
			dataStore.saveAssertions(publisherID, assertionVector);
			dataStore.commit();
			// Runs after commit, so a request whose commit threw never schedules a notice.
			if (Config.getReplicationUseProperty()) {
				scheduleNotifyChangeRecordsAvailable();
			}
			return success(request.getGeneric());
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}

	/** Both businesses must exist, and the publisher must own at least one of them. */
	static void checkAssertions(String api, Vector assertionVector, String publisherID, DataStore dataStore)
			throws RegistryException {
		for (int i = 0; i < assertionVector.size(); i++) {
			PublisherAssertion assertion = (PublisherAssertion) assertionVector.elementAt(i);
			String fromKey = assertion.getFromKey();
			String toKey = assertion.getToKey();
			if (!dataStore.isValidBusinessKey(fromKey) || !dataStore.isValidBusinessKey(toKey)
					|| assertion.getKeyedReference() == null) {
				throw new InvalidKeyPassedException(api + ": fromKey=" + fromKey + ", toKey=" + toKey);
			}
			// Owning either side is enough: if the publisher owns toKey but not fromKey, the
			// assertion passes. Checking stops at the first assertion that fails.
			if (!dataStore.isBusinessPublisher(fromKey, publisherID) && !dataStore.isBusinessPublisher(toKey, publisherID)) {
				throw new UserMismatchException(api + ": userID=" + publisherID + ", fromKey=" + fromKey + ", toKey=" + toKey);
			}
		}
	}
}
