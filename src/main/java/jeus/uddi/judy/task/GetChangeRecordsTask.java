/*
 * Pulls UDDI replication changes from a neighbouring node and applies them to the local registry.
 * Under the registry engine's lock, run asks each adjacent node of the communication graph for its
 * high water marks over SOAP and stops at the first that answers with a non-empty set. It compares
 * those marks with the ones held in the local change-record table. When the neighbour is ahead, it
 * sends get_changeRecords, applies each returned record through one handler per payload kind,
 * stores the record, and sends back a changeRecords message acknowledging the applied ones. Every
 * run that gets the lock ends by scheduling a fresh task on the engine's timer, and each database
 * step obtains, commits or rolls back, and releases its own data store.
 */
package jeus.uddi.judy.task;

import static jeus.util.message.JeusMessage_UDDI._0001;
import static jeus.util.message.JeusMessage_UDDI._0001_LEVEL;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.datatype.TModelKey;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.handler.IHandler;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.ChangeRecords;
import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.request.ChangesAlreadySeen;
import jeus.uddi.judy.datatype.request.RequestingNode;
import jeus.uddi.judy.datatype.response.AcknowledgedChange;
import jeus.uddi.judy.datatype.response.ChangeID;
import jeus.uddi.judy.datatype.response.ChangeRecordAcknowledgement;
import jeus.uddi.judy.datatype.response.ChangeRecordDelete;
import jeus.uddi.judy.datatype.response.ChangeRecordDeleteAssertion;
import jeus.uddi.judy.datatype.response.ChangeRecordHide;
import jeus.uddi.judy.datatype.response.ChangeRecordNewData;
import jeus.uddi.judy.datatype.response.ChangeRecordPublisherAssertion;
import jeus.uddi.judy.datatype.response.HighWaterMarks;
import jeus.uddi.judy.datatype.response.NodeID;
import jeus.uddi.judy.datatype.response.OperationalInfo;
import jeus.uddi.judy.datatype.response.OriginatingUSN;
import jeus.uddi.judy.registry.RegistryServlet;
import jeus.uddi.judy.util.replication.ChangeRecordConstant;
import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.uddi.judy.util.replication.InvokeWebservice;
import jeus.uddi.judy.util.replication.ReplicationDebugUtil;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.xmlbinding.v3.replication.Operator;
import jeus.util.logging.JeusLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Scheduled with a single delay: at the end of each run it schedules a successor obtained from the
 * registry engine, so the replication cycle continues as a chain of tasks.
 */
public class GetChangeRecordsTask extends TimerTask {

	/* logger */
	private static final JeusLogger logger =
		(JeusLogger) JeusLogger.getLogger("jeus.uddi.judy.task");
	/**
	 * Read once when the class loads; when true, the three checkpoints tagged
	 * [GetChangeRecordsTask 1], 2 and 3 dump high water marks through ReplicationDebugUtil.
	 */
	private static final boolean debug =
				Config.getReplicationDetailProperty();
	
	/* common resources */
		private static RegistryEngine registryEngine = 
					RegistryServlet.getRegistry();
		
	/**
	 * Records whether this instance was created as the long- or short-term variant; runLocked asks
	 * the engine for getGetChangeRecordsTask(true) whatever this flag holds.
	 */
	private boolean isLongTermTask;
	
	/* Constructor */
		public GetChangeRecordsTask(boolean isLongTermTask) {
			this.isLongTermTask = isLongTermTask;
		}
		
		
	/* Override */
		@Override
		public void run() {
			
			// The lock comes from the registry engine, so this task is serialized with any other
			// code taking that engine's lock, and it is held across all the network calls and
			// database updates of the run.
			ReentrantLock lock = registryEngine.getLock();
			
			try {
				// lockInterruptibly lets a waiting thread be stopped by an interrupt; an interrupt
				// before acquisition returns without running and, since runLocked never starts,
				// without scheduling a successor.
				lock.lockInterruptibly();
				runLocked();
			} catch (InterruptedException e) {
				return;
			} finally {
				// The isHeldByCurrentThread check keeps unlock from throwing
				// IllegalMonitorStateException when lockInterruptibly failed before the lock was
				// taken.
				if(lock.isHeldByCurrentThread()) lock.unlock();
			}
		
		}
		
		
		/**
		 * Expects the engine lock to be held by the caller; run is its only caller.
		 */
		private void runLocked() {
					if(logger.isLoggable(_0001_LEVEL))
				logger.log(
					_0001_LEVEL,
					_0001,		
					"Run "+this.getClass().getName());
			
			/*
			 * For each adjacent node,
			 * make and marshall messages(get_highWaterMarks),
			 * invoke web-services,
			 * receive and unmarshall messages(highWaterMarks).
			 * Stop at the first node that answers with highWaterMarks.
			 */
			Iterator<Operator> adjacentNodes =
				CommunicationGraphUtil.getInstance().
						getAdjacentNodeList().iterator();
			
			
			// Nodes are tried in the order the communication graph lists them; a node whose call
			// failed yields null and is skipped, as is one answering with no marks, so only the
			// first usable node is synchronised with in a run.
			while(adjacentNodes.hasNext()) {
					Operator adjacentNode = adjacentNodes.next();
					HighWaterMarks	 highWaterMarks = 
						sendGetHighWaterMarks(adjacentNode);
					
					// Runs before the null check, so nodes that did not answer are also reported
					// in debug mode.
					if(debug) {
						String msg0 = "[GetChangeRecordsTask 1]"+
											" HighWaterMarks of Adjacent Node";
						String msg1 = "";
						if(isLongTermTask) 
							msg1 = "(This is LONG -TERM TASK."+
										new Date() + ")";
						else
							msg1 = "(This is SHORT-TERM TASK."+
									new Date() + ")";
						
						String msg2 = "adjacent NodeID : "+
													adjacentNode.getOperatorNodeID()+
										"\nadjacent Node URL: "+
										adjacentNode.getSoapReplicationURL();
						
						ReplicationDebugUtil.debugHighWaterMarks(msg0, msg1, msg2, highWaterMarks);
					}
					
					if (highWaterMarks == null) 
						continue;
					
					// Checked separately because a response can unmarshal to a HighWaterMarks with
					// no entries; such a node has nothing to compare, so the next node is tried.
					Vector<HighWaterMark> highWaterMarkVector = 
								highWaterMarks.getHighWaterMarkVector();
					if(highWaterMarkVector == null || 
								highWaterMarkVector.size() <= 0) 
						continue;
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Successfully received highWaterMarks message from '"+
							highWaterMarks.getNodeID()+"'.");
					
					/*
					 * Invoke get_ChangeRecords 
					 * only if my node has fewer changes than the node
					 * on the communication graph to which 
					 * my node sent the get_highWaterMarks request
					 */
					getChangeRecords(highWaterMarks);
					
					// Leaves the loop after the first node with marks whether or not
					// getChangeRecords succeeded; its boolean result is not examined here.
					break;
				}
			
