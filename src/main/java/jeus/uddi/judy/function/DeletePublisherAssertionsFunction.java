/*
 * Handles delete_publisherAssertions. Within one transaction it resolves the publisher and applies
 * the same key and ownership checks as add_publisherAssertions. It then confirms that every
 * requested assertion is among the publisher's stored ones before deleting them. Matching compares
 * the text built by storedForm. A replication notice is scheduled only after the commit succeeds.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.request.DeletePublisherAssertions;
import com.renmeno.juddi.error.AssertionNotFoundException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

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
			// Holds the storedForm strings of the publisher's saved assertions; a null result from
			// getAssertions leaves it empty, so every requested assertion then fails with
			// AssertionNotFoundException.
			Vector owned = new Vector();
			Vector ownedAssertions = dataStore.getAssertions(publisherID);
			for (int i = 0; ownedAssertions != null && i < ownedAssertions.size(); i++) {
				owned.add(storedForm((PublisherAssertion) ownedAssertions.elementAt(i)));
			}
			for (int i = 0; i < assertionVector.size(); i++) {
				String assertion = storedForm((PublisherAssertion) assertionVector.elementAt(i));
				// Vector.contains compares with String.equals, so every part of the text must
				// match exactly after conversion; each requested assertion costs one scan of
				// owned.
				if (!owned.contains(assertion)) {
					throw new AssertionNotFoundException("delete_publisherAssertions: " + assertion);
				}
			}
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

	/** Keys and keyedReference in their stored forms, so that the v2 and v3 forms of one assertion compare equal. */
	private static String storedForm(PublisherAssertion assertion) {
		// A null keyName becomes empty text, so a missing name and an empty name match, while a
		// null keyValue is appended as "null". For example, keyName null and keyValue "x" yield
		// "..., keyName=, keyValue=x". A null keyedReference never reaches this point, because
		// checkAssertions has already rejected it.
		KeyedReference keyedRef = assertion.getKeyedReference();
		return "fromKey=" + MultiVersionSupport.transformEntityKeyToUUID(assertion.getFromKey()) + ", toKey="
				+ MultiVersionSupport.transformEntityKeyToUUID(assertion.getToKey()) + ", tModelKey="
				+ MultiVersionSupport.transformEntityKeyToFormatKey(keyedRef.getTModelKey()) + ", keyName="
				+ (keyedRef.getKeyName() == null ? "" : keyedRef.getKeyName()) + ", keyValue=" + keyedRef.getKeyValue();
	}
}
