/*
 * Handles discard_authToken: within one transaction it resolves the token's publisher, retires the
 * token by its string value and commits.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.DiscardAuthToken;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;

/**
 * discard_authToken (security API): the token, once checked, is retired.
 */
public class DiscardAuthTokenFunction extends RegistryFunction {

	public DiscardAuthTokenFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		DiscardAuthToken request = (DiscardAuthToken) regObject;
		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			// The result is unused; if getPublisher throws, retireAuthToken is never reached and
			// the exception goes to fail.
			getPublisher(request.getAuthInfo(), dataStore);
			dataStore.retireAuthToken(request.getAuthInfo().getValue());
			dataStore.commit();
			return success(request.getGeneric());
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
