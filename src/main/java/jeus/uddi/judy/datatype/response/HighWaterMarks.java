/*
 * Collects the high-water marks for one node, appended in call order to a list that callers read
 * directly.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

import jeus.uddi.judy.datatype.HighWaterMark;

public class HighWaterMarks implements RegistryObject {
    private String nodeID;
    /**
     * Created empty so that addHighWaterMark never meets null; the getter returns this same
     * Vector, and duplicates are kept.
     */
    private Vector highWaterMarkVector = new Vector();

    public HighWaterMarks() {}
    public HighWaterMarks(String nodeID) { this.nodeID = nodeID; }

    public String getNodeID() { return nodeID; }
    public void setNodeID(String nodeID) { this.nodeID = nodeID; }
    public Vector getHighWaterMarkVector() { return highWaterMarkVector; }
    public void addHighWaterMark(HighWaterMark highWaterMark) { highWaterMarkVector.add(highWaterMark); }
}
