/*
 * Answers a replication request for change records. It turns the requester's already-seen marks
 * into a per-node map and reads this operator's per-node high water marks from the change record
 * table. For each node it fetches every record numbered above the seen mark, up to the local mark,
 * and sorts the collected records with the change record comparator. Only after that transaction
 * is released does it attach a payload to records whose node ID equals this operator: a fetched
 * entity for new data, or just a key for hide and delete. The four private helpers each open their
 * own data store transaction to load one entity together with its operational info. Records from
 * other nodes are returned without a payload.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.datatype.TModelKey;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.ChangeRecords;
import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.request.ChangesAlreadySeen;
import jeus.uddi.judy.datatype.request.GetChangeRecords;
import jeus.uddi.judy.datatype.response.ChangeRecordDelete;
import jeus.uddi.judy.datatype.response.ChangeRecordHide;
import jeus.uddi.judy.datatype.response.ChangeRecordNewData;
import jeus.uddi.judy.datatype.response.HighWaterMarks;
import jeus.uddi.judy.datatype.response.OperationalInfo;
import jeus.uddi.judy.util.replication.ChangeRecordComparator;
import jeus.uddi.judy.util.replication.ChangeRecordConstant;
import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.uddi.judy.util.replication.ReplicationDebugUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * This class is related to <code>get_changeRecords</code> message.
 */
public class GetChangeRecordsFunction extends AbstractFunction {
	private static final JeusLogger logger =
		(JeusLogger)JeusLogger.getLogger("jeus.uddi.function");
	/**
	 * Read once when the class loads; it gates every ReplicationDebugUtil call below, so changing
	 * the property needs a reload of the class to take effect.
	 */
	private static final boolean debug = Config.getReplicationDetailProperty();

	/**
	 * Constructor.
	 *
	 * @param registry <code>RegistryEngine</code>
	 */
	public GetChangeRecordsFunction(RegistryEngine registry) {
		super(registry);
	}

