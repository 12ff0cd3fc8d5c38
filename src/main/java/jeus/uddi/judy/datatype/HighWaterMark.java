/*
 * Pairs a node ID string with an int originatingUSN. The no-argument constructor leaves nodeID
 * null and originatingUSN at 0, so an unset mark reads as USN 0.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.RegistryObject;

public class HighWaterMark implements RegistryObject {
    private String nodeID;
    private int originatingUSN;

    public HighWaterMark() {}
    public HighWaterMark(String nodeID, int originatingUSN) { this.nodeID = nodeID; this.originatingUSN = originatingUSN; }

    public String getNodeID() { return nodeID; }
    public void setNodeID(String nodeID) { this.nodeID = nodeID; }
    public int getOriginatingUSN() { return originatingUSN; }
    public void setOriginatingUSN(int originatingUSN) { this.originatingUSN = originatingUSN; }
}
