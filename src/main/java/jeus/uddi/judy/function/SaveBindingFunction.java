/*
 * Handles a UDDI save_binding request. Under the registry lock, it authenticates the publisher,
 * checks every binding template in the request against the data store, then replaces or inserts
 * each one and returns them in a binding detail. All checks run in one pass before any write, so a
 * single bad template aborts the whole request with nothing saved. Everything happens in one data
 * store transaction that is committed at the end, rolled back on any exception and released in
 * every case.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveBinding;
import com.renmeno.juddi.datatype.response.BindingDetail;
import com.renmeno.juddi.datatype.response.ServiceInfo;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnvalidatableException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.uuidgen.UUIDGen;
import com.renmeno.juddi.uuidgen.UUIDGenFactory;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import jeus.uddi.judy.error.KeyUnavailableException;
import jeus.uddi.judy.util.UDDIKeys;
import jeus.uddi.judy.util.UDDIUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class SaveBindingFunction extends AbstractFunction {

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.function");

	public SaveBindingFunction(RegistryEngine registry) {
		super(registry);
	}

	/**
	 * Runs the save while holding the registry's lock. lockInterruptibly lets a waiting thread be
	 * interrupted, and in that case null is returned instead of a response.
	 */
	public RegistryObject execute(RegistryObject regObject) throws RegistryException {
		ReentrantLock lock = registry.getLock();
		try {
			lock.lockInterruptibly();
			return executeLocked(regObject);
		} catch (InterruptedException e) {
			return null;
		} finally {
			// An interrupt before the lock is acquired leaves it unheld, and unlock would then
			// throw IllegalMonitorStateException, so the check is needed.
			if (lock.isHeldByCurrentThread()){
				lock.unlock();
			}
		}
	}

	/**
	 * Called by execute with the registry lock already held; this method does not take the lock
	 * itself.
	 */
	public RegistryObject executeLocked(RegistryObject regObject) throws RegistryException {
		SaveBinding request = (SaveBinding) regObject;

		String generic = request.getGeneric();
		AuthInfo authInfo = request.getAuthInfo();
		Vector bindingVector = request.getBindingTemplateVector();

		UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();

		DataStore dataStore = DataStoreFactory.getDataStore();

		try {
			dataStore.beginTrans();
			
			// authenticate
			Publisher publisher = getPublisher(authInfo, dataStore);
			String publisherID = publisher.getPublisherID();

			for (int i = 0; i < bindingVector.size(); i++) {
				BindingTemplate binding = (BindingTemplate) bindingVector.elementAt(i);
				String serviceKey = binding.getServiceKey();
				String bindingKey = binding.getBindingKey();

				// A service key must be nonempty and known to the store. Under 3.0 it must also
				// start with "uddi:". If that prefix check does not throw, the caller must also be
				// the service's publisher.
				if (serviceKey == null || serviceKey.length() == 0 || !dataStore.isValidServiceKey(serviceKey))
					throw new InvalidKeyPassedException(
							"save_binding: serviceKey=" + serviceKey);
				if ("3.0".equals(generic) && !serviceKey.startsWith("uddi:")) {
					throw new InvalidKeyPassedException("save_binding: serviceKey=" + serviceKey);
				} else if (!dataStore.isServicePublisher(serviceKey, publisherID)) {
					throw new UserMismatchException("save_binding: publisherID=" + publisherID + ", serviceKey=" + serviceKey);
				} 
				
				// Both the service and the business that owns it are checked for a signature,
				// because adding a binding would change signed content.
				if (dataStore.hasSignature(serviceKey)) {
					throw new UnvalidatableException("SHOULD avoid inserting elements into published signed businessService as doing so likely invalidates the signature");
				} 
				
				ServiceInfo serviceInfo = dataStore.fetchServiceInfo(serviceKey);
				if (dataStore.hasSignature(serviceInfo.getBusinessKey())) {
					throw new UnvalidatableException("SHOULD avoid inserting elements into published signed businessEntity as doing so likely invalidates the signature");
				}

				// For keys without a domain part, an empty key is allowed and gets a key generated
				// in the write pass. A nonempty key must already exist, must carry the "uddi:"
				// prefix under 3.0 and must belong to the caller.
				if (!UDDIKeys.hasDomainKey(bindingKey)) {
					if (bindingKey != null && bindingKey.length() > 0 && !dataStore.isValidBindingKey(bindingKey)) {
						throw new InvalidKeyPassedException("save_binding: bindingKey=" + bindingKey);
					} else if ("3.0".equals(generic) && bindingKey != null && bindingKey.length() > 0 && !bindingKey.startsWith("uddi:")) {
						throw new InvalidKeyPassedException("save_binding: bindingKey=" + bindingKey);
					} else if (bindingKey != null && bindingKey.length() > 0 && !dataStore.isBindingPublisher(bindingKey, publisherID)) {
						throw new UserMismatchException("save_binding: publisherID=" + publisherID + ", bindingKey=" + bindingKey);
					}
				} else {
					// For a domain key, the key itself may not be a key generator key. Its derived
					// generator tModel must exist and be owned by the caller. If the binding
					// already exists, it must also be the caller's. A new domain key that passes
					// these checks is kept as given.
					if (UDDIKeys.isKeyGeneratorKey(bindingKey))
						throw new InvalidKeyPassedException("save_binding: bindingKey=" + bindingKey);
					String keyGeneratorKey = UDDIKeys.getKeyGeneratorKey(bindingKey);
					if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
						logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, getClass().getName() + ": keyGeneratorKey=" + keyGeneratorKey);
					}
					if (!dataStore.isValidTModelKey(keyGeneratorKey))
						throw new InvalidKeyPassedException("save_binding: bindingKey=" + bindingKey
								+ " (keyGeneratorKey is not exist)");
					else if (!dataStore.isTModelPublisher(keyGeneratorKey, publisherID))
						throw new KeyUnavailableException("save_binding: bindingKey=" + bindingKey
										+ " (keyGeneratorKey=" + keyGeneratorKey + ")");
					else if (dataStore.isValidBindingKey(bindingKey)
							&& !dataStore.isBindingPublisher(bindingKey, publisherID)) {
						throw new UserMismatchException(
										"save_binding: publisherID=" + publisherID + ", bindingKey=" + bindingKey);
					}
				}

				CategoryBag categoryBag = binding.getCategoryBag();
				if (categoryBag != null) {
					Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
					if (keyedRefVector != null) {
						int vectorSize = keyedRefVector.size();
						if (vectorSize > 0) {
							for (int j = 0; j < vectorSize; j++) {
								KeyedReference keyedRef = (KeyedReference) keyedRefVector.elementAt(j);
								String key = keyedRef.getTModelKey();
								// A blank or whitespace-only tModel key is replaced in the
								// request's own keyed reference, so both the saved template and
								// the returned one carry the general keywords key.
								if (key == null || key.trim().length() == 0) {
									// empty <tModelKey> will be converted to
									// uddi:uddi.org:categorization:general_keywords
									keyedRef.setTModelKey("uddi:uddi.org:categorization:general_keywords");
								}
							}
						}
					}
				}

				// Description language uniqueness is checked only for 2.0 requests.
				if ("2.0".equals(generic)) {
					UDDIUtil.checkUniqueLang(binding.getDescriptionVector());
				}

			}

			// In this write pass, an existing key is deleted first so that saveBinding acts as a
			// replacement. An empty key gets a fresh UUID: bare for "2.0", and with "uddi:" in
			// front for any other generic value, including null.
			for (int i = 0; i < bindingVector.size(); i++) {
				BindingTemplate binding = (BindingTemplate) bindingVector.elementAt(i);
				String bindingKey = binding.getBindingKey();
				if (bindingKey != null && bindingKey.length() > 0) {
					dataStore.deleteBinding(bindingKey);
				} else if ("2.0".equals(generic)) {
					binding.setBindingKey(uuidgen.uuidgen());
				} else {
					binding.setBindingKey("uddi:" + uuidgen.uuidgen());
				}
				dataStore.saveBinding(binding, publisherID, null);
				// With replication on, each binding writes a change record and schedules a
				// notification. The cast means a store other than the JDBC one throws
				// ClassCastException, which the generic catch rolls back and wraps.
				if(Config.getReplicationUseProperty()){
					((JeusJDBCDataStore)dataStore).saveChangeRecordNewDataBindingTemplate(binding);
					scheduleNotifyChangeRecordsAvailable();
				}
			}
			dataStore.commit();

			// The response reuses the request's template vector, which now holds the generated
			// keys and the defaulted tModel keys. An empty vector leaves the detail's vector
			// unset.
			BindingDetail detail = new BindingDetail();
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			detail.setTruncated(false);
			if (bindingVector != null && !bindingVector.isEmpty()) {
				detail.setBindingTemplateVector(bindingVector);
			}

			return detail;
		} catch (InvalidKeyPassedException ikpex) {
			try {
				dataStore.rollback();
			} catch (Exception ignored) {
			}
			throw ikpex;
		} catch (UserMismatchException umex) {
			try {
				dataStore.rollback();
			} catch (Exception ignored) {
			}
			throw umex;
		} catch (RegistryException regex) {
			try {
				dataStore.rollback();
			} catch (Exception ignored) {
			}
			throw regex;
		} catch (Exception ex) {
			try {
				dataStore.rollback();
			} catch (Exception ignored) {
			}
			throw new RegistryException(ex);
		} finally {
			// The store is released on success and on failure alike, after commit or rollback.
			if (dataStore != null) {
				dataStore.release();
			}
		}
	}

}
