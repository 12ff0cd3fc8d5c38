/*
 * Answers a request for operational info on a list of entity keys. When the inquiry authInfo
 * property is set, it first checks the caller's authInfo. It then validates every key before
 * looking any up, and fetches one OperationalInfo per key, in request order, within one
 * transaction. An empty key list gives an OperationalInfos with no vector set. Failures roll back,
 * are logged and are rethrown as RegistryException, and the data store is released in finally.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.request.GetOperationalInfo;
import jeus.uddi.judy.datatype.response.OperationalInfos;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * This class is related to <code>get_operationalInfo</code> message.
 */
public class GetOperationalInfoFunction extends AbstractFunction {
	private static final JeusLogger logger =
		(JeusLogger)JeusLogger.getLogger("jeus.uddi.function");

	/**
	 * Constructor.
	 *
	 * @param registry <code>RegistryEngine</code>
	 */
	public GetOperationalInfoFunction(RegistryEngine registry) {
		super(registry);
	}

	/**
	 * Process <code>get_operationalInfo</code> message.
	 *
	 * @param regObject <code>RegistryObject</code>
	 * @return <code>RegistryObject</code>
	 * @exception RegistryException UDDI exception
	 */
	public RegistryObject execute(RegistryObject regObject)
		throws RegistryException {
		GetOperationalInfo request = (GetOperationalInfo)regObject;

		AuthInfo authInfo = request.getAuthInfo();
		Vector keyVector = request.getEntityKeyVector();

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();

			// The check is off by default and runs only when the property equals "true", in any
			// letter case; the publisher that getPublisher returns is discarded.
			if (Config.getStringProperty
					("uddi.inquiry.authInfo.required", "false").
					equalsIgnoreCase("true")) {
				getPublisher(authInfo, dataStore);
			}

			// Every key is validated before any lookup, so one bad key fails the whole request.
			// For example, keys ["a", ""] throw InvalidKeyPassedException naming the empty key
			// without fetching anything for "a".
			for (int i = 0; i < keyVector.size(); i++) {
				String entityKey = (String)keyVector.elementAt(i);
				// Null and empty keys are rejected before isValidEntityKey is reached, so that
				// method never sees them.
				if (entityKey == null || entityKey.length() == 0 ||
					!dataStore.isValidEntityKey(entityKey)) {
					throw new InvalidKeyPassedException
						("get_operationalInfo: entityKey: " + entityKey);
				}
			}

			Vector operationalInfoVector = null;

			// The result vector is created only when keys were sent, and its entries follow the
			// order of the request keys.
			if (keyVector.size() > 0) {
				operationalInfoVector = new Vector<>(keyVector.size());
				for (int i = 0; i < keyVector.size(); i++) {
					String entityKey = (String)keyVector.elementAt(i);
					operationalInfoVector.add
						(dataStore.getOperationalInfo(entityKey));
				}
			}

			dataStore.commit();

			OperationalInfos operationalInfos = new OperationalInfos();
			if (operationalInfoVector != null) {
				operationalInfos.setOperationalInfoVector(operationalInfoVector);
			}

			// Returning from inside the try still runs the finally block, so the data store is
			// released after commit.
			return operationalInfos;

		} catch (RegistryException regex) {
			try {
				dataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			throw regex;
		} catch (Exception ex) {
			try {
				dataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (dataStore != null) {
				dataStore.release();
			}
		}
	}
}
