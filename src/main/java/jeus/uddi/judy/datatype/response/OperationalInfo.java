/*
 * Holds the bookkeeping of one registry entity: its key, the node and authorized name behind it,
 * and three timestamps, all as plain settable fields.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;

public class OperationalInfo implements RegistryObject {
    private String entityKey;
    /**
     * Kept as a plain String here, while AcknowledgedChange and ChangeID use the NodeID wrapper
     * type.
     */
    private String nodeID;
    private String authorizedName;
    private Calendar created;
    private Calendar modified;
    /**
     * Kept apart from modified; the class neither relates nor orders the three timestamps, so any
     * of them may be null, or later than another.
     */
    private Calendar modifiedIncludingChildren;

    public OperationalInfo() {}
    /**
     * Sets only the key; every other field stays null.
     */
    public OperationalInfo(String entityKey) { this.entityKey = entityKey; }

    public String getEntityKey() { return entityKey; }
    public void setEntityKey(String entityKey) { this.entityKey = entityKey; }
    public String getNodeID() { return nodeID; }
    public void setNodeID(String nodeID) { this.nodeID = nodeID; }
    public String getAuthorizedName() { return authorizedName; }
    public void setAuthorizedName(String authorizedName) { this.authorizedName = authorizedName; }
    public Calendar getCreated() { return created; }
    public void setCreated(Calendar created) { this.created = created; }
    public Calendar getModified() { return modified; }
    public void setModified(Calendar modified) { this.modified = modified; }
    public Calendar getModifiedIncludingChildren() { return modifiedIncludingChildren; }
    public void setModifiedIncludingChildren(Calendar modifiedIncludingChildren) { this.modifiedIncludingChildren = modifiedIncludingChildren; }
}
