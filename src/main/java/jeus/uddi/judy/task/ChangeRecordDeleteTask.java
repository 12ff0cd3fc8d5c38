/*
 * Prunes the replication change record table down to what every node has already received. Holding
 * the registry engine's lock, it sends a get_highWaterMarks SOAP call to each adjacent node; if
 * any node fails to answer, the run stops without changing anything. Otherwise it seeds a -1
 * marker for every operator and lowers each marker to the smallest originating USN, first from the
 * neighbours' reports and then from the local change record table. Finally it deletes, in one
 * transaction, every change record whose originating USN is below that per-operator minimum.
 */
package jeus.uddi.judy.task;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.handler.IHandler;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.response.HighWaterMarks;
import jeus.uddi.judy.registry.RegistryServlet;
import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.uddi.judy.util.replication.InvokeWebservice;
import jeus.uddi.judy.util.replication.ReplicationDebugUtil;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.xmlbinding.v3.replication.Operator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ChangeRecordDeleteTask extends TimerTask {

    private static final JeusLogger logger =
            (JeusLogger) JeusLogger.getLogger("jeus.uddi.judy.task");
    private static final boolean debug =
            Config.getReplicationDetailProperty();
    /**
     * Captured once at class load. Its lock is what keeps this task from running alongside other
     * code that takes the same lock.
     */
    private static RegistryEngine registryEngine =
            RegistryServlet.getRegistry();

    /**
     * Default constructor.
     */
    public ChangeRecordDeleteTask() {
        super();
    }

    /*
     * (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    public void run() {
        //get replication lock
        ReentrantLock lock = registryEngine.getLock();
        try {
            // lockInterruptibly lets a waiting run be cancelled. An interrupt returns without
            // pruning, and the finally block then finds the lock not held and skips unlock.
            lock.lockInterruptibly();
            runLocked();
        } catch (InterruptedException e) {
            return;
        } finally {
            //remove lock
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Runs entirely while the replication lock is held: polling neighbours, reading local marks
     * and deleting records all happen inside it.
     */
    private void runLocked() {
        if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
            logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001,
                "Run " + this.getClass().getName());
        }

        //get highestUSNS of all adjacent nodes
        Iterator<Operator> adjacentNodes = CommunicationGraphUtil.getInstance().getAdjacentNodeList().iterator();
        List<HighWaterMarks> highwWaterMarksFromAllAdjacentNodes = sendGetHighWaterMarks(adjacentNodes);

        // Null means at least one adjacent node did not answer, so nothing is pruned on this run.
        // An empty list, when there are no adjacent nodes, still proceeds; the minimums stay at -1
        // until the local marks are merged.
        if (highwWaterMarksFromAllAdjacentNodes != null) {
            //calculate min highest USN of all nodes
            //-1 means initial value
            Map<String, Integer> minHighWaterMarks = new Hashtable<String, Integer>();
            // The same operator IDs are passed to the local table query, so the local marks cover
            // exactly the keys seeded here.
            List<String> operatorNodeIDs = new ArrayList<String>();
            Iterator<Operator> operators =
                    CommunicationGraphUtil.getInstance().getOperators().iterator();
            while (operators.hasNext()) {
                Operator operator = operators.next();
                String operatorNodeID = operator.getOperatorNodeID();
                minHighWaterMarks.put(
                        operatorNodeID,
                        new Integer(-1));
                operatorNodeIDs.add(operatorNodeID);
            }

            if (debug) {
                String msg =
                        "[ChangeRecordDeleteTask 1] All HighWaterMarks from All of Nodes";
                ReplicationDebugUtil.debugHighWaterMarksList(
                        msg,
                        null,
                        null,
                        highwWaterMarksFromAllAdjacentNodes);
            }

            // This first merge uses only the neighbour reports. A second merge below folds in the
            // local table, so the final value is the minimum over both.
            calculateMinHighWaterMarks(
                    minHighWaterMarks,
                    highwWaterMarksFromAllAdjacentNodes);

            if (debug) {
                String msg =
                        "[ChangeRecordDeleteTask 2] All HighWaterMarks from All of Nodes, adjusting";
                ReplicationDebugUtil.debugHashMap(
                        msg,
                        null,
                        null,
                        minHighWaterMarks);
            }

            //get highestUSN from ChangeRecordTable
            //If no NodeID exist, put "NodeID" HighestUSN '0'
            JeusJDBCDataStore jeusJDBCDataStore =
                    (JeusJDBCDataStore) DataStoreFactory.getDataStore();

            HighWaterMarks highWaterMarksFromChangeRecord = null;

            try {
                jeusJDBCDataStore.beginTrans();
                if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                    logger.log(
                            JeusMessage_UDDI._0001_LEVEL,
                            JeusMessage_UDDI._0001,
                            "Save HighWaterMarks message from all nodes in DataStore.");
                }

                // If this read fails the run ends here and nothing is deleted.
                highWaterMarksFromChangeRecord =
                        jeusJDBCDataStore.getHighWaterMarksFromChangeRecordTable(
                                CommunicationGraphUtil.getInstance().getNodeID(),
                                operatorNodeIDs);

                if (debug) {
                    String msg =
                            "[ChangeRecordDeleteTask 3] HighWaterMarks from CHANGERECORDTABLE";
                    ReplicationDebugUtil.debugHighWaterMarks(
                            msg,
                            null,
                            null,
                            highWaterMarksFromChangeRecord);
                }

                jeusJDBCDataStore.commit();
            } catch (RegistryException e) {
                try {
                    jeusJDBCDataStore.rollback();
                } catch (RegistryException re) {
                }
                if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                    logger.log(
                            JeusMessage_UDDI._0001_LEVEL,
                            JeusMessage_UDDI._0001,
                            e.getMessage());
                }
                return;
            } finally {
                if (jeusJDBCDataStore != null) {
                    jeusJDBCDataStore.release();
                }
            }

            // The local marks are wrapped in a one-element list so the same merge can treat them
            // like one more neighbour report.
            List<HighWaterMarks> highWaterMarks = new ArrayList<HighWaterMarks>();
            highWaterMarks.add(highWaterMarksFromChangeRecord);
            calculateMinHighWaterMarks(minHighWaterMarks, highWaterMarks);
            if (debug) {
                String msg =
                        "[ChangeRecordDeleteTask 4] Minimum HighWaterMarks to be deleted";
                ReplicationDebugUtil.debugHashMap(
                        msg,
                        null,
                        null,
                        minHighWaterMarks);
            }

            //finally delete unused ChangeRecords
            adjustChangeRecordTable(minHighWaterMarks);
        }
    }

    /**
     * Polls every adjacent node, even after one has failed. It returns null if any call or parse
     * threw, and otherwise the collected marks, each tagged with the responding node's operator
     * ID.
     */
    private List<HighWaterMarks> sendGetHighWaterMarks(Iterator<Operator> adjacentNodes) {
        boolean allAlive = true;
        List<HighWaterMarks> listOfHighWaterMarks = new ArrayList<HighWaterMarks>();

        while (adjacentNodes.hasNext()) {
            Operator adjacentNode = adjacentNodes.next();

            try {
                SOAPMessage highWaterMarkSoapMessage =
                        InvokeWebservice.invoke(
                                adjacentNode.getSoapReplicationURL(),
                                makeGetHighWaterMarkDocument());
                HighWaterMarks highWaterMarks =
                        unmarshallHighWaterMarksSoapMessage(
                                highWaterMarkSoapMessage);
                highWaterMarks.setNodeID(adjacentNode.getOperatorNodeID());
                listOfHighWaterMarks.add(highWaterMarks);
            } catch (Exception e) {
                // This soapenv:endpoint is not alive, try the next one
                allAlive = false;
            }
        }
        if (allAlive)
            return listOfHighWaterMarks;
        else
            return null;
    }

    /**
     * Builds the request body, a single empty get_highWaterMarks element in the UDDI v3
     * replication namespace.
     */
    private Document makeGetHighWaterMarkDocument() {
        //make soapmessage with get_highWatermarkes
        try {
            Document document = XMLUtils.createDocument();
            Element element =
                    document.createElementNS(
                            "urn:uddi-org:repl_v3",
                            "get_highWaterMarks");
            document.appendChild(element);
            return document;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects the SOAP body's first child to be the highWaterMarks element. It unmarshals that
     * element with the handler registered under the HighWaterMarks class name.
     */
    private HighWaterMarks unmarshallHighWaterMarksSoapMessage(SOAPMessage soapMessage)
            throws SOAPException {
        Element highWaterMarksElement =
                (Element) soapMessage.getSOAPBody().getFirstChild();
        HandlerMaker maker = HandlerMaker.getInstance();
        IHandler highWaterMarksHandler =
                maker.lookup(HighWaterMarks.class.getName());
        HighWaterMarks highWaterMarks =
                (HighWaterMarks) highWaterMarksHandler.unmarshal(
                        highWaterMarksElement);
        return highWaterMarks;
    }

    /**
     * For each operator key, walks every report. A matching entry replaces the -1 marker or any
     * larger value, while a report with no entry for that operator drops the value to 0, which no
     * later report can raise. Example for operator A starting at -1: reports of A=10 and then A=7
     * give 10 and then 7; if a third report lacks A, the value becomes 0.
     */
    private void calculateMinHighWaterMarks(
            Map<String, Integer> minHighWaterMarks,
            List<HighWaterMarks> highwWaterMarksFromAllAdjacentNodes) {

        Iterator<String> minHighWaterMarksIter =
                minHighWaterMarks.keySet().iterator();
        while (minHighWaterMarksIter.hasNext()) {
            String nodeID =
                    minHighWaterMarksIter.next();
            Integer originatingUSN =
                    minHighWaterMarks.get(nodeID);

            Iterator<HighWaterMarks> highWaterMarksFromAllAdjacentNodesIter =
                    highwWaterMarksFromAllAdjacentNodes.iterator();
            //loop number of node
            while (highWaterMarksFromAllAdjacentNodesIter.hasNext()) {
                HighWaterMarks highWaterMarks =
                        highWaterMarksFromAllAdjacentNodesIter.next();
                Iterator<HighWaterMark> highWaterMarksIter =
                        highWaterMarks.getHighWaterMarkVector().iterator();
                boolean matched = false;
                //loop each nodes" highestUSN List
                while (highWaterMarksIter.hasNext()) {
                    HighWaterMark highWaterMark =
                            highWaterMarksIter.next();
                    String nodeID2 = highWaterMark.getNodeID();
                    int originatingUSN2 =
                            highWaterMark.getOriginatingUSN();
                    // If one report has several entries for the same operator, all of them are
                    // compared and the smallest wins.
                    if (nodeID.equals(nodeID2)) {
                        matched = true;
                        if (originatingUSN.intValue() == -1)
                            originatingUSN = new Integer(originatingUSN2);
                        else if (
                                originatingUSN.intValue() > originatingUSN2)
                            originatingUSN = new Integer(originatingUSN2);
                    }
                }
                // If any single report lacks the operator, the value is forced to 0, so none of
                // that operator's change records are deleted on this run.
                if (matched == false)
                    originatingUSN = new Integer(0);
            }
            // Replacing the value of an existing key does not change the key set, so the iteration
            // over it stays valid.
            minHighWaterMarks.put(nodeID, originatingUSN);
        }
    }

    /**
     * Deletes the qualifying records for all operators inside one transaction, so a
     * RegistryException undoes every deletion made in this run.
     */
    private void adjustChangeRecordTable(Map<String, Integer> minHighWaterMarks) {
        if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
            logger.log(
                    JeusMessage_UDDI._0001_LEVEL,
                    JeusMessage_UDDI._0001,
                    "Delete unused ChangeRecords from DataStore.");
        }

        JeusJDBCDataStore jeusJDBCDataStore =
                (JeusJDBCDataStore) DataStoreFactory.getDataStore();
        try {
            jeusJDBCDataStore.beginTrans();

            Iterator<String> nodeIDs = minHighWaterMarks.keySet().iterator();
            //each node loop
            while (nodeIDs.hasNext()) {
                String nodeID = nodeIDs.next();
                Integer originatingUSN = minHighWaterMarks.get(nodeID);
                // Counts down from minimum-1 to 1, so the record at the minimum USN itself is
                // kept. A minimum of 4 checks USNs 3, 2 and 1, while a minimum of 0 or -1 checks
                // none.
                for (originatingUSN = originatingUSN - 1;
                originatingUSN > 0;
                originatingUSN = originatingUSN - 1) {
                    // Missing records are skipped. An existing record is deleted by its local USN,
                    // not by its originating USN.
                    ChangeRecord changeRecord =
                            jeusJDBCDataStore.getChangeRecordFromChangeRecordTable(
                                    nodeID,
                                    originatingUSN.intValue());
                    if (changeRecord != null) {
                        int localUSN = changeRecord.getLocalUSN();
                        jeusJDBCDataStore.deleteChangeRecordFromChangeRecordTable(
                                localUSN);

                        if (debug) {
                            String msg1 =
                                    "[ChangeRecordDeleteTask 4] Deleting ChangeRecord :";
                            String msg2 =
                                    "                           NodeID         = '"
                                    + nodeID
                                    + "'";
                            String msg3 =
                                    "                           OriginatingUSN = '"
                                    + originatingUSN
                                    + "'";
                            ReplicationDebugUtil.debugString(msg1, msg2, msg3);
                        }
                    }
                }
            }
            jeusJDBCDataStore.commit();

        } catch (RegistryException e) {
            try {
                jeusJDBCDataStore.rollback();
            } catch (RegistryException re) {
            }
            if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                logger.log(
                        JeusMessage_UDDI._0001_LEVEL,
                        JeusMessage_UDDI._0001,
                        e.getMessage());
            }
            return;
        } finally {
            if (jeusJDBCDataStore != null) {
                jeusJDBCDataStore.release();
            }
        }
    }
}