			/*
			 * Cancel previous get_ChangeRecords task,
			 * and then schedule another task.
			 */
			
			registryEngine.cancelGetChangeRecordsTask();
			// Reached on every run that held the lock, even when no node answered, so the cycle
			// keeps going; the successor waits for Config's maximum-time-to-get-changes setting
			// before it runs.
			registryEngine.getTaskTimer().schedule(
					registryEngine.getGetChangeRecordsTask(true),
					Config.getReplicationMaximumTimeToGetChangesProperty()
			);

			
		}
		
		
		/*
		 * SOAP invocation
		 */
		private HighWaterMarks sendGetHighWaterMarks(
													Operator adjacentNode) {
			// SOAP invocation
				try {
					// Any exception, from building the request, the SOAP call, unmarshalling, or
					// setting the node ID on a null result, is printed and turned into a null
					// return, which runLocked treats as "try the next node".
					String soapReplicationURL = 
						adjacentNode.getSoapReplicationURL();
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Invoking get_highWaterMarks message to '"+
							soapReplicationURL+"'.");
					
					Document getHighWaterMarksDocument =
						makeGetHighWaterMarkDocument();
					
					// Null here only when the XML parser could not be configured.
					if(getHighWaterMarksDocument == null) return null;
					
					SOAPMessage getHighWaterMarksMessage = 
						InvokeWebservice.invoke(
								soapReplicationURL,
								getHighWaterMarksDocument
								);
					
					/*
					 * Unmarshall 
					 */
					HighWaterMarks highWaterMarks = 
						unmarshallHighWaterMarksSoapMessage(getHighWaterMarksMessage);
					
					// Set NodeID on the highWaterMarks
					highWaterMarks.setNodeID(
							adjacentNode.getOperatorNodeID());
					
					// The node ID set above comes from the graph rather than from the response;
					// getChangeRecords later resolves it back to this node's replication URL.
					return highWaterMarks;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
		}
		
		
		/**
		 * The request is a bare get_highWaterMarks element in the urn:uddi-org:repl_v3 namespace
		 * with no children; a ParserConfigurationException becomes null.
		 */
		private Document makeGetHighWaterMarkDocument() {
		// Builds a DOM Document that is a get_highWaterMarks
			try {
				Document document = XMLUtils.createDocument();
				
				Element nowElement = document.createElementNS(
						"urn:uddi-org:repl_v3",
						"get_highWaterMarks"
						);
				
				document.appendChild(nowElement);
				
				return document;
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				return null;
			}
		}
		
		/**
		 * The response element is taken as the first child of the SOAP body and cast directly, so
		 * that child must be the element itself; the handler registered under the HighWaterMarks
		 * class name turns it into the object.
		 */
		private HighWaterMarks unmarshallHighWaterMarksSoapMessage(
											SOAPMessage soapMessage) 
									throws SOAPException 
		{
			Element highWaterMarksElement = 
				(Element)soapMessage.
								getSOAPBody().
								getFirstChild();
			
			HandlerMaker maker = HandlerMaker.getInstance();
			IHandler highWaterMarksHandler = 
				maker.lookup(HighWaterMarks.class.getName());
			HighWaterMarks	highWaterMarks = 
				(HighWaterMarks) highWaterMarksHandler.unmarshal(
												highWaterMarksElement);
			
			return highWaterMarks;
		}
		

		/**
		 * Returns true only when the neighbour was ahead and the whole fetch, apply and
		 * acknowledge exchange finished without an exception; false covers both "nothing to fetch"
		 * and failures.
		 */
		private boolean getChangeRecords(
				HighWaterMarks highWaterMarksFromAdjacentNode
		) {
			boolean success = false;
			HighWaterMarks highWaterMarksFromChangeRecord = null;
			// Operator NodeIDs to compare
			List<String> operatorNodeIDs = 
				CommunicationGraphUtil.getInstance().
								getOperatorNodeIDs();
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore)DataStoreFactory.getDataStore();
			
			try {
				ds.beginTrans();
				// Local marks are read for this node's operator ID and the graph's operator node
				// IDs in a short transaction; on a RegistryException it is rolled back, the
				// message logged, and the null result ends the method below.
				highWaterMarksFromChangeRecord = 
					ds.getHighWaterMarksFromChangeRecordTable(
							Config.getOperator(),
							operatorNodeIDs
					);
				if(debug) {
					String msg = "[GetChangeRecordsTask 2]"+
										" HighWaterMarks from CHANGERECORDTABLE";
					
					ReplicationDebugUtil.debugHighWaterMarks(msg, null, null, highWaterMarksFromChangeRecord);
				}
				
				ds.commit();
			} catch (RegistryException e) {
				try {
					ds.rollback();
				} catch (RegistryException re) {
				}
				
				if(logger.isLoggable(_0001_LEVEL))
					logger.log(
						_0001_LEVEL,
						_0001,		
						e.getMessage());
			} finally {
				if (ds != null)
					ds.release();
			}
			
			// Without local marks there is nothing to compare or to send as changesAlreadySeen, so
			// the exchange is skipped and false returned.
			if(highWaterMarksFromChangeRecord == null)
				return success;
			
			/*
			 *  Compare highWaterMarks from adjacentNode
			 *  with those from my changeRecord table.
			 *  If adjacentNode has more data, get ChangeRecord info
			 *  and save it in ChangeRecord table.
			 */
			boolean isNeedToGetChangeRecord = 
				compareHWMs(
						highWaterMarksFromAdjacentNode,
						highWaterMarksFromChangeRecord
				);
			
			// SOAP invocation
			if(isNeedToGetChangeRecord) {
				try {
					String nodeID = 
						highWaterMarksFromAdjacentNode.getNodeID();
					// The URL is looked up by the node ID that sendGetHighWaterMarks stored, so
					// the records are requested from the same node that reported the marks.
					String soapReplicationURL =
						CommunicationGraphUtil.getInstance().
						retrieveOperator(nodeID).
						getSoapReplicationURL();
					
					ChangeRecords changeRecords = null;
					
					// The request carries the local marks read above, telling the neighbour which
					// changes this node already holds.
					Document getChangeRecordDocument =
						makeGetChangeRecordDocument(
								highWaterMarksFromChangeRecord
						);

					
					
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Invoking get_changeRecords message to '"+
							soapReplicationURL+"'.");
					
					SOAPMessage getChangeRecordsMessage = 
						InvokeWebservice.invoke(
								soapReplicationURL,
								getChangeRecordDocument
								);
					
					/*
					 * Unmarshall
					 */
					changeRecords = 
						unmarshallChangeRecordsSoapMessage(
								getChangeRecordsMessage
						);
					
					/*
					 * Save changeRecords to CHANGERECORDTABLE
					 * and also to ENITITY TABLE
					 */
					HighWaterMarks highWaterMarks = null;
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Successfully received changeRecords message from '"+
							nodeID+"'.");
					/*
					 * Modify DB 
					 * returns the highWaterMarks
					 * of the processed changeRecords
					 */
					highWaterMarks = modifyDB(changeRecords);
					
					if(debug) {
						String msg = "[GetChangeRecordsTask 3]"+
											" Acknowledged HighWaterMarks"+
											" after processing ChangeRecords";
						
						ReplicationDebugUtil.debugHighWaterMarks(msg, null, null, highWaterMarks);
					}
					
					// Only records that modifyDB applied appear in these marks, so the
					// acknowledgement names exactly those; records no handler applied are absent.
					Document changeRecordAcknowledgmentDocument =
						makeChangeRecordAcknowledgmentDocument(highWaterMarks);
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Invoking changeRecordAcknowledgement to '"+
							soapReplicationURL+"'.");
					
					// The reply to the acknowledgement is not read; success is set only after this
					// call returns normally.
					InvokeWebservice.invoke(
							soapReplicationURL,
							changeRecordAcknowledgmentDocument
							);
					success = true;
				} catch (Exception e) {
					// Any exception from the URL lookup, the SOAP calls, unmarshalling or document
					// building lands here; records already committed by modifyDB stay committed,
					// and success remains false.
					e.printStackTrace();
				}
			} else {
				if(logger.isLoggable(_0001_LEVEL))
					logger.log(
						_0001_LEVEL,
						_0001,		
						"No need to invoke get_changeRecords message.");
			}
			
			return success;
		}
		
		
		/**
		 * Builds a changeRecords document with one changeRecord per mark, each carrying a
		 * changeRecordAcknowledgement for that mark's node ID and USN. For marks {A:7, B:3} the
		 * root gets two children acknowledging A/7 and B/3, and an empty vector gives an empty
		 * root. The handler registered for ChangeRecord marshals each child into the root.
		 */
		private Document makeChangeRecordAcknowledgmentDocument(
									HighWaterMarks highWaterMarks)
								throws ParserConfigurationException {
			Document document = XMLUtils.createDocument();
			
			// root element
				Element changeRecordsElement = 
					document.createElementNS(
						"urn:uddi-org:repl_v3", 
						"changeRecords"
					);
			
				// child elements
				
				// Change ID
				ChangeID changeID = new ChangeID(
					new NodeID(Config.getOperator()),
					null
				);
				
				// The handler is looked up once and reused for every record in the loop.
				HandlerMaker maker = HandlerMaker.getInstance();
				IHandler changeRecordHandler = 
					maker.lookup(
							ChangeRecord.class.getName()
					);
				
				/*
				 * For every highWaterMark,
				 * make a changeRecord 
				 * including a changeID,
				 * a ChangeRecordAcknowledgement 
				 * and marshall a changeRecord
				 * in order to be included in the chagneRecords
				 */
				Iterator<HighWaterMark> hwmIterator = 
					highWaterMarks.getHighWaterMarkVector().iterator();
				
				while(hwmIterator.hasNext()) {
					// ChangeRecord
					ChangeRecord changeRecord = new ChangeRecord();
					
					// Every record gets the same ChangeID instance, holding this node's operator
					// ID and a null USN; only the acknowledgement differs per record.
					changeRecord.setChangeID(changeID);
					
					ChangeRecordAcknowledgement changeRecordAcknowledgement = 
						new ChangeRecordAcknowledgement();
				
					/*
					 * get nodeID and USN 
					 * from the passed highWaterMark,
					 * which is a collection of highWaterMark
					 */
					HighWaterMark highWaterMark = hwmIterator.next();
					String nodeID = highWaterMark.getNodeID();
					int originatingUSN = highWaterMark.getOriginatingUSN();
	
					AcknowledgedChange acknowledgedChange = 
						new AcknowledgedChange(
								new NodeID(nodeID), 
								new OriginatingUSN(originatingUSN)
						);
					
					changeRecordAcknowledgement.setAcknowledgedChange(
							acknowledgedChange
					);
					changeRecord.setChangeRecordAcknowledgement(
							changeRecordAcknowledgement
					);
					
					// Marshall ChangeRecord
					changeRecordHandler.marshal(
							changeRecord, 
							changeRecordsElement
					);
				}
				
				// The root is attached only after all children are marshalled into it, so the
				// document receives a complete root.
				document.appendChild(changeRecordsElement);
				
				return document;
		}
		
		
		/**
		 * Returns true when the first set, the neighbour's, has a node ID the second, local set
		 * lacks, or a higher USN for a shared node ID. Example: neighbour {A:5, B:3} against local
		 * {A:5, B:2} finds A equal, then B with 3 > 2, and returns true; neighbour {A:5} against
		 * local {A:5, C:9} returns false, because node IDs found only in the local set are never
		 * looked at.
		 */
		private boolean compareHWMs(
						HighWaterMarks highWaterMarks1,
						HighWaterMarks highWaterMarks2) 
		{
			/*
			 * For all highWaterMarks in one node,
			 * find corresponding highWaterMark in the another node
			 * by same nodeID.
			 * If first node's USN is larger,
			 * it means first node has some data to update.
			 */
			boolean isNeedToGetChangeRecord = false;
			
			Iterator<HighWaterMark> hwmIterator1 = 
				highWaterMarks1.getHighWaterMarkVector().iterator();
			
			while(hwmIterator1.hasNext()) {
				/*
				 * This boolean value belongs to the level of NodeID
				 * that is it to know 
				 * if highWaterMarks2 has a poor(not) node
				 * that is existing in highWaterMarks1
				 */
				boolean hasSameNodeID = false;
				HighWaterMark hwm1 = hwmIterator1.next();
				String nodeID1 = hwm1.getNodeID();
				
				Iterator<HighWaterMark> hwmIterator2 = 
					highWaterMarks2.getHighWaterMarkVector().iterator();
				while(hwmIterator2.hasNext()) {
					HighWaterMark hwm2 = hwmIterator2.next();
					String nodeID2 = hwm2.getNodeID();
					
					// Node IDs are matched after trimming surrounding whitespace, so "A " and "A"
					// count as the same node.
					if(!nodeID1.trim().equals(nodeID2.trim())) continue;
					hasSameNodeID = true;
					int highestUSN1 = hwm1.getOriginatingUSN();
					int highestUSN2 = hwm2.getOriginatingUSN();
					
					if(highestUSN1 > highestUSN2)
						isNeedToGetChangeRecord = true;
					break;
				}
				
				if(hasSameNodeID == false) 
					isNeedToGetChangeRecord = true;
				// Returns at the first node that justifies a fetch; the remaining marks are not
				// examined.
				if(isNeedToGetChangeRecord == true)
					return isNeedToGetChangeRecord;
			}
			
			// Reached only when every neighbour mark matched a local one with an equal or higher
			// USN, or the neighbour vector was empty.
			return isNeedToGetChangeRecord;
		}
		
		
		/**
		 * The requesting node is the node ID carried by the local marks, and changesAlreadySeen
		 * copies every local mark, telling the neighbour which USNs this node has already seen per
		 * originating node. The requesting node is marshalled before changesAlreadySeen, which
		 * fixes their order inside get_changeRecords.
		 */
		private Document makeGetChangeRecordDocument(
				HighWaterMarks highWaterMarksFromChangeRecord)
			throws ParserConfigurationException 
		{
			Document document = XMLUtils.createDocument();
			
			// root element
				Element nowElement = document.
					createElementNS(
						"urn:uddi-org:repl_v3",
						"get_changeRecords"
				);
			
				// child elements
				RequestingNode requestingNode = 
					new RequestingNode(
							highWaterMarksFromChangeRecord.getNodeID()
					);
				HandlerMaker maker = HandlerMaker.getInstance();
				// Handlers are looked up by the runtime class name of the object being marshalled.
				IHandler changeRecordsHandler = 
					maker.lookup(
							requestingNode.getClass().getName()
						);
				
				changeRecordsHandler.marshal(requestingNode, nowElement);
				
				// ChangesAlreadySeen
				ChangesAlreadySeen changesAlreadySeen = 
					new ChangesAlreadySeen();
				
				Iterator<HighWaterMark> iterator = 
					highWaterMarksFromChangeRecord.
						getHighWaterMarkVector().
						iterator();
				
				while(iterator.hasNext()) {
					HighWaterMark next = iterator.next();
					changesAlreadySeen.addHighWaterMark(next);
				}
				
				// Marshall ChangesAlreadySeen into get_changeRecords
				IHandler changesAlreadySeenHandler =
					maker.lookup(
							changesAlreadySeen.getClass().getName()
						);
				
				changesAlreadySeenHandler.marshal(
						changesAlreadySeen, 
						nowElement
					);
				document.appendChild(nowElement);
				
				return document;
		}
		
		
		/**
		 * Follows the same pattern as the high water marks unmarshalling: it takes the first child
		 * of the SOAP body, casts it to Element, and hands it to the handler registered for
		 * ChangeRecords.
		 */
		private ChangeRecords unmarshallChangeRecordsSoapMessage(
											SOAPMessage soapMessage) 
									throws SOAPException
		{
			Element changeRecordsElement = 
				(Element)soapMessage.
								getSOAPBody().
								getFirstChild();
			
			HandlerMaker maker = HandlerMaker.getInstance();
			IHandler changeRecordsHandler = 
				maker.lookup(ChangeRecords.class.getName());
			ChangeRecords changeRecords = 
				(ChangeRecords) changeRecordsHandler.
									unmarshal(changeRecordsElement);
			
			return changeRecords;
		}
		
		
		/**
		 * Applies each received record in turn and returns marks listing the (node ID, originating
		 * USN) of every record that at least one payload handler reported as applied; the marks'
		 * own node ID is this node's operator ID. Each handler and each table save run in their
		 * own transaction, so a failure affects only that record.
		 */
		private HighWaterMarks modifyDB(ChangeRecords changeRecords) {
			/*
			 * modifyDB
			 * for each changeRecord
			 */
			
			HighWaterMarks highWaterMarks = new HighWaterMarks();
			// Tags the result with this node's operator ID; the vector is then filled in place
			// through the reference taken next.
			highWaterMarks.setNodeID(Config.getOperator());
			Vector<HighWaterMark> highWaterMarkVector = 
				highWaterMarks.getHighWaterMarkVector();
			
			Iterator<ChangeRecord> changeRecordIterator = 
				changeRecords.getChangeRecordVector().iterator();
			
			while(changeRecordIterator.hasNext()) {
				ChangeRecord changeRecord = 
					changeRecordIterator.next();
				
				// The change ID's originating node and USN identify the record and become its
				// acknowledged mark below.
				ChangeID changeID = changeRecord.getChangeID();
				String nodeID = changeID.getNodeID().getValue();
				int originatingUSN = changeID.
										getOriginatingUSN().
										getValue();
				
				// Every non-null payload is dispatched, not just the first; each handler also sets
				// the record's type, so when a record carries several payloads the type saved is
				// the one set last, following the order of the checks below.
				boolean 
					modifyDBChangeRecordNull = false,
					modifyDBChangeRecordNewData = false,
					modifyDBChangeRecordDelete = false,
					modifyDBChangeRecordPublisherAssertion = false,
					modifyDBChangeRecordHide = false,
					modifyDBChangeRecordDeleteAssertion = false,
					modifyDBChangeRecordAcknowledgement = false,
					modifyDBChangeRecordCorrection = false,
					modifyDBChangeRecordNewDataConditional = false;
				/*
				 *  modifyDB
				 *  and if modifyDB fail
				 *  just pass and continue the next one
				 */
				if(changeRecord.getChangeRecordNull() != null) {
					modifyDBChangeRecordNull = 
							modifyDBChangeRecordNull(changeRecord);
				}
				
				if(changeRecord.getChangeRecordNewData() != null){
					modifyDBChangeRecordNewData =
						modifyDBChangeRecordNewData(changeRecord);
				}
				
				if(changeRecord.getChangeRecordDelete() != null){
					modifyDBChangeRecordDelete =
							modifyDBChangeRecordDelete(changeRecord);
				}

				if(changeRecord.getChangeRecordPublisherAssertion() != null){
					modifyDBChangeRecordPublisherAssertion =
							modifyDBChangeRecordPublisherAssertion(
										changeRecord);
				}
				
				if(changeRecord.getChangeRecordHide() != null){
					modifyDBChangeRecordHide=
							modifyDBChangeRecordHide(changeRecord);
				}
				
				if(changeRecord.getChangeRecordDeleteAssertion() != null){
					modifyDBChangeRecordDeleteAssertion =
							modifyDBChangeRecordDeleteAssertion(changeRecord);
				}
				
				if(changeRecord.getChangeRecordAcknowledgement() != null){
					modifyDBChangeRecordAcknowledgement =
							modifyDBChangeRecordAcknowledgement(changeRecord);
				}
				
				if(changeRecord.getChangeRecordCorrection() != null){
					modifyDBChangeRecordCorrection =
							modifyDBChangeRecordCorrection(changeRecord);
				}
				
				if(changeRecord.getChangeRecordNewDataConditional() != null){
					modifyDBChangeRecordNewDataConditional = 
							modifyDBChangeRecordNewDataConditional(changeRecord);
				}
				
				// A record counts as applied if any one handler returned true; a record whose new
				// data applied but whose second payload failed is still acknowledged and saved.
				if(
						modifyDBChangeRecordNull ||
						modifyDBChangeRecordNewData ||
						modifyDBChangeRecordDelete ||
						modifyDBChangeRecordPublisherAssertion ||
						modifyDBChangeRecordHide ||
						modifyDBChangeRecordDeleteAssertion ||
						modifyDBChangeRecordAcknowledgement ||
						modifyDBChangeRecordCorrection ||
						modifyDBChangeRecordNewDataConditional
				) {
					// Creating highWaterMarks for acknowledgement
					highWaterMarkVector.add(
								new HighWaterMark(nodeID, originatingUSN)
					);
				} else {
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Processing changeRecord fail, " +
							"nodeID = '"+nodeID+"', " +
							"originatingUSN = '"+originatingUSN+"'.");
					
					// Records no handler applied are logged and skipped: they are not saved to the
					// change-record table and are absent from the returned marks.
					continue;
				}
				
				/*
				 * CHANGERECORDTABLE update always
				 */
				JeusJDBCDataStore ds =
					(JeusJDBCDataStore)DataStoreFactory.getDataStore();
				
				try {
					ds.beginTrans();
					
					// The record saved is the one the handlers mutated, so it carries the type and
					// entity key they set.
					ds.saveChangeRecordInChangeRecordTable(
								changeRecord, false);
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Successfully processing changeRecord, "+
							"nodeID = '"+nodeID+"', " +
							"originatingUSN = '"+originatingUSN+"'.");
					ds.commit();
					
				} catch (RegistryException e) {
					try {
						ds.rollback();
					} catch (RegistryException re) {
						
					}
					
					if(logger.isLoggable(_0001_LEVEL))
						logger.log(
							_0001_LEVEL,
							_0001,		
							"Exception occurs while saving ChangeReocrd " +
							"in ChangeRecordTable, "+
							"nodeID = '"+nodeID+"', " +
							"originatingUSN = '"+originatingUSN+"'." +
							e.getMessage());
				} finally {
					if(ds != null)
						ds.release();
				}
			}
			
			return highWaterMarks;
		}
		
		
		/**
		 * A null record needs no entity change; the handler only tags the record type for the
		 * change-record table and reports success. Its transaction holds no data operations, so it
		 * returns true unless beginTrans or commit throws.
		 */
		private boolean modifyDBChangeRecordNull(ChangeRecord changeRecord) {
			boolean modify = false;
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore)DataStoreFactory.getDataStore();
			
			try {
				ds.beginTrans();
				changeRecord.setChangeRecordType(
					ChangeRecordConstant.CHANGERECORD_NULL);
				
				modify = true;
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
					
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		/**
		 * Applies a new-data record by replacing whichever business entity, service, binding
		 * template and tModel it carries: the stored copy is deleted and the received one saved
		 * with the record's operational info, all in one transaction. A replacement is skipped
		 * when the local copy is newer, yet modify is still set, so such a record counts as
		 * processed and is acknowledged. A record with none of the four returns false.
		 */
		private boolean modifyDBChangeRecordNewData(ChangeRecord changeRecord) {
			boolean modify = false;
			
			ChangeRecordNewData changeRecordNewData = 
				changeRecord.getChangeRecordNewData();
			OperationalInfo operationalInfo = 
				changeRecordNewData.getOperationalInfo();
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			
			try {
				ds.beginTrans();
				// BusinessEntity
				BusinessEntity businessEntity = 
					changeRecordNewData.getBusinessEntity();
				// The entity's authorized name and operator are taken from the record's
				// operational info before saving.
				if(businessEntity != null){
					businessEntity.setAuthorizedName(
							operationalInfo.getAuthorizedName());
					businessEntity.setOperator(
							operationalInfo.getNodeID());
					
					String businessKey = businessEntity.getBusinessKey();
					
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_NEWDATA_BUSINESSENTITY_KEY);
					changeRecord.setChangeRecordEntityKey(businessKey);
					
					// Deleting first clears the stored copy and its related info, so the save
					// writes the entity purely from the received copy.
					if(validateOperationalInfo(operationalInfo.getModified(),
							businessKey))
					{
						//Delete related info first, if any.
						ds.deleteBusiness(businessKey);
						
						// Modify DB
						ds.saveBusiness(businessEntity, 
								operationalInfo.getAuthorizedName(),
								operationalInfo
								);
					}
					modify = true;
				}
				
				// BusinessService
				BusinessService businessService = 
					changeRecordNewData.getBusinessService();
				if(businessService != null){
					String serviceKey = businessService.getServiceKey();
					
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_NEWDATA_BUSINESSSERVICE_KEY);
					changeRecord.setChangeRecordEntityKey(serviceKey);
					if(validateOperationalInfo(operationalInfo.getModified(),
							serviceKey))
					{
						//Delete related info first, if any.
						ds.deleteService(serviceKey);
						
						// Modify DB
						ds.saveService(businessService, 
								operationalInfo.getAuthorizedName(),
								operationalInfo
								);
					}
					modify = true;
				}
				
				// BindingTemplate
				BindingTemplate bindingTemplate = 
					changeRecordNewData.getBindingTemplate();
				if(bindingTemplate != null){
					String bindingKey = bindingTemplate.getBindingKey();
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_NEWDATA_BINDINGTEMPLATE_KEY);
					changeRecord.setChangeRecordEntityKey(bindingKey);
					if(validateOperationalInfo(operationalInfo.getModified(),
							bindingKey))
					{
						//Delete related info first, if any.
						ds.deleteBinding(bindingKey);
						
						// Modify DB
						ds.saveBinding(bindingTemplate,
								operationalInfo.getAuthorizedName(),
								operationalInfo
								);					}
					modify = true;
				}
				
				// TModel
				TModel tmodel = changeRecordNewData.getTModel();
				if(tmodel != null){
					tmodel.setAuthorizedName(
							operationalInfo.getAuthorizedName());
					tmodel.setOperator(
							operationalInfo.getNodeID());
					
					String tmodelKey = tmodel.getTModelKey();
					
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_NEWDATA_TMODEL_KEY);
					changeRecord.setChangeRecordEntityKey(tmodelKey);
					if(validateOperationalInfo(operationalInfo.getModified(),
							tmodelKey))
					{
						//Delete related info first, if any.
						ds.deleteTModel(tmodelKey);
						
						// Modify DB
						ds.saveTModel(tmodel, 
								operationalInfo.getAuthorizedName(),
								operationalInfo
						);
					}
					
					modify = true;
				}
				
				// One commit covers every entity kind in this record; a RegistryException from any
				// of them rolls back all of them and returns false.
				ds.commit();	// COMMIT
			} catch (RegistryException e) {
				if(logger.isLoggable(_0001_LEVEL))
					logger.log(
						_0001_LEVEL,
						_0001,		
						"Exception occurred while operating datasource : "+e);
				
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
					
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		/**
		 * Applies a delete record for each key it carries, checked against the record's own
		 * modified time rather than operational info. Businesses, services and bindings are
		 * deleted, while a tModel is only marked as deleted. As with new data, a skip because the
		 * local copy is newer still returns true.
		 */
		private boolean modifyDBChangeRecordDelete(ChangeRecord changeRecord) {
			boolean modify = false;
			
			ChangeRecordDelete changeRecordDelete = 
				changeRecord.getChangeRecordDelete();
			
			Calendar changeRecordModified = 
				changeRecordDelete.getModified();
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore)DataStoreFactory.getDataStore();
			
			try {
				ds.beginTrans();
				
				// BusinessKey
				BusinessKey businessKey = 
					changeRecordDelete.getBusinessKey();
				if(businessKey != null){
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_DELETE_BUSINESSKEY);
					changeRecord.setChangeRecordEntityKey(
							businessKey.getValue());
					
					if(validateOperationalInfo(changeRecordModified,
							businessKey.getValue()))
					{
						ds.deleteBusiness(businessKey.getValue());
					}
					modify = true;
				}
				
				// ServiceKey
				ServiceKey serviceKey = changeRecordDelete.getServiceKey();
				if(serviceKey != null){
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_DELETE_SERVICEKEY);
					changeRecord.setChangeRecordEntityKey(
							serviceKey.getValue());
					if(validateOperationalInfo(changeRecordModified,
							serviceKey.getValue()))
					{
						ds.deleteService(serviceKey.getValue());
					}
					modify = true;
				}
				
				// BindingKey
				BindingKey bindingKey = changeRecordDelete.getBindingKey();
				if(bindingKey != null){
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_DELETE_BINDINGKEY);
					changeRecord.setChangeRecordEntityKey(
							bindingKey.getValue());
					if(validateOperationalInfo(changeRecordModified,
							bindingKey.getValue()))
					{
						ds.deleteBinding(bindingKey.getValue());
					}
					modify = true;
				}
				
				// TModelKey
				TModelKey tmodelKey = changeRecordDelete.getTModelKey();
				if(tmodelKey != null){
					changeRecord.setChangeRecordType(
							ChangeRecordConstant.CHANGERECORD_DELETE_TMODELKEY);
					changeRecord.setChangeRecordEntityKey(
							tmodelKey.getValue());
					if(validateOperationalInfo(changeRecordModified,
							tmodelKey.getValue()))
					{
						/*
						 * This is different from others.
						 * Just mark it as deleted.
						 * Dont remove the TModel.
						 */
						ds.markTModelAsDeleted(tmodelKey.getValue());
					}
					modify = true;
				}
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
					
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		/**
		 * Saves the carried publisher assertion through setAssertions on behalf of the authorized
		 * name in the record's operational info; there is no modified-time check and no entity key
		 * is set.
		 */
		private boolean modifyDBChangeRecordPublisherAssertion(
												ChangeRecord changeRecord)
		{
			boolean modify = false;
			
			ChangeRecordPublisherAssertion changeRecordPublisherAssertion = 
				changeRecord.getChangeRecordPublisherAssertion();
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			
			try {
				ds.beginTrans();
				
				// PublisherAssertion
				PublisherAssertion publisherAssertion = 
					changeRecordPublisherAssertion.
									getPublisherAssertion();
				
				changeRecord.setChangeRecordType(
					ChangeRecordConstant.CHANGERECORD_PUBLISHERASSERTION);
				
				/*
				 * Apply the assertion through setAssertions,
				 * on behalf of the publisher named in operationalInfo
				 */
				Vector<PublisherAssertion> publisherAssertions =
					new Vector<PublisherAssertion>();
				publisherAssertions.add(publisherAssertion);
				
				ds.setAssertions(
					changeRecordPublisherAssertion.
						getOperationalInfo().
						getAuthorizedName(),
					publisherAssertions
				);
				
				modify = true;
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
					
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		/**
		 * Applies a hide record by deleting the tModel when the local copy is not newer; it calls
		 * deleteTModel, unlike the delete-record path, which uses markTModelAsDeleted. The
		 * record's tModel key must be present.
		 */
		private boolean modifyDBChangeRecordHide(ChangeRecord changeRecord) {
			boolean modify = false;
			
			ChangeRecordHide changeRecordHide = 
				changeRecord.getChangeRecordHide();
			
			Calendar changeRecordModified = changeRecordHide.getModified();
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			try {
				ds.beginTrans();
				
				// TModelKey
				TModelKey tmodelKey =changeRecordHide.getTModelKey();
				
				changeRecord.setChangeRecordType(
					ChangeRecordConstant.CHANGERECORD_HIDE_TMODELKEY);
				changeRecord.setChangeRecordEntityKey(
					tmodelKey.getValue());
				if(validateOperationalInfo(changeRecordModified,
						tmodelKey.getValue()))
				{
					ds.deleteTModel(tmodelKey.getValue());
				}
				modify = true;
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
					
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		/**
		 * Removes the carried publisher assertion by passing it to deleteAssertions with a null
		 * publisher name; there is no timestamp check.
		 */
		private boolean modifyDBChangeRecordDeleteAssertion(
												ChangeRecord changeRecord)
		{
			boolean modify = false;
			
			ChangeRecordDeleteAssertion changeRecordDeleteAssertion = 
				changeRecord.getChangeRecordDeleteAssertion();
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			try {
				ds.beginTrans();
				
				// PublisherAssertion
				PublisherAssertion publisherAssertion = 
					changeRecordDeleteAssertion.getPublisherAssertion();
				
				changeRecord.setChangeRecordType(
						ChangeRecordConstant.CHANGERECORD_DELETEASSERTION);
				/*
				 * Remove the assertion through deleteAssertions,
				 * without a publisher name
				 */
				Vector<PublisherAssertion> publisherAssertions = 
					new Vector<PublisherAssertion>();
				publisherAssertions.add(publisherAssertion);
				
				ds.deleteAssertions(null, publisherAssertions);
				
				modify = true;
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		/**
		 * Like the null record, it only tags the type and reports success without touching entity
		 * tables.
		 */
		private boolean modifyDBChangeRecordAcknowledgement(
												ChangeRecord changeRecord)
		{
			boolean modify = false;
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			try {
				ds.beginTrans();
				
				changeRecord.setChangeRecordType(
					ChangeRecordConstant.CHANGERECORD_ACKNOWLEDGMENT);
				
				modify = true;
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}

		
		private boolean modifyDBChangeRecordCorrection(ChangeRecord changeRecord) {
			//TODO : do it later
			
			boolean modify = false;
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			try {
				ds.beginTrans();
				
				changeRecord.setChangeRecordType(
					ChangeRecordConstant.CHANGERECORD_CORRECTION);
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		

		private boolean modifyDBChangeRecordNewDataConditional(ChangeRecord changeRecord) {
			//TODO : do it later
			
			boolean modify = false;
			
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			try {
				ds.beginTrans();
				
				changeRecord.setChangeRecordType(
					ChangeRecordConstant.CHANGERECORD_NEWDATA_CONDITIONAL);
				
				ds.commit();
			} catch (RegistryException e) {
				modify = false;
				try {
					ds.rollback();
				} catch (RegistryException re) {
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return modify;
		}
		
		
		// Common
		private boolean validateOperationalInfo(
								Calendar changeRecordModified,
								String entityKey)
		{
			
			// Starts true, so the update proceeds when no operational info is stored for the key,
			// when the data store throws, or when the times are equal. Calendar.after is strict
			// and returns false for a null argument, so only a local modified time strictly later
			// than the record's blocks the update: local 10:05 against record 10:00 returns false,
			// and local 10:00 against 10:00 returns true.
			boolean isValidate = true;
			JeusJDBCDataStore ds = 
				(JeusJDBCDataStore) DataStoreFactory.getDataStore();
			try {
				// Runs in its own transaction on a separately obtained data store, reading only,
				// apart from the commit.
				ds.beginTrans();
				// Validate modified			
				OperationalInfo operationalInfo = 
					ds.getOperationalInfo(entityKey);
				
				// An entity with no stored operational info is treated as new, so the record is
				// applied.
				if(operationalInfo != null){
					Calendar modified = operationalInfo.getModified();
					
					/*
					 * The passed value is changeRecord's one.
					 * If current entity in this node
					 * is newer than entity in ChangeRecord,
					 * just continue (pass a process).
					 */
					if(modified.after(changeRecordModified)){
						isValidate = false;
						
						if(logger.isLoggable(_0001_LEVEL))
							logger.log(
								_0001_LEVEL,
								_0001,		
								"Current entity in this node is newer than entity in ChangeRecord, "+
								"just pass it.");
					}
				}
				
				ds.commit();
			} catch (RegistryException e) {
				if(logger.isLoggable(_0001_LEVEL))
					logger.log(
						_0001_LEVEL,
						_0001,		
						"Exception occurred while operating datasource : "+e);
				
				try {
					ds.rollback();
				} catch (RegistryException re) {
					
				}
			} finally {
				if(ds != null)
					ds.release();
			}
			
			return isValidate;			
		}
		
		
	/* Getter/Setter */
		public boolean isLongTermTask() {
			// In the shown code the flag only picks the LONG or SHORT label in runLocked's debug
			// output.
			return isLongTermTask;
		}
		
		public void setLongTermTask(boolean isLongTermTask) {
			this.isLongTermTask = isLongTermTask;
		}
		
}
