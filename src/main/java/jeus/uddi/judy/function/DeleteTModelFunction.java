/*
 * Handles delete_tModel. Every key is checked for form, for existence through isValidTModelKey,
 * and for ownership before any tModel is marked deleted, all in one transaction. With replication
 * on, each marked tModel adds a delete change record and schedules a notification before the
 * commit.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DeleteTModel;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

/**
 * delete_tModel (publisher API). The tModels are hidden: they stay in the registry, marked as
 * deleted, for the entities that refer to them.
 */
public class DeleteTModelFunction extends RegistryFunction {

	public DeleteTModelFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DeleteTModel request = (DeleteTModel) regObject;
		String generic = request.getGeneric();
		Vector keyVector = request.getTModelKeyVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();

			for (int i = 0; i < keyVector.size(); i++) {
				String tModelKey = (String) keyVector.elementAt(i);
				// Existence is tested with isValidTModelKey rather than a VISIBLE fetch as in the
				// other delete functions; under generic "3.0", a key such as "abc" fails the
				// prefix test first.
				if (tModelKey == null || tModelKey.length() == 0
						|| ("3.0".equals(generic) && !tModelKey.startsWith("uddi:"))
						|| !dataStore.isValidTModelKey(tModelKey)) {
					throw new InvalidKeyPassedException("delete_tModel: tModelKey=" + tModelKey);
				}
				if (!dataStore.isTModelPublisher(tModelKey, publisherID)) {
					throw new UserMismatchException("delete_tModel: userID=" + publisherID + ", tModelKey=" + tModelKey);
				}
			}

			// Marks in request order; an exception partway through skips the commit and goes to
			// fail.
			for (int i = 0; i < keyVector.size(); i++) {
				String tModelKey = (String) keyVector.elementAt(i);
				dataStore.markTModelAsDeleted(tModelKey);
				if (Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore) dataStore).saveChangeRecordDeleteTModel(tModelKey);
					scheduleNotifyChangeRecordsAvailable();
				}
			}
			dataStore.commit();
			return success(generic);
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