	/**
	 * Process <code>get_changeRecords</code> message.
	 *
	 * @param regObject <code>RegistryObject</code>
	 * @return <code>RegistryObject</code>
	 * @exception RegistryException UDDI exception
	 */
	public RegistryObject execute(RegistryObject regObject)
		throws RegistryException {
		// These node IDs limit which nodes' high water marks are read from the change record table
		// further down.
		List<String> operatorNodeIDs =
			CommunicationGraphUtil.getInstance().getOperatorNodeIDs();
		ChangeRecords changeRecords = new ChangeRecords();
		GetChangeRecords getChangeRecords = (GetChangeRecords)regObject;
		ChangesAlreadySeen changesAlreadySeen =
			getChangeRecords.getChangesAlreadySeen();
		// Maps each node ID to the highest originating USN the requester already has; if the
		// request repeats a node ID, the later mark overwrites the earlier one.
		Map<String, Integer> changesAlreadySeenMap = new HashMap<>();
		Iterator<?> changesAlreadySeenIterator =
			changesAlreadySeen.getHighWaterMarkVector().iterator();
		while (changesAlreadySeenIterator.hasNext()) {
			HighWaterMark highWaterMark =
				(HighWaterMark)changesAlreadySeenIterator.next();
			String nodeID = highWaterMark.getNodeID();
			changesAlreadySeenMap.put(
				nodeID, (Integer)highWaterMark.getOriginatingUSN());
		}
		if (debug == true) {
			String msg =
				"[GetChangeRecordsFunction 1] " +
				"ChangesAlreadySeen of received get_changeRecords message";
			ReplicationDebugUtil.
				debugHashMap(msg, null, null, changesAlreadySeenMap);
		}
		// The data store is cast to the JDBC implementation because the change record table
		// queries exist only there; it is released in the finally block whether or not the
		// transaction commits.
		JeusJDBCDataStore jeusJDBCDataStore =
			(JeusJDBCDataStore)DataStoreFactory.getDataStore();
		try {
			jeusJDBCDataStore.beginTrans();
			// The local marks give, per node, the highest originating USN stored here, which
			// bounds how far the loop below reads for that node.
			HighWaterMarks highWaterMarks = jeusJDBCDataStore.
				getHighWaterMarksFromChangeRecordTable
					(Config.getOperator(), operatorNodeIDs);
			if (debug == true) {
				String msg =
					"[GetChangeRecordsFunction 2] HighWaterMarks of " +
					"CHANGERECORDTABLE";
				ReplicationDebugUtil.debugHighWaterMarks
					(msg, null, null, highWaterMarks);
			}
			Iterator<?> highWaterMarkIterator =
				highWaterMarks.getHighWaterMarkVector().iterator();
			while (highWaterMarkIterator.hasNext()) {
				HighWaterMark highWaterMark =
					(HighWaterMark)highWaterMarkIterator.next();
				String nodeID = highWaterMark.getNodeID();
				int originatingUSN = highWaterMark.getOriginatingUSN();
				// A node the requester did not mention is treated as seen up to 0, so all of its
				// records from USN 1 onward are sent.
				int originatingUSN_changesAlreadySeen = 0;
				if (changesAlreadySeenMap.containsKey(nodeID) == true) {
					originatingUSN_changesAlreadySeen =
						changesAlreadySeenMap.get(nodeID);
				}
				// Nothing is sent for a node when the requester is already at or past the local
				// mark.
				if (originatingUSN > originatingUSN_changesAlreadySeen) {
					// The loop reads USNs seen+1 through local inclusive; for example, seen 4 and
					// local 7 give i = 4, 5, 6 and fetch USNs 5, 6 and 7.
					for (int i = originatingUSN_changesAlreadySeen;
							i < originatingUSN; i++) {
						ChangeRecord changeRecord =
							jeusJDBCDataStore.getChangeRecordFromChangeRecordTable
								(nodeID, i+1);
						// A USN with no stored record comes back null and is skipped, so gaps in
						// the numbering produce no entry and no error.
						if (changeRecord != null) {
							changeRecords.addChangeRecord(changeRecord);
							if (debug == true) {
								String msg1 =
									"[GetChangeRecordsFunction 3] Adding " +
									"ChangeRecord in ChangeRecords to send :";
								String msg2 =
									"                             NodeID " +
									"        = '" +
									changeRecord.getChangeID().getNodeID().getValue() +
									"'";
								String msg3 =
									"                             Originating" +
									"USN = '" +
									changeRecord.getChangeID().getOriginatingUSN().getValue() +
									"'";
								ReplicationDebugUtil.debugString(msg1, msg2, msg3);
							}
						}
					}
				}
			}
			ChangeRecordComparator comparator =
				ChangeRecordComparator.getInstance();
			// Records are gathered node by node, so they are sorted here into the order the
			// comparator defines before being returned; this runs inside the transaction, before
			// commit.
			Collections.sort(changeRecords.getChangeRecordVector(), comparator);
			jeusJDBCDataStore.commit();
		} catch (RegistryException regex) {
			try {
				// A failed rollback is swallowed so that the original exception, not the rollback
				// error, reaches the caller.
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			// A RegistryException keeps its type for the caller, while any other exception is
			// wrapped in one below.
			throw regex;
		} catch (Exception ex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (jeusJDBCDataStore != null) {
				// Released on every path, so the payload helpers below must each obtain and
				// release their own data store.
				jeusJDBCDataStore.release();
			}
		}
		// Both the operator and each record's node ID are trimmed, so surrounding whitespace in
		// either does not stop a match.
		String operator = (Config.getOperator()).trim();
		Iterator<?> changeRecordIterator =
			changeRecords.getChangeRecordVector().iterator();
		while (changeRecordIterator.hasNext()) {
			ChangeRecord changeRecord =
				(ChangeRecord)changeRecordIterator.next();
			String nodeID = changeRecord.getChangeID().getNodeID().getValue();
			// Only records originating at this node are filled with their payload
			if (nodeID.trim().equals(operator)) {
				// A record whose type matches none of the constants below keeps no payload and is
				// still returned.
				int changeRecordType = changeRecord.getChangeRecordType();
				// new data: business entity
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_NEWDATA_BUSINESSENTITY_KEY) {
					changeRecordNewDataBusinessEntity(changeRecord);
				}
				// new data: business service
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_NEWDATA_BUSINESSSERVICE_KEY) {
					changeRecordNewDataBusinessService(changeRecord);
				}
				// new data: binding template
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_NEWDATA_BINDINGTEMPLATE_KEY) {
					changeRecordNewDataBindingTemplate(changeRecord);
				}
				// new data: tModel
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_NEWDATA_TMODEL_KEY) {
					changeRecordNewDataTModel(changeRecord);
				}
				// hide: tModel
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_HIDE_TMODELKEY) {
					// Hide and delete records carry only a key, rebuilt from the stored entity key
					// string, so these branches never touch the data store.
					String tmodelKeyString =
						changeRecord.getChangeRecordEntityKey();
					TModelKey tmodelKey = new TModelKey(tmodelKeyString);
					ChangeRecordHide changeRecordHide =
						new ChangeRecordHide();
					changeRecordHide.setTModelKey(tmodelKey);
					changeRecord.setChangeRecordHide(changeRecordHide);
				}
				// delete: business entity
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_DELETE_BUSINESSKEY) {
					String businessKeyString =
						changeRecord.getChangeRecordEntityKey();
					BusinessKey businessKey = new BusinessKey(businessKeyString);
					ChangeRecordDelete changeRecordDelete =
						new ChangeRecordDelete();
					changeRecordDelete.setBusinessKey(businessKey);
					changeRecord.setChangeRecordDelete(changeRecordDelete);
				}
				// delete: tModel
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_DELETE_TMODELKEY) {
					String tmodelKeyString =
						changeRecord.getChangeRecordEntityKey();
					TModelKey tmodelKey = new TModelKey(tmodelKeyString);
					ChangeRecordDelete changeRecordDelete =
						new ChangeRecordDelete();
					changeRecordDelete.setTModelKey(tmodelKey);
					changeRecord.setChangeRecordDelete(changeRecordDelete);
				}
				// delete: business service
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_DELETE_SERVICEKEY) {
					String serviceKeyString =
						changeRecord.getChangeRecordEntityKey();
					ServiceKey serviceKey = new ServiceKey(serviceKeyString);
					ChangeRecordDelete changeRecordDelete =
						new ChangeRecordDelete();
					changeRecordDelete.setServiceKey(serviceKey);
					changeRecord.setChangeRecordDelete(changeRecordDelete);
				}
				// delete: binding template
				if (changeRecordType == ChangeRecordConstant.CHANGERECORD_DELETE_BINDINGKEY) {
					String bindingKeyString =
						changeRecord.getChangeRecordEntityKey();
					BindingKey bindingKey = new BindingKey(bindingKeyString);
					ChangeRecordDelete changeRecordDelete =
						new ChangeRecordDelete();
					changeRecordDelete.setBindingKey(bindingKey);
					changeRecord.setChangeRecordDelete(changeRecordDelete);
				}
			}
		}
		// May be empty when the requester is up to date on every node; records are in comparator
		// order and only local ones carry payloads.
		return changeRecords;
	}

	/**
	 * Get data of new business entity.
	 *
	 * @param changeRecord <code>ChangeRecord</code>
	 * @exception RegistryException UDDI exception
	 */
	private void changeRecordNewDataBusinessEntity(ChangeRecord changeRecord)
		throws RegistryException {
		// The stored entity key selects both the business entity and its operational info, which
		// are read together in one transaction.
		String businessKey = changeRecord.getChangeRecordEntityKey();
		BusinessEntity businessEntity = null;
		OperationalInfo operationalInfo = null;
		JeusJDBCDataStore jeusJDBCDataStore =
			(JeusJDBCDataStore)DataStoreFactory.getDataStore();
		try {
			jeusJDBCDataStore.beginTrans();
			businessEntity = jeusJDBCDataStore.fetchBusiness(businessKey);
			operationalInfo =
				jeusJDBCDataStore.getOperationalInfo(businessKey);
			jeusJDBCDataStore.commit();
		} catch (RegistryException regex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			// The record is left without new data when either lookup fails, because the exception
			// leaves before the payload is built.
			throw regex;
		} catch (Exception ex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (jeusJDBCDataStore != null) {
				jeusJDBCDataStore.release();
			}
		}
		// Built only after the data store is released, so building the payload does no further
		// database work.
		ChangeRecordNewData changeRecordNewData =
			new ChangeRecordNewData();
		changeRecordNewData.setBusinessEntity(businessEntity);
		changeRecordNewData.setOperationalInfo(operationalInfo);
		changeRecord.setChangeRecordNewData(changeRecordNewData);
	}

	/**
	 * Get data of new business service.
	 *
	 * @param changeRecord <code>ChangeRecord</code>
	 * @exception RegistryException UDDI exception
	 */
	private void changeRecordNewDataBusinessService(ChangeRecord changeRecord)
		throws RegistryException {
		// The stored entity key is used as the service key for both the service fetch and the
		// operational info lookup.
		String serviceKey = changeRecord.getChangeRecordEntityKey();
		BusinessService businessService = null;
		OperationalInfo operationalInfo = null;
		JeusJDBCDataStore jeusJDBCDataStore =
			(JeusJDBCDataStore)DataStoreFactory.getDataStore();
		try {
			jeusJDBCDataStore.beginTrans();
			businessService = jeusJDBCDataStore.fetchService(serviceKey);
			operationalInfo =
				jeusJDBCDataStore.getOperationalInfo(serviceKey);
			jeusJDBCDataStore.commit();
		} catch (RegistryException regex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			throw regex;
		} catch (Exception ex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (jeusJDBCDataStore != null) {
				jeusJDBCDataStore.release();
			}
		}
		// The payload pairs the service with its operational info and replaces any new data the
		// record held before.
		ChangeRecordNewData changeRecordNewData =
			new ChangeRecordNewData();
		changeRecordNewData.setBusinessService(businessService);
		changeRecordNewData.setOperationalInfo(operationalInfo);
		changeRecord.setChangeRecordNewData(changeRecordNewData);
	}

	/**
	 * Get data of new binding template.
	 *
	 * @param changeRecord <code>ChangeRecord</code>
	 * @exception RegistryException UDDI exception
	 */
	private void changeRecordNewDataBindingTemplate(ChangeRecord changeRecord)
		throws RegistryException {
		// The stored entity key is used as the binding key for both the binding template fetch and
		// the operational info lookup.
		String bindingKey = changeRecord.getChangeRecordEntityKey();
		BindingTemplate bindingTemplate = null;
		OperationalInfo operationalInfo = null;
		JeusJDBCDataStore jeusJDBCDataStore =
			(JeusJDBCDataStore)DataStoreFactory.getDataStore();
		try {
			jeusJDBCDataStore.beginTrans();
			bindingTemplate = jeusJDBCDataStore.fetchBinding(bindingKey);
			operationalInfo =
				jeusJDBCDataStore.getOperationalInfo(bindingKey);
			jeusJDBCDataStore.commit();
		} catch (RegistryException regex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			throw regex;
		} catch (Exception ex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (jeusJDBCDataStore != null) {
				jeusJDBCDataStore.release();
			}
		}
		// The payload pairs the binding template with its operational info; on a failed lookup,
		// the exception skips this step.
		ChangeRecordNewData changeRecordNewData =
			new ChangeRecordNewData();
		changeRecordNewData.setBindingTemplate(bindingTemplate);
		changeRecordNewData.setOperationalInfo(operationalInfo);
		changeRecord.setChangeRecordNewData(changeRecordNewData);
	}

	/**
	 * Get data of new TModel.
	 *
	 * @param changeRecord <code>ChangeRecord</code>
	 * @exception RegistryException UDDI exception
	 */
	private void changeRecordNewDataTModel(ChangeRecord changeRecord)
		throws RegistryException {
		// The stored entity key is used as the tModel key for both the tModel fetch and the
		// operational info lookup.
		String tmodelKey = changeRecord.getChangeRecordEntityKey();
		TModel tmodel = null;
		OperationalInfo operationalInfo = null;
		JeusJDBCDataStore jeusJDBCDataStore =
			(JeusJDBCDataStore)DataStoreFactory.getDataStore();
		try {
			jeusJDBCDataStore.beginTrans();
			tmodel = jeusJDBCDataStore.fetchTModel(tmodelKey);
			operationalInfo =
				jeusJDBCDataStore.getOperationalInfo(tmodelKey);
			jeusJDBCDataStore.commit();
		} catch (RegistryException regex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			throw regex;
		} catch (Exception ex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (jeusJDBCDataStore != null) {
				jeusJDBCDataStore.release();
			}
		}
		// The payload pairs the tModel with its operational info and is attached to the same
		// record that was passed in.
		ChangeRecordNewData changeRecordNewData =
			new ChangeRecordNewData();
		changeRecordNewData.setTModel(tmodel);
		changeRecordNewData.setOperationalInfo(operationalInfo);
		changeRecord.setChangeRecordNewData(changeRecordNewData);
	}
}
