/*
 * Handles a save_service request by storing each submitted business service under the registry
 * lock in a single datastore transaction. After authenticating the publisher, a first pass checks
 * every service's business key, ownership, signature state and service key, and fills in defaults;
 * only if all pass does a second pass delete any replaced service, assign new keys and save. The
 * transaction is committed once at the end and the same service objects are returned in a
 * ServiceDetail. Any failure rolls back the whole batch, so no service in the request is saved
 * unless all are.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveService;
import com.renmeno.juddi.datatype.response.ServiceDetail;
import com.renmeno.juddi.datatype.service.BusinessService;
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

/**
 * save_service (publisher API)
 * 
 */
public class SaveServiceFunction extends AbstractFunction {
	private static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.uddi.function");

	public SaveServiceFunction(RegistryEngine registry) {
		super(registry);
	}

	/**
	 * Serializes saves with other functions sharing the registry lock; if the thread is
	 * interrupted while waiting, nothing is saved and null is returned instead of a detail.
	 */
	@Override
	public RegistryObject execute(RegistryObject regObject) throws RegistryException {
		// wrap the transaction in the registry lock
		ReentrantLock lock = registry.getLock();
		try {
			lock.lockInterruptibly();
			return executeLocked(regObject);
		} catch (InterruptedException e) {
			return null;
		} finally {
			// lockInterruptibly can throw before the lock is acquired, so unlocking
			// unconditionally would raise IllegalMonitorStateException.
			if (lock.isHeldByCurrentThread()) {
				lock.unlock();
			}
		}
	}

