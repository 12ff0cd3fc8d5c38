/*
 * Handles delete_service as a validate-then-mark pair of loops over the requested service keys,
 * within one transaction. A key fails as invalid when it is null, empty, lacks uddi: under generic
 * "3.0", or is no longer visible; it fails as a user mismatch when another publisher owns it. When
 * replication is on, each marked service gets a delete change record; the store is released in
 * finally whatever the outcome.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DeleteService;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;

/**
 * delete_service (publisher API). The services, with their bindings, are marked
 * as deleted; ActualDeleteTask removes them once uddi.virtualDelete.duration has passed.
 */
public class DeleteServiceFunction extends RegistryFunction {

	public DeleteServiceFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DeleteService request = (DeleteService) regObject;
		String generic = request.getGeneric();
		Vector keyVector = request.getServiceKeyVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();

			for (int i = 0; i < keyVector.size(); i++) {
				String serviceKey = (String) keyVector.elementAt(i);
				// a service already deleted is no longer a valid key
				if (serviceKey == null || serviceKey.length() == 0
						|| ("3.0".equals(generic) && !serviceKey.startsWith("uddi:"))
						|| dataStore.fetchServiceInfo(serviceKey, InfoSelection.VISIBLE) == null) {
					throw new InvalidKeyPassedException("delete_service: serviceKey=" + serviceKey);
				}
				// Ownership is tested only after the key is known to be visible, so an unknown key
				// reports InvalidKeyPassedException rather than a mismatch.
				if (!dataStore.isServicePublisher(serviceKey, publisherID)) {
					throw new UserMismatchException("delete_service: userID=" + publisherID + ", serviceKey=" + serviceKey);
				}
			}

			// Reached only when all keys have passed; the single commit after this loop covers
			// every mark.
			for (int i = 0; i < keyVector.size(); i++) {
				String serviceKey = (String) keyVector.elementAt(i);
				dataStore.markServiceAsDeleted(serviceKey);
				if (Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore) dataStore).saveChangeRecordDeleteBusinessService(serviceKey);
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
