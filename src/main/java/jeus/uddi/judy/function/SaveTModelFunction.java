/*
 * Saves tModels in two passes inside one data store transaction. The first pass checks every
 * tModel's key against the caller's rights and the key-generator rules. The second pass deletes
 * any tModel being replaced, generates keys for tModels that have none, and saves each one under
 * the caller's publisher ID; with replication on, it also records each change. The request's own
 * vector, with its keys now filled in, is returned. Any exception goes through fail, and the data
 * store is released in every case.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.SaveTModel;
import com.renmeno.juddi.datatype.response.TModelDetail;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.uuidgen.UUIDGen;
import com.renmeno.juddi.uuidgen.UUIDGenFactory;

import java.util.Vector;

import jeus.uddi.judy.error.KeyUnavailableException;
import jeus.uddi.judy.util.UDDIKeys;
import jeus.uddi.judy.util.UDDIUtil;

/**
 * save_tModel (publisher API). An administrator may assign any new key, which is how the default
 * tModels are saved at the first start.
 */
public class SaveTModelFunction extends RegistryFunction {

	public SaveTModelFunction(RegistryEngine registry) {
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		SaveTModel request = (SaveTModel) regObject;
		String generic = request.getGeneric();
		Vector tModelVector = request.getTModelVector();

		UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();
		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID;
			boolean admin;
			if (generic == null && request.getAuthInfo() != null && SYSADMIN.equals(request.getAuthInfo().getValue())) {
				// the registry's own save of the default tModels (DefaultTModelBuilder); a request
				// from a client always carries its version
				publisherID = SYSADMIN;
				admin = true;
			} else {
				// A client request gets its publisher from the authInfo, and an administrator
				// skips the new-key checks below.
				publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();
				admin = dataStore.isAdministrator(publisherID);
			}

			// Validation covers all tModels before any delete or save, so a bad key in the last
			// tModel rejects the whole request with nothing written.
			for (int i = 0; i < tModelVector.size(); i++) {
				TModel tModel = (TModel) tModelVector.elementAt(i);
				String tModelKey = tModel.getTModelKey();

				if (tModelKey != null && tModelKey.length() > 0) {
					// Only a version 3 request is required to use keys that begin with uddi:.
					if ("3.0".equals(generic) && !tModelKey.startsWith("uddi:")) {
						throw new InvalidKeyPassedException("save_tModel: tModelKey=" + tModelKey);
					}
					boolean exists = dataStore.isValidTModelKey(tModelKey);
					// Only the publisher that already owns a tModel may replace it, and
					// administrators are held to this too.
					if (exists && !dataStore.isTModelPublisher(tModelKey, publisherID)) {
						throw new UserMismatchException("save_tModel: userID=" + publisherID + ", tModelKey=" + tModelKey);
					}
					if (!exists && !admin) {
						// a key the registry generated must already be there; a new publisher-assigned
						// key needs the key generator of its domain, and a key generator of a top
						// domain may be taken by the first publisher
						if (!UDDIKeys.hasDomainKey(tModelKey)) {
							throw new InvalidKeyPassedException("save_tModel: tModelKey=" + tModelKey);
						}
						if (UDDIKeys.isKeyGeneratorKey(tModelKey) && !UDDIKeys.isValidKeyGeneratorTModel(tModel)) {
							throw new InvalidKeyPassedException("save_tModel: tModelKey=" + tModelKey
									+ " (not categorized as a keyGenerator)");
						}
						// When the key is itself its domain's key generator, no parent lookup is
						// made; otherwise the key generator must already be saved and owned by
						// this publisher.
						String keyGeneratorKey = UDDIKeys.getKeyGeneratorKey(tModelKey);
						if (!keyGeneratorKey.equalsIgnoreCase(tModelKey)) {
							if (!dataStore.isValidTModelKey(keyGeneratorKey)) {
								throw new InvalidKeyPassedException("save_tModel: tModelKey=" + tModelKey
										+ " (keyGeneratorKey is not exist)");
							} else if (!dataStore.isTModelPublisher(keyGeneratorKey, publisherID)) {
								throw new KeyUnavailableException("save_tModel: tModelKey=" + tModelKey
										+ " (keyGeneratorKey=" + keyGeneratorKey + ")");
							}
						}
					}
				}

				// Defaults are applied to the category bag during validation, before the tModel is
				// written in the second pass.
				defaultKeywords(tModel.getCategoryBag());
				if ("2.0".equals(generic)) {
					UDDIUtil.checkUniqueLang(tModel.getDescriptionVector());
				}
			}

			for (int i = 0; i < tModelVector.size(); i++) {
				TModel tModel = (TModel) tModelVector.elementAt(i);
				String tModelKey = tModel.getTModelKey();
				// A tModel that came with a key is deleted here and saved again below under the
				// same key.
				if (tModelKey != null && tModelKey.length() > 0) {
					// an existing tModel is replaced
					dataStore.deleteTModel(tModelKey);
				} else if ("2.0".equals(generic)) {
					// Version 2 keys take the uuid: prefix, while version 3 requests and the
					// registry's own save, whose generic is null, take uddi:.
					tModel.setTModelKey("uuid:" + uuidgen.uuidgen());
				} else {
					tModel.setTModelKey("uddi:" + uuidgen.uuidgen());
				}
				// The registry's own save is stored under SYSADMIN, and every other save under the
				// caller's publisher ID.
				dataStore.saveTModel(tModel, publisherID, null);

				// With replication on, each saved tModel gets its own change record and a
				// notification is scheduled.
				if (Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore) dataStore).saveChangeRecordNewDataTModel(tModel);
					scheduleNotifyChangeRecordsAvailable();
				}
			}
			dataStore.commit();

			TModelDetail detail = new TModelDetail();
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			detail.setTModelVector(tModelVector);
			return detail;
		} catch (Exception ex) {
			// Validation errors thrown above and data store errors alike are passed to fail
			// together with the data store.
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
