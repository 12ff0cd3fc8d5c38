/*
 * Holds the identity of one acknowledged change: the node it came from and that node's originating
 * sequence number, set through the constructor or the setters.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class AcknowledgedChange implements RegistryObject {
    private NodeID nodeID;
    private OriginatingUSN originatingUSN;

    /**
     * Leaves both parts null until the setters run, and the setters accept any value without
     * checks.
     */
    public AcknowledgedChange() {}
    public AcknowledgedChange(NodeID nodeID, OriginatingUSN originatingUSN) { this.nodeID = nodeID; this.originatingUSN = originatingUSN; }

    public NodeID getNodeID() { return nodeID; }
    public void setNodeID(NodeID nodeID) { this.nodeID = nodeID; }
    public OriginatingUSN getOriginatingUSN() { return originatingUSN; }
    public void setOriginatingUSN(OriginatingUSN originatingUSN) { this.originatingUSN = originatingUSN; }
}
