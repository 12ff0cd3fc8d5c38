/*
 * Replaces a publisher's assertions in one transaction. The caller is found from the authInfo, and
 * the new set is checked with the same rule used by add_publisherAssertions, then stored and
 * committed. The stored set is returned as a get_publisherAssertions style response.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.SetPublisherAssertions;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

/**
 * set_publisherAssertions (publisher API): the given assertions replace all of the publisher's.
 */
public class SetPublisherAssertionsFunction extends RegistryFunction {

	public SetPublisherAssertionsFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		SetPublisherAssertions request = (SetPublisherAssertions) regObject;
		Vector assertionVector = request.getPublisherAssertionVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
			AddPublisherAssertionsFunction.checkAssertions("set_publisherAssertions", assertionVector, publisherID, dataStore);
			// The vector returned by the data store replaces the request's vector and is the one
			// the response reports.
			assertionVector = dataStore.setAssertions(publisherID, assertionVector);
			dataStore.commit();
			// Replication peers are told of the change only after the commit succeeds.
			if (Config.getReplicationUseProperty()) {
				scheduleNotifyChangeRecordsAvailable();
			}
			return GetPublisherAssertionsFunction.assertions(request.getGeneric(), publisherID, assertionVector);
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
