/*
 * Issues an auth token. The authenticator class named in configuration is loaded and built on each
 * call, and it checks the user ID and credential and gives a publisher ID. Only then is a
 * transaction opened to look up that publisher, generate a token and store it. A missing or
 * disabled publisher fails with UnknownUserException and the transaction is rolled back.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.auth.Authenticator;
import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetAuthToken;
import com.renmeno.juddi.datatype.response.AuthToken;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnknownUserException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.Loader;

/**
 * get_authToken (security API). The authenticator named by uddi.auth checks the credential, then
 * the data store gives the publisher of the user and a new token.
 */
public class GetAuthTokenFunction extends RegistryFunction {

	public GetAuthTokenFunction(RegistryEngine registry) {
		// Token issue takes no registry lock.
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetAuthToken request = (GetAuthToken) regObject;
		Authenticator authenticator;
		try {
			// Any failure to load or construct the authenticator, including a class that is not an
			// Authenticator, is wrapped in a RegistryException before any data-store work starts.
			authenticator = (Authenticator) Loader.getClassForName(Config.getStringProperty(
					RegistryEngine.PROPNAME_AUTH_CLASS_NAME, RegistryEngine.DEFAULT_AUTH_CLASS_NAME))
					.getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			throw new RegistryException(ex);
		}
		// A failure here leaves before the data store is obtained, so no rollback or release is
		// needed for it.
		String publisherID = authenticator.authenticate(request.getUserID(), request.getCred());

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			Publisher publisher = dataStore.getPublisher(publisherID);
			if (publisher == null || !publisher.isEnabled()) {
				throw new UnknownUserException("get_authToken: userID=" + request.getUserID());
			}
			String token = dataStore.generateToken(publisher);
			// The token is stored against the publisher before the commit, and the answer is built
			// only after the commit succeeds.
			dataStore.storeAuthToken(token, publisher);
			dataStore.commit();

			AuthToken authToken = new AuthToken();
			authToken.setGeneric(request.getGeneric());
			authToken.setOperator(Config.getOperator());
			authToken.setAuthInfo(new AuthInfo(token));
			return authToken;
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
