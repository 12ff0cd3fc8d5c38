/*
 * Handles delete_business. After the caller's publisher is resolved, every business key must be
 * non-empty, carry the uddi: prefix when generic is "3.0", still be visible and belong to that
 * publisher, all before any business is marked deleted. Marking then runs key by key in the same
 * transaction and, when replication is on, adds a delete change record and a scheduled
 * notification for each key. The commit follows the loop, and fail turns any exception into the
 * error that is thrown.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DeleteBusiness;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;

/**
 * delete_business (publisher API). The businesses, with their services and bindings, are marked
 * as deleted; ActualDeleteTask removes them once uddi.virtualDelete.duration has passed.
 */
public class DeleteBusinessFunction extends RegistryFunction {

	public DeleteBusinessFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DeleteBusiness request = (DeleteBusiness) regObject;
		String generic = request.getGeneric();
		Vector keyVector = request.getBusinessKeyVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();

			// Duplicate keys are not filtered: each copy is checked here and later passed to
			// markBusinessAsDeleted again.
			for (int i = 0; i < keyVector.size(); i++) {
				String businessKey = (String) keyVector.elementAt(i);
				// a business already deleted is no longer a valid key
				if (businessKey == null || businessKey.length() == 0
						|| ("3.0".equals(generic) && !businessKey.startsWith("uddi:"))
						|| dataStore.fetchBusinessInfo(businessKey, InfoSelection.VISIBLE) == null) {
					throw new InvalidKeyPassedException("delete_business: businessKey=" + businessKey);
				}
				if (!dataStore.isBusinessPublisher(businessKey, publisherID)) {
					throw new UserMismatchException("delete_business: userID=" + publisherID + ", businessKey=" + businessKey);
				}
			}

			for (int i = 0; i < keyVector.size(); i++) {
				String businessKey = (String) keyVector.elementAt(i);
				dataStore.markBusinessAsDeleted(businessKey);
				// Scheduled once per key and before the commit, so a request with three keys
				// schedules three notifications.
				if (Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore) dataStore).saveChangeRecordDeleteBusinessEntity(businessKey);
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
