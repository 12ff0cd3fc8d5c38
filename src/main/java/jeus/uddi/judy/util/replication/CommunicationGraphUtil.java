/*
 * Holds the local node's view of the replication communication graph as a process-wide singleton.
 * init_instance stores the node ID, operators and graph, then scans the edges. The edge this node
 * sends on yields the adjacent operators, and edges naming this node as receiver or alternate
 * yield senders, ranked into the notify list. The getters only hold results after init_instance;
 * both result lists are appended to and never cleared, so a second call adds to them.
 */
package jeus.uddi.judy.util.replication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jeus.uddi.xmlbinding.v3.replication.CommunicationGraph;
import jeus.uddi.xmlbinding.v3.replication.CommunicationGraph.Edge;
import jeus.uddi.xmlbinding.v3.replication.Operator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class CommunicationGraphUtil {

	/*
	 * Logger
	 */
	private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.uddi.registry");
	
	/*
	 * Singleton
	 */
	private static CommunicationGraphUtil communicationGraphUtil = null;
	
	/*
	 * Variable
	 */
	private List<Operator> operators = null;
	
	private CommunicationGraph communicationGraph = null;
	
	private String nodeID = null;
	
	private List<Operator> adjacentNodeList = new ArrayList<Operator>();
	
	private List<Operator> nodesToNotifyList = new ArrayList<Operator>();

	private List<String> operatorNodeIDs = null;
	
	/*
	 * Singleton Method
	 */
	public static synchronized CommunicationGraphUtil getInstance() {
		if(communicationGraphUtil == null) {
			communicationGraphUtil = new CommunicationGraphUtil();
		}
		return communicationGraphUtil;
	}
	
	/*
	 * Constructor
	 */
	private CommunicationGraphUtil() {
	}

	public void init_instance(String nodeID, List<Operator> operators, CommunicationGraph communicationGraph) {
		this.operators = operators;
		this.communicationGraph = communicationGraph;
		this.nodeID = nodeID;
		
		this.init();
	}
	
	private void init() {
		
		/*
		 * retrieve this nodes edge
		 */
		List<Edge> edges = communicationGraph.getEdge();
		Iterator<Edge> iter1 = edges.iterator();
				
		Edge tempEdge = null;
		String messageSender = null;
		String messageReceiver = null;
		List<String> messageReceiverAlternates = null;
		boolean findEdge = false;
		List<NodeToNotify> candidateNodesToNotify = new ArrayList<NodeToNotify>();
		while(iter1.hasNext()) {
			Edge edge = iter1.next();
			
			messageSender = edge.getMessageSender();
			// One sending edge is expected; when several match, a message is logged and the last
			// one wins.
			if(nodeID.trim().equals(messageSender.trim())) {
				if(findEdge) {
					if(logger.isLoggable(JeusMessage_UDDI._2007_LEVEL)) {
						logger.log(JeusMessage_UDDI._2007_LEVEL, JeusMessage_UDDI._2007, nodeID);
					}
				} 
				findEdge = true;
				tempEdge = edge;
			} else {
				messageReceiver = edge.getMessageReceiver();
				if(nodeID.trim().equals(messageReceiver.trim())) {
					// A sender whose primary receiver is this node ranks 1; if this node is its
					// k-th alternate, the rank is k+1, counted from 2 per edge.
					NodeToNotify nodeToNotify = new NodeToNotify(messageSender, 1);
					candidateNodesToNotify.add(nodeToNotify);
				}  
				messageReceiverAlternates = edge.getMessageReceiverAlternate();
				int i = 2;
				for(String messageReceiverAlternate : messageReceiverAlternates) {
					if(nodeID.trim().equals(messageReceiverAlternate.trim())) {
						
						NodeToNotify nodeToNotify = new NodeToNotify(messageSender, i);
						candidateNodesToNotify.add(nodeToNotify);
					}
					i++;
				}
			}
		}
		
		if(tempEdge != null) {
			messageReceiver = tempEdge.getMessageReceiver();
			// Adjacent operators come primary receiver first, then alternates in order; an ID with
			// no matching operator adds null.
			adjacentNodeList.add(retrieveOperator(messageReceiver));

			
			Iterator<String> iter2 = tempEdge.getMessageReceiverAlternate().iterator();
			while(iter2.hasNext()) {
				adjacentNodeList.add(retrieveOperator(iter2.next()));
			}			
		} else {
			if(logger.isLoggable(JeusMessage_UDDI._2008_LEVEL)) {
				logger.log(JeusMessage_UDDI._2008_LEVEL, JeusMessage_UDDI._2008, nodeID);
			}
		}
			
		/*
		 * renew operatorNodeIDs
		 */
		operatorNodeIDs = new ArrayList<String>();
		Iterator<Operator> iter3 = operators.iterator();
		while(iter3.hasNext()) {
			Operator operator = iter3.next();
			operatorNodeIDs.add(operator.getOperatorNodeID());
		}
		
		/*
		 * sort candidates by score into nodesToNotifyList
		 */
		this.sortNodesToNotify(candidateNodesToNotify);
		
	}
	
	/**
	 * Linear search by trimmed node ID that returns null when nothing matches, because operator is
	 * reset after each miss.
	 */
	public Operator retrieveOperator(String nodeID) {
		Operator operator = null;
		Iterator<Operator> iter = operators.iterator();
		while(iter.hasNext()) {
			operator = iter.next();
			String operatorNodeID = operator.getOperatorNodeID();
			if(operatorNodeID.trim().equals(nodeID.trim())) {
				break;
			}
			operator = null;
		}
		return operator;
	}
	
	public List<Operator> getOperators() {
		return operators;
	}

	public void setOperators(List<Operator> operators) {
		this.operators = operators;
	}

	public String getNodeID() {
		return nodeID;
	}
	
	public List<Operator> getAdjacentNodeList() {
		return adjacentNodeList;
	}
	
	public List<Operator> getNodesToNotifyList() {
		return nodesToNotifyList;
	}

	public List<String> getOperatorNodeIDs() {
		return operatorNodeIDs;
	}

	public void setOperatorNodeIDs(List<String> operatorNodeIDs) {
		this.operatorNodeIDs = operatorNodeIDs;
	}

	private class NodeToNotify {
		String nodeID;
		int score;
		
		NodeToNotify(String nodeID, int score) {
			this.nodeID = nodeID;
			this.score = score;
		}

		String getNodeID() {
			return nodeID;
		}

		int getScore() {
			return score;
		}
	}
	
	/**
	 * Moves candidates into nodesToNotifyList in passes for rank 1, 2, 3 and on, keeping edge
	 * order within a rank, until every candidate is placed. Example: A rank 2, B rank 1, C rank 3
	 * gives B, A, C. Every rank is at least 1, so the loop ends.
	 */
	private void sortNodesToNotify(List<NodeToNotify> candidateNodesToNotify) {
		int i = 1;
		int size = candidateNodesToNotify.size();
		while(size > 0) {
			for(NodeToNotify nodeToNotify : candidateNodesToNotify) {
				int score = nodeToNotify.getScore();
				if(i == score) {
					nodesToNotifyList.add(retrieveOperator(nodeToNotify.getNodeID()));
					size--;
				}
			}
			i++;
		}
	}

}
