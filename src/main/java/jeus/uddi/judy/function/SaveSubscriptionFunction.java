package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveSubscription;
import com.renmeno.juddi.datatype.response.Subscriptions;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.error.AccountLimitExceededException;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.RequestDeniedException;
import com.renmeno.juddi.error.ResultSetTooLargeException;
import com.renmeno.juddi.error.UnsupportedException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.uuidgen.UUIDGen;
import com.renmeno.juddi.uuidgen.UUIDGenFactory;

import java.util.Vector;

import jeus.uddi.judy.error.KeyUnavailableException;
import jeus.uddi.judy.util.UDDIKeys;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * save_subscription (subscriber API)
 * 
 */
public class SaveSubscriptionFunction extends AbstractFunction {
	private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.uddi.function");

	public SaveSubscriptionFunction(RegistryEngine registry) {
		super(registry);
	}

	/**
	 * Unlike save_service, only the datastore transaction surrounds this work.
	 */
	@Override
	public RegistryObject execute(RegistryObject regObject) throws RegistryException {
		// no registry lock is taken here
		SaveSubscription request = (SaveSubscription)regObject;
		
		AuthInfo authInfo = request.getAuthInfo();
		Vector subscriptionVector = request.getSubscriptionVector();
		
		UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();
		DataStore dataStore = DataStoreFactory.getDataStore();
		
		try {
			dataStore.beginTrans();
			// validate authInfo
			Publisher publisher = getPublisher(authInfo, dataStore);
			String publisherID = publisher.getPublisherID();

			// Pre-Validation
			// If a subscription key is specified,
			// it must exist in current state, and be owned by the API caller
			// In case of subscription key does not be existed, it must be inserted
			for(int i = 0; i < subscriptionVector.size(); i++) {
				Subscription subscription = (Subscription)subscriptionVector.elementAt(i);
				
				String subscriptionKey = subscription.getSubscriptionKey();
				
				// Outside domain keys, a supplied key must start with "uddi:" whatever the request
				// version; an empty key means a new subscription.
				if(!UDDIKeys.hasDomainKey(subscriptionKey)) {
					// subscription keys must start with uddi:
					if(subscriptionKey == null ||
					   subscriptionKey.length() == 0 ||
					   subscriptionKey.startsWith("uddi:")) {
						// OK
					} else {
						throw new InvalidKeyPassedException("save_subscription: subscriptionKey=" +
							subscriptionKey);
					}

					// If a subscription key is specified
					// it must exist in current state
					if(subscriptionKey != null &&
					   subscriptionKey.length() > 0 &&
					   !dataStore.isValidSubscriptionKey(subscriptionKey)) {
						throw new InvalidKeyPassedException("save_subscription: subscriptionKey: " +
							subscriptionKey);
					}
					// If a subscription key is specified
					// and be owned by the API caller
					else if(subscriptionKey != null &&
					   subscriptionKey.length() > 0 &&
					   !dataStore.isSubscriptionPublisher(subscriptionKey, publisherID)) {
						throw new UserMismatchException("save_subscription: userID=" +
								publisherID + ", subscriptionKey: " + subscriptionKey);
					}
				} //UDDIKeys
				else {
					// a key generator key itself cannot be used as a subscription key
					if(UDDIKeys.isKeyGeneratorKey(subscriptionKey)) {
						throw new InvalidKeyPassedException("save_subscription: subscriptionKey="
								+ subscriptionKey);
					}

					// verify the key generator key of the domain key
					String keyGeneratorKey =
						UDDIKeys.getKeyGeneratorKey(subscriptionKey);
					if(logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
						logger.log(JeusMessage_UDDI._0001_LEVEL, 
								   JeusMessage_UDDI._0001, 
								   this.getClass().getName() + ": keyGeneratorKey=" + keyGeneratorKey);
					}

					// key generator key must exist
					if(!dataStore.isValidTModelKey(keyGeneratorKey))
						throw new InvalidKeyPassedException("save_subscription: subscriptionKey="
								+ subscriptionKey + " (keyGeneratorKey is not exist)");
					// the publisher must own the key generator key
					else if(!dataStore.isTModelPublisher(keyGeneratorKey, publisherID)) {
						// The publisher must own the key generator tModel even when creating a new
						// subscription under a domain key.
						throw new KeyUnavailableException("save_subscription: subscriptionKey="
								+ subscriptionKey + " (keyGeneratorKey=" + keyGeneratorKey + ")");
					}
					// if subscription is already existed,
					// then subscription owner and user should be same
					else if(dataStore.isValidSubscriptionKey(subscriptionKey) &&
							!dataStore.isSubscriptionPublisher(subscriptionKey, publisherID)) {
						throw new UserMismatchException("save_subscription: userID=" +
								publisherID + ", subscriptionKey=" + subscriptionKey);
					}
				} //UDDIKeys
			} //Pre-Validation

			// Processing
			for(int i = 0; i < subscriptionVector.size(); i++) {
				Subscription subscription = (Subscription)subscriptionVector.elementAt(i);

				// get subscriptionKey
				String subscriptionKey = subscription.getSubscriptionKey();
				// Updating with no filter keeps the stored one. The fetch must come before
				// deleteSubscription, which removes the record it reads.
				if(subscriptionKey != null && subscriptionKey.length() > 0) {
					// keep the stored filter when none is given
					if(subscription.getSubscriptionFilter() == null) {
						Subscription _subscription = dataStore.fetchSubscription(subscriptionKey);
						subscription.setSubscriptionFilter(_subscription.getSubscriptionFilter());
					}

					// delete existed subscription
					dataStore.deleteSubscription(subscriptionKey);
				} else { // if the subscriptionKey is not specified, generate a subscriptionKey
					// Generated keys always carry the "uddi:" prefix; there is no bare-UUID form
					// as in save_service.
					subscription.setSubscriptionKey("uddi:" + uuidgen.uuidgen());
				}

				// This check follows the delete, so a rejected entry relies on rollback to restore
				// the stored subscription; earlier entries in the batch are undone too.
				if(subscription.getSubscriptionFilter() == null) {
					throw new RequestDeniedException("save_subscription: SubscriptionFilter is required.");
				}
				
				dataStore.saveSubscription(subscription, publisherID);
			}
			
			dataStore.commit();
			
			Subscriptions subscriptions = new Subscriptions();
			// Returns the request's own subscription objects, carrying generated keys and
			// inherited filters. An empty request leaves the list unset.
			if(subscriptionVector != null && !subscriptionVector.isEmpty()) {
				subscriptions.setSubscriptionVector(subscriptionVector);
			}
			
			return subscriptions;
		} catch(InvalidKeyPassedException ex) {
			// These specific errors pass through after rollback without being logged; rollback
			// failures are swallowed so the original error surfaces.
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ex;
		} catch(UnsupportedException ex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ex;
		} catch(ResultSetTooLargeException ex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ex;
		} catch(AccountLimitExceededException ex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ex;
		} catch(UserMismatchException ex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ex;
		} catch(RequestDeniedException ex) {
			try { dataStore.rollback(); } catch(Exception e) { }
			throw ex;
		} catch(RegistryException regex) {
			// Any other registry error is logged before being rethrown unchanged.
			try { dataStore.rollback(); } catch(Exception e) { }
			if(logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, 
					   JeusMessage_UDDI._9006, 
					   getClass().getName(), regex);
			}
			throw regex;
		} catch(Exception ex) {
			// Non-registry exceptions, runtime ones included, are logged and wrapped in
			// RegistryException.
			try { dataStore.rollback(); } catch(Exception e) { }
			if(logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, 
					   JeusMessage_UDDI._9091, 
					   getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if(dataStore != null) {
				// Runs on every path, after commit as well as after rollback.
				dataStore.release();
			}
		}
	}
}
