/*
 * Saves businesses for the authenticated publisher while holding the registry lock. A first pass
 * checks every business and service key and fills blank category tModelKeys, and for 2.0 also
 * checks language uniqueness, before anything changes, so one bad entry stops the request with
 * nothing deleted. A second pass deletes the stored business for a given key or generates a new
 * key, deletes any stored service with a given key, and saves the business. With replication on,
 * it also writes a change record and schedules a notification. The request's entities are then
 * adjusted for the version and returned as the detail.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.request.SaveBusiness;
import com.renmeno.juddi.datatype.response.BusinessDetail;
import com.renmeno.juddi.datatype.service.BusinessService;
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
 * save_business (publisher API). A business given with a key replaces the stored one, its
 * services included; the data store gives keys to new services and bindings.
 */
public class SaveBusinessFunction extends RegistryFunction {

	public SaveBusinessFunction(RegistryEngine registry) {
		// true makes execute take the registry lock, so this save runs in series with other locked
		// changes.
		super(registry, true);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		SaveBusiness request = (SaveBusiness) regObject;
		String generic = request.getGeneric();
		Vector businessVector = request.getBusinessEntityVector();

		UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();
		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();

			for (int i = 0; i < businessVector.size(); i++) {
				BusinessEntity business = (BusinessEntity) businessVector.elementAt(i);
				String businessKey = business.getBusinessKey();
				// Both store lookups are made before checkKey runs, even for an empty key.
				checkKey("businessKey", businessKey, generic, dataStore.isValidBusinessKey(businessKey),
						dataStore.isBusinessPublisher(businessKey, publisherID), publisherID, dataStore);

				if (business.getBusinessServices() != null && business.getBusinessServices().getBusinessServiceVector() != null) {
					Vector serviceVector = business.getBusinessServices().getBusinessServiceVector();
					for (int j = 0; j < serviceVector.size(); j++) {
						BusinessService service = (BusinessService) serviceVector.elementAt(j);
						String serviceKey = service.getServiceKey();
						checkKey("serviceKey", serviceKey, generic, dataStore.isValidServiceKey(serviceKey),
								dataStore.isServicePublisher(serviceKey, publisherID), publisherID, dataStore);
						// Service category bags are filled in place, the same as the business's
						// bag below.
						defaultKeywords(service.getCategoryBag());
						if ("2.0".equals(generic)) {
							// Name and description language uniqueness is checked for 2.0 only.
							UDDIUtil.checkUniqueLang(service.getNameVector());
							UDDIUtil.checkUniqueLang(service.getDescriptionVector());
						}
					}
				}
				defaultKeywords(business.getCategoryBag());
				if ("2.0".equals(generic)) {
					UDDIUtil.checkUniqueLang(business.getNameVector());
					UDDIUtil.checkUniqueLang(business.getDescriptionVector());
				}
			}

			for (int i = 0; i < businessVector.size(); i++) {
				BusinessEntity business = (BusinessEntity) businessVector.elementAt(i);
				String businessKey = business.getBusinessKey();
				// Deleting first makes the save a full replacement: anything stored under the key
				// but missing from the request is gone after saveBusiness.
				if (businessKey != null && businessKey.length() > 0) {
					dataStore.deleteBusiness(businessKey);
				} else if ("2.0".equals(generic)) {
					business.setBusinessKey(uuidgen.uuidgen());
				} else {
					// Every version other than 2.0 gets a generated key with the "uddi:" prefix.
					business.setBusinessKey("uddi:" + uuidgen.uuidgen());
				}
				// a service moved here from another business leaves that one
				if (business.getBusinessServices() != null && business.getBusinessServices().getBusinessServiceVector() != null) {
					Vector serviceVector = business.getBusinessServices().getBusinessServiceVector();
					for (int j = 0; j < serviceVector.size(); j++) {
						String serviceKey = ((BusinessService) serviceVector.elementAt(j)).getServiceKey();
						// checkKey only requires that the publisher owns the service, so the key
						// may sit under another of the publisher's businesses. Deleting it here
						// lets the save place it under this one.
						if (serviceKey != null && serviceKey.length() > 0) {
							dataStore.deleteService(serviceKey);
						}
					}
				}
				dataStore.saveBusiness(business, publisherID, null);

				// With replication on, the data store is cast to the JDBC subclass to write a
				// change record for each saved business, and then a notification is scheduled.
				if (Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore) dataStore).saveChangeRecordNewDataBusinessEntity(business);
					scheduleNotifyChangeRecordsAvailable();
				}
				// These fields are set after the save, so they only shape the answer: 3.0 carries
				// neither field, and other versions get the publisher ID and the configured
				// operator.
				if ("3.0".equals(generic)) {
					business.setAuthorizedName(null);
					business.setOperator(null);
				} else {
					business.setAuthorizedName(publisherID);
					business.setOperator(Config.getOperator());
				}
			}
			dataStore.commit();

			BusinessDetail detail = new BusinessDetail();
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			detail.setBusinessEntityVector(businessVector);
			return detail;
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}

	/**
	 * A given key must be owned by the publisher; a new one must be a publisher-assigned key whose
	 * key generator the publisher owns.
	 */
	private static void checkKey(String name, String key, String generic, boolean exists, boolean owned,
			String publisherID, DataStore dataStore) throws Exception {
		// An empty key passes, because the second pass generates one.
		if (key == null || key.length() == 0) {
			return;
		}
		// Under 3.0 a given key must start with "uddi:"; this is checked before ownership.
		if ("3.0".equals(generic) && !key.startsWith("uddi:")) {
			throw new InvalidKeyPassedException("save_business: " + name + "=" + key);
		}
		// An existing key passes only when this publisher owns it; otherwise the call fails with
		// UserMismatchException.
		if (exists) {
			if (!owned) {
				throw new UserMismatchException("save_business: userID=" + publisherID + ", " + name + "=" + key);
			}
			return;
		}
		// A new key must carry a domain part and must not itself be a key-generator key. Its
		// key-generator tModel must then exist and belong to the publisher.
		if (!UDDIKeys.hasDomainKey(key) || UDDIKeys.isKeyGeneratorKey(key)) {
			throw new InvalidKeyPassedException("save_business: " + name + "=" + key);
		}
		String keyGeneratorKey = UDDIKeys.getKeyGeneratorKey(key);
		if (!dataStore.isValidTModelKey(keyGeneratorKey)) {
			throw new InvalidKeyPassedException("save_business: " + name + "=" + key + " (keyGeneratorKey is not exist)");
		}
		if (!dataStore.isTModelPublisher(keyGeneratorKey, publisherID)) {
			throw new KeyUnavailableException(name + "=" + key + " (keyGeneratorKey=" + keyGeneratorKey + ")");
		}
	}
}
