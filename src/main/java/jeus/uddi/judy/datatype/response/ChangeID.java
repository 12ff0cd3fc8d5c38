/*
 * Names one change by the node that produced it and that node's originating sequence number, with
 * the same two fields and shape as AcknowledgedChange.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class ChangeID implements RegistryObject {
    private NodeID nodeID;
    private OriginatingUSN originatingUSN;

    /**
     * Both parts stay null until set.
     */
    public ChangeID() {}
    public ChangeID(NodeID nodeID, OriginatingUSN originatingUSN) { this.nodeID = nodeID; this.originatingUSN = originatingUSN; }

    public NodeID getNodeID() { return nodeID; }
    public void setNodeID(NodeID nodeID) { this.nodeID = nodeID; }
    public OriginatingUSN getOriginatingUSN() { return originatingUSN; }
    public void setOriginatingUSN(OriginatingUSN originatingUSN) { this.originatingUSN = originatingUSN; }
}
