/*
 * Returns business entities for the list of business keys in a get_businessDetail request. All
 * keys are validated before any fetch: each must be non-empty and known to the data store, and for
 * "3.0" requests it must also start with "uddi:". Entities are then fetched in request order, and
 * for "3.0" their authorized name and operator are cleared before they go into the response. The
 * data store transaction is committed on success, rolled back on any exception and released in the
 * finally block.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetBusinessDetail;
import com.renmeno.juddi.datatype.response.BusinessDetail;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class GetBusinessDetailFunction extends AbstractFunction {

	private static final JeusLogger logger = (JeusLogger) (Object) JeusLogger.getLogger("jeus.uddi.function");

	public GetBusinessDetailFunction(RegistryEngine registryEngine) {
		super(registryEngine);
	}

	@Override
	public RegistryObject execute(RegistryObject regObject) throws RegistryException {

		GetBusinessDetail businessDetail = (GetBusinessDetail) regObject;

		String generic = businessDetail.getGeneric();
		AuthInfo authInfo = businessDetail.getAuthInfo();
		// The vector holds the requested business keys as Strings, read by both loops below.
		Vector accessPointVector = businessDetail.getBusinessKeyVector();
		String infoSelection = businessDetail.getInfoSelection();

		if(infoSelection == null) {
			infoSelection = InfoSelection.VISIBLE;
		}

		DataStore dataStore = DataStoreFactory.getDataStore();	
		try {

			dataStore.beginTrans();

			// if AuthInfo is required
			if("3.0".equals(generic)) {
				// When authInfo is required, getPublisher runs only to validate it. Any request
				// not marked "3.0" skips the check regardless of the property.
				String aiRequired = Config.getStringProperty("uddi.inquiry.authInfo.required", "false");
				if(aiRequired.equalsIgnoreCase("true")) {
					getPublisher(authInfo, dataStore);
				}
			}

			// Check exists or not    
			for(int i = 0; i < accessPointVector.size(); i++) {
				String businessKey = (String)accessPointVector.elementAt(i);
				if(businessKey == null || businessKey.length() == 0 || !dataStore.isValidBusinessKey(businessKey)) {
					throw new InvalidKeyPassedException("get_businessDetail: businessKey=" + businessKey);
				}

				// Key partition
				if("3.0".equals(generic)) {
					// A key the data store accepts is still rejected for "3.0" unless it starts
					// with "uddi:", so a registered key without that prefix fails the request.
					if(!businessKey.startsWith("uddi:")) {
						throw new InvalidKeyPassedException("get_businessDetail: businessKey=" + businessKey);
					}
				}
			}

			// Fetching
			Vector businessVector = new Vector();
			for(int i = 0; i < accessPointVector.size(); i++) {
				String businessKey = (String)accessPointVector.elementAt(i);
				BusinessEntity businessEntity = dataStore.fetchBusiness(businessKey, infoSelection);
				if(businessEntity != null) {

					// UDDIv3: clear these attributes
					if("3.0".equals(generic)) {
						// The fields are cleared on the fetched entity before it is added, so
						// "3.0" replies carry neither field.
						businessEntity.setAuthorizedName(null);
						businessEntity.setOperator(null);
					}

					businessVector.addElement(businessEntity);
				} else {
					// Checked 'InvalidKeyPassedException when "visible"
					if(InfoSelection.VISIBLE.equals(infoSelection)) {
						throw new InvalidKeyPassedException("get_businessDetail: businessKey=" + businessKey);
					}
				}
			}

			// The commit follows the last fetch, so a missing entity under VISIBLE rolls back the
			// whole read.
			dataStore.commit();

			BusinessDetail responseMessage = new BusinessDetail();

			responseMessage.setGeneric(generic);
			responseMessage.setOperator(Config.getOperator());
			responseMessage.setBusinessEntityVector(businessVector);

			return responseMessage;

		} catch (InvalidKeyPassedException keyex) {

			// Key errors are rolled back and rethrown unlogged. A failed rollback is swallowed so
			// the key error still reaches the caller.
			try {
				dataStore.rollback();
			} catch (Exception ignore) { }

			throw keyex;

		} catch (RegistryException regex) {

			try {
				dataStore.rollback();
			} catch (Exception ignore) { }

			if(logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, this.getClass().getName(), regex);
			}

			throw regex;

		} catch (Exception ex) {

			try {
				dataStore.rollback();
			} catch (Exception ignore) { }

			if(logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, this.getClass().getName(), ex);
			}

			// Unexpected exceptions are logged with the _9091 message and wrapped, so execute
			// declares only RegistryException.
			throw new RegistryException(ex);

		} finally {

			if(dataStore != null) {
				dataStore.release();
			}
		}
	}
}
