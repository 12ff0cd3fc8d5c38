/*
 * Tells one other replication node that this node has change records available. It collects every
 * operator ID and reads this node's high water marks for them from the change record table in a
 * short transaction. It then walks the notify list, skipping its own operator ID, and sends
 * do_ping to each node until one answers. Only that first answering node receives a
 * notify_changeRecordsAvailable message carrying the marks; if no node answers, nothing is sent.
 */
package jeus.uddi.judy.task;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.handler.IHandler;
import com.renmeno.juddi.util.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.request.NotifyingNode;
import jeus.uddi.judy.datatype.response.HighWaterMarks;
import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.uddi.judy.util.replication.InvokeWebservice;
import jeus.uddi.judy.util.replication.ReplicationDebugUtil;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.xmlbinding.v3.replication.Operator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NotifyChangeRecordsAvailableTask extends TimerTask {

    private static final JeusLogger logger =
            (JeusLogger) JeusLogger.getLogger("jeus.uddi.judy.task");
    private static final boolean debug=
            Config.getReplicationDetailProperty();

    /**
     * Default constructor.
     */
    public NotifyChangeRecordsAvailableTask() {
        super();
    }

    /*
     * (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    public void run() {
        if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
            logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001,
                "Run " + this.getClass().getName());
        }

        // Set only by a successful read below. A RegistryException is logged, and the run still
        // goes on to ping.
        HighWaterMarks highWaterMarksFromChangeRecord = null;
        List<String> operatorNodeIDs = new ArrayList<String>();
        Iterator<Operator> operators =
                CommunicationGraphUtil.getInstance().getOperators().iterator();
        while (operators.hasNext()) {
            Operator operator = operators.next();
            String operatorNodeID = operator.getOperatorNodeID();
            operatorNodeIDs.add(operatorNodeID);
        }
        JeusJDBCDataStore jeusJDBCDataStore =
                (JeusJDBCDataStore) DataStoreFactory.getDataStore();

        try {
            // The read runs in its own transaction, which is committed or rolled back before any
            // network call; rollback errors are ignored. The connection is released before pinging
            // starts.
            jeusJDBCDataStore.beginTrans();
            highWaterMarksFromChangeRecord =
                    jeusJDBCDataStore.getHighWaterMarksFromChangeRecordTable(
                            CommunicationGraphUtil.getInstance().getNodeID(),
                            operatorNodeIDs);

            if (debug) {
               String msg ="[NotifyChangeRecordsAvailableTask 1] calculate HighWaterMarks from CHANGERECORDTABLE";
               ReplicationDebugUtil.debugHighWaterMarks(msg, null, null, highWaterMarksFromChangeRecord);
            }
            jeusJDBCDataStore.commit();
        } catch (RegistryException e) {
            try {
                jeusJDBCDataStore.rollback();
            } catch (RegistryException re) {
            }
            if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, e.getMessage());
            }
        } finally {
            if (jeusJDBCDataStore != null) {
                jeusJDBCDataStore.release();
            }
        }

        // This node's own operator ID. Both sides are trimmed in the comparison below, so
        // surrounding whitespace does not stop the node from skipping itself.
        String nodeID = Config.getOperator();

        Operator operatorToNotify = null;

        //check if there's living operator node can be notified by ping to adjacent operator node
        Iterator<Operator> nodesToNotify =
                CommunicationGraphUtil.getInstance().getNodesToNotifyList().iterator();
        while (nodesToNotify.hasNext()) {
            Operator operator = nodesToNotify.next();
            if (operator.getOperatorNodeID().trim().equals(nodeID.trim()))
                continue;

            String soapReplicationURL = operator.getSoapReplicationURL();
            // A fresh ping document is built for each candidate node.
            Document doPingDocument = null;
            try {
                doPingDocument = makeDoPingDocument();
            } catch (ParserConfigurationException e1) {

            }
            boolean success = false;

            try {
                if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                    logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001,
                        "Invoking do_ping message to '" + soapReplicationURL + "'.");
                }

                // A node counts as alive only if the call returns and its SOAP body can be read. A
                // SOAPException moves on to the next node.
                SOAPMessage invoke = InvokeWebservice.invoke(soapReplicationURL, doPingDocument);
                invoke.getSOAPBody();

                success = true;
            } catch (SOAPException e) {
                success = false;
            }

            // Stops at the first node that answers, so at most one node is notified per run,
            // chosen by its position in the notify list.
            if (success) {
                operatorToNotify = operator;
                break;
            }
        }

        // Any exception while building or sending the notify message is caught, and nothing
        // further is done or reported.
        if (operatorToNotify != null) {
            try {
                Document notifyChangeRecordsAvailable =
                        makeNotifyChangeRecordsAvailableDocument(
                                highWaterMarksFromChangeRecord);
                if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                    logger.log(
                            JeusMessage_UDDI._0001_LEVEL,
                            JeusMessage_UDDI._0001,
                            "Invoking notify_changeRecordsAvailable message to '"
                            + operatorToNotify.getSoapReplicationURL()
                            + "'.");
                }

                InvokeWebservice.invoke(
                        operatorToNotify.getSoapReplicationURL(),
                        notifyChangeRecordsAvailable);

                // Reached only after the notify call has returned without throwing.
                if(debug){
                   String msg0 = "[NotifyChangeRecordsAvailableTask 2]";
                   String msg1 = "adjacent NodeID : " + operatorToNotify.getOperatorNodeID() + '\n' +
                                 "adjacent Node URL: " + operatorToNotify.getSoapReplicationURL();
                   ReplicationDebugUtil.debugHighWaterMarks(
                          msg0, msg1, null, highWaterMarksFromChangeRecord);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a document whose root is an empty do_ping element in the UDDI v3 replication
     * namespace.
     */
    private Document makeDoPingDocument() throws ParserConfigurationException {
        Document document = XMLUtils.createDocument();
        Element element =
                document.createElementNS("urn:uddi-org:repl_v3", "do_ping");
        document.appendChild(element);
        return document;
    }

    private boolean compareHWMs(
            HighWaterMarks highWaterMarks1,
            HighWaterMarks highWaterMarks2) {
        boolean emptyHighWaterMarks1 =
                highWaterMarks1 == null
                        || highWaterMarks1.getHighWaterMarkVector().size() == 0;
        boolean emptyHighWaterMarks2 =
                highWaterMarks2 == null
                        || highWaterMarks2.getHighWaterMarkVector().size() == 0;

        if (!emptyHighWaterMarks1 && !emptyHighWaterMarks2) {
            boolean isNeedToNotify = false;
            Iterator<HighWaterMark> highWaterMarks1Iter =
                    highWaterMarks1.getHighWaterMarkVector().iterator();
            while (highWaterMarks1Iter.hasNext()) {
                HighWaterMark highWaterMark1 =
                        highWaterMarks1Iter.next();
                String nodeID1 = highWaterMark1.getNodeID();
                boolean matched = false;
                Iterator<HighWaterMark> highWaterMarks2Iter =
                        highWaterMarks2.getHighWaterMarkVector().iterator();
                while (highWaterMarks2Iter.hasNext()) {
                    HighWaterMark highWaterMark2 =
                            highWaterMarks2Iter.next();
                    String nodeID2 = highWaterMark2.getNodeID();
                    if (nodeID1.trim().equals(nodeID2.trim())) {
                        matched = true;
                        int highestUSN1 = highWaterMark1.getOriginatingUSN();
                        int highestUSN2 = highWaterMark2.getOriginatingUSN();
                        if (highestUSN1 > highestUSN2)
                            isNeedToNotify = true;
                        break;
                    }
                }
                if (matched == false)
                    isNeedToNotify = true;

                if (isNeedToNotify)
                    return isNeedToNotify;
            }
            return isNeedToNotify;
        } else if (!emptyHighWaterMarks1 && emptyHighWaterMarks2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Children are added in this order: the marshalled high water marks first, then the notifying
     * node. Each handler is looked up by the runtime class name of the object it marshals.
     */
    private Document makeNotifyChangeRecordsAvailableDocument(HighWaterMarks highWaterMarksFromChangeRecord)
            throws ParserConfigurationException {
        Document document = XMLUtils.createDocument();
        Element element =
                document.createElementNS(
                        "urn:uddi-org:repl_v3",
                        "notify_changeRecordsAvailable");

        HandlerMaker maker = HandlerMaker.getInstance();
        IHandler highWaterMarksHandler =
                maker.lookup(
                        highWaterMarksFromChangeRecord.getClass().getName());
        highWaterMarksHandler.marshal(highWaterMarksFromChangeRecord, element);

        // The notifying node is built from the node ID stored in the marks themselves.
        NotifyingNode notifyingNode =
                new NotifyingNode(highWaterMarksFromChangeRecord.getNodeID());

        IHandler notifyingNodeHandler =
                maker.lookup(notifyingNode.getClass().getName());
        notifyingNodeHandler.marshal(notifyingNode, element);

        // The element becomes the document root only after both children have been marshalled into
        // it.
        document.appendChild(element);
        return document;
    }
}
