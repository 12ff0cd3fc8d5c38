package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DeletePublisherAssertions;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

/**
 * delete_publisherAssertions (publisher API): the publisher's side of each assertion is withdrawn.
 */
public class DeletePublisherAssertionsFunction extends RegistryFunction {

	public DeletePublisherAssertionsFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DeletePublisherAssertions request = (DeletePublisherAssertions) regObject;
		Vector assertionVector = request.getPublisherAssertionVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
			AddPublisherAssertionsFunction.checkAssertions("delete_publisherAssertions", assertionVector, publisherID, dataStore);
			dataStore.deleteAssertions(publisherID, assertionVector);
			dataStore.commit();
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
}