	/**
	 * Does the transactional work assuming the caller already holds the registry lock, as execute
	 * arranges.
	 */
	public RegistryObject executeLocked(RegistryObject regObject) throws RegistryException {
		SaveService request = (SaveService)regObject;

		String generic = request.getGeneric();
		AuthInfo authInfo = request.getAuthInfo();
		Vector serviceVector = request.getBusinessServiceVector();

		UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();
		DataStore dataStore = DataStoreFactory.getDataStore();

		try {
			dataStore.beginTrans();
			Publisher publisher = getPublisher(authInfo, dataStore);
			String publisherID = publisher.getPublisherID();

			// Pre-Validation
			for(int i = 0; i < serviceVector.size(); i++) {
				BusinessService service = (BusinessService)serviceVector.elementAt(i);

				// The owning business must exist and belong to the publisher
				String businessKey = service.getBusinessKey();
				String serviceKey = service.getServiceKey();
				
				// A missing, empty or unknown business key fails first; because of the else-if,
				// the v3 prefix check only runs on a key the store already knows.
				if(businessKey == null || businessKey.length() == 0 ||
				   !dataStore.isValidBusinessKey(businessKey)) {
					throw new InvalidKeyPassedException("save_service: businessKey=" +
						businessKey);
				}
				// v3 business keys must start with uddi:
				else if("3.0".equals(generic) && !businessKey.startsWith("uddi:")) {
					throw new InvalidKeyPassedException("save_service: businessKey=" +
						businessKey);
				}

				if(!dataStore.isBusinessPublisher(businessKey, publisherID)) {
					throw new UserMismatchException("save_service: userID=" +
						publisherID + ", businessKey=" + businessKey);
				}
				
				// Services cannot be added to a business whose stored entity carries a signature.
				if (dataStore.hasSignature(businessKey)) {
					throw new UnvalidatableException("SHOULD avoid inserting elements into " +
													 "published signed businessEntity as doing " +
													 "so likely invalidates the signature");
				}
				
				// Keys for which hasDomainKey is false go through the plain-key checks; the else
				// branch validates them against a key generator tModel instead.
				if(!UDDIKeys.hasDomainKey(serviceKey)) {
					// v3 service keys must start with uddi:
					if("3.0".equals(generic)) {
						// Under 3.0 a null or empty key is allowed because one is generated later;
						// a non-empty key such as "abc-123" is rejected here, while under 2.0 it
						// skips this check.
						if(serviceKey == null ||
						   serviceKey.length() == 0 ||
						   serviceKey.startsWith("uddi:")) {
							// OK
						} else {
							throw new InvalidKeyPassedException("save_service: serviceKey=" +
								serviceKey);
						}
					}
					
					// If service key is specified, it must be in registry
					if(serviceKey != null &&
					   serviceKey.length() > 0 &&
					   !dataStore.isValidServiceKey(serviceKey)) {
						// A supplied plain key is always an update, so it must already exist and
						// belong to the caller.
						throw new InvalidKeyPassedException("save_service: serviceKey=" +
							serviceKey);
					}
					// the user has the privilege to update the service
					else if(serviceKey != null &&
					   serviceKey.length() > 0 &&
					   !dataStore.isServicePublisher(serviceKey, publisherID)) {
						throw new UserMismatchException("save_service: userID=" +
								publisherID + ", serviceKey=" + serviceKey);
					}
				} //UDDIKey
				else {
					// a key generator key itself cannot be used as a service key
					if(UDDIKeys.isKeyGeneratorKey(serviceKey)) {
						// A key generator key names the generator itself and is refused as a
						// service key.
						throw new InvalidKeyPassedException("save_service: serviceKey=" +
							serviceKey);
					}

					// verify the key generator key of the domain key
					String keyGeneratorKey = UDDIKeys.getKeyGeneratorKey(serviceKey);
					if(logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
						logger.log(JeusMessage_UDDI._0001_LEVEL, 
								   JeusMessage_UDDI._0001, 
								   this.getClass().getName() + ": keyGeneratorKey=" + keyGeneratorKey);
					}

					// key generator key must exist
					if(!dataStore.isValidTModelKey(keyGeneratorKey))
						throw new InvalidKeyPassedException("save_service: serviceKey=" +
							serviceKey + " (keyGeneratorKey is not exist)");
					// the publisher must own the key generator key
					else if(!dataStore.isTModelPublisher(keyGeneratorKey, publisherID)) {
						// Publishing under a domain key requires the caller to own that domain's
						// generator tModel.
						throw new KeyUnavailableException("serviceKey=" + serviceKey +
							" (keyGeneratorKey=" + keyGeneratorKey + ")");
					}
					// if service is already existed,
					// then serviceKey owner and user should be same
					else if(dataStore.isValidServiceKey(serviceKey) &&
							!dataStore.isServicePublisher(serviceKey, publisherID)) {
						// A domain key may create a new service, but if it already exists the
						// caller must own it.
						throw new UserMismatchException("save_service: userID=" +
								publisherID + ", serviceKey=" + serviceKey);
						
					}
				} //UDDIKey


				// keyed references without a tModelKey default to general keywords
				CategoryBag categoryBag = service.getCategoryBag();
				// Missing or blank tModelKeys are rewritten in place on the request's own objects,
				// so the returned detail shows the general_keywords default.
				if(categoryBag != null) {
					Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
					if(keyedRefVector != null) {
						int vectorSize = keyedRefVector.size();
						if(vectorSize > 0) {
							for(int j = 0; j < vectorSize; j++) {
								KeyedReference keyedRef = 
									(KeyedReference)keyedRefVector.elementAt(j);
								String key = keyedRef.getTModelKey();
								if(key == null || key.trim().length() == 0) {
									keyedRef.setTModelKey(
									"uddi:uddi.org:categorization:general_keywords"
									);
								}
							}
						}
					}
				}
		
				// The unique xml:lang check on names and descriptions applies only to version 2.0
				// requests.
				if("2.0".equals(generic)) {
					// xml:lang attributes within siblings must be unique
					UDDIUtil.checkUniqueLang(service.getNameVector());
					UDDIUtil.checkUniqueLang(service.getDescriptionVector());				
				}
			}
		
			// Processing
			for(int i = 0; i < serviceVector.size(); i++) {
				// Runs only after every service passed validation, so no delete or save happens
				// for a batch with an invalid entry.
				BusinessService service = (BusinessService)serviceVector.elementAt(i);
				
				String serviceKey = service.getServiceKey();
				// An existing service is replaced by deleting it and saving the submitted copy
				// under the same key.
				if(serviceKey != null && serviceKey.length() > 0) {
					// an existing service is replaced
					dataStore.deleteService(serviceKey);
				} else { //if service is new, then generate new serviceKey
					// 2.0 uses the raw UUID; other versions prefix it, so a generated value X
					// becomes the key "uddi:X".
					if("2.0".equals(generic)) {
						service.setServiceKey(uuidgen.uuidgen());
					} else {
						service.setServiceKey("uddi:" + uuidgen.uuidgen());
					}
				}
				
				dataStore.saveService(service, publisherID, null);
				
				// With replication on, each saved service gets a change record and a notification
				// is scheduled; this relies on the store being a JeusJDBCDataStore.
				if(Config.getReplicationUseProperty()) {
					((JeusJDBCDataStore)dataStore).saveChangeRecordNewDataBusinessService(service);
					scheduleNotifyChangeRecordsAvailable();
				}
			}
			
			// A single commit covers every service in the request.
			dataStore.commit();
			
			ServiceDetail detail = new ServiceDetail();
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			detail.setTruncated(false);
			
			// An empty request leaves the detail's service vector unset.
			if(serviceVector != null && !serviceVector.isEmpty()) {
				detail.setBusinessServiceVector(serviceVector);
			}
			
			return detail;
		} catch(InvalidKeyPassedException ikpex) {
			// Rollback errors are swallowed so the original exception reaches the caller.
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ikpex;
		} catch(UserMismatchException umex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw umex;
		} catch(RegistryException regex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw regex;
		} catch(Exception ex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			// Failures that are not registry errors are wrapped so callers only see
			// RegistryException.
			throw new RegistryException(ex);
		} finally {
			// The datastore is released on every path, including success and rethrown errors.
			if(dataStore != null) {
				dataStore.release();
			}
		}
	}
}
