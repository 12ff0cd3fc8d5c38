/*
 * Returns the assertions recorded for the calling publisher. Within one transaction the authInfo
 * is resolved to a publisher ID and the data store lists that publisher's assertions. The result
 * is committed and wrapped with the configured operator, and the publisher ID is set as
 * authorizedName.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.GetPublisherAssertions;
import com.renmeno.juddi.datatype.response.PublisherAssertions;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

/**
 * get_publisherAssertions (publisher API): the assertions of the publisher's businesses.
 */
public class GetPublisherAssertionsFunction extends RegistryFunction {

	public GetPublisherAssertionsFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetPublisherAssertions request = (GetPublisherAssertions) regObject;

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			// The authInfo is resolved inside the try, so an invalid token also goes through fail
			// and rolls back.
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
			Vector assertionVector = dataStore.getAssertions(publisherID);
			dataStore.commit();
			return assertions(request.getGeneric(), publisherID, assertionVector);
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}

	/**
	 * Package-visible static builder. The vector is set as given, possibly null, and the publisher
	 * ID becomes authorizedName.
	 */
	static PublisherAssertions assertions(String generic, String publisherID, Vector assertionVector) {
		PublisherAssertions assertions = new PublisherAssertions();
		assertions.setGeneric(generic);
		assertions.setOperator(Config.getOperator());
		assertions.setAuthorizedName(publisherID);
		assertions.setPublisherAssertionVector(assertionVector);
		return assertions;
	}
}
