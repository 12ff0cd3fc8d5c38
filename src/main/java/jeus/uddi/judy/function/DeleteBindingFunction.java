/*
 * Handles delete_binding in two passes inside one transaction. The first pass checks every key for
 * form, visibility and ownership; the second marks each binding deleted. With replication on, each
 * key also gets a delete change record and a scheduled notification, both before the commit.
 * Failures are rethrown through fail, and the store is always released.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DeleteBinding;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;

/**
 * delete_binding (publisher API). The binding templates are marked
 * as deleted; ActualDeleteTask removes them once uddi.virtualDelete.duration has passed.
 */
public class DeleteBindingFunction extends RegistryFunction {

	public DeleteBindingFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DeleteBinding request = (DeleteBinding) regObject;
		String generic = request.getGeneric();
		Vector keyVector = request.getBindingKeyVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();

			for (int i = 0; i < keyVector.size(); i++) {
				// With generic "3.0", a key such as "abc-123" is rejected for lacking the uddi:
				// prefix; under any other generic, null included, only emptiness and visibility
				// are checked.
				String bindingKey = (String) keyVector.elementAt(i);
				// a binding already deleted is no longer a valid key
				if (bindingKey == null || bindingKey.length() == 0
						|| ("3.0".equals(generic) && !bindingKey.startsWith("uddi:"))
						|| dataStore.fetchBinding(bindingKey, InfoSelection.VISIBLE) == null) {
					throw new InvalidKeyPassedException("delete_binding: bindingKey=" + bindingKey);
				}
				if (!dataStore.isBindingPublisher(bindingKey, publisherID)) {
					throw new UserMismatchException("delete_binding: userID=" + publisherID + ", bindingKey=" + bindingKey);
				}
			}

			// Marking starts only after every key has passed, so a bad third key leaves the first
			// two bindings untouched.
			for (int i = 0; i < keyVector.size(); i++) {
				String bindingKey = (String) keyVector.elementAt(i);
				dataStore.markBindingAsDeleted(bindingKey);
				// Replication requires DataStoreFactory to have returned the JDBC store type cast
				// to below; any other store makes the cast throw, and the catch hands that to
				// fail.
				if (Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore) dataStore).saveChangeRecordDeleteBindingTemplate(bindingKey);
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
