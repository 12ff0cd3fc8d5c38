/*
 * Request pairing the notifying node with the high water marks it reports as available; both parts
 * stay null until set.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class NotifyChangeRecordsAvailable implements RegistryObject {
    private NotifyingNode notifyingNode;
    private ChangesAvailable changesAvailable;

    public NotifyingNode getNotifyingNode() { return notifyingNode; }
    public void setNotifyingNode(NotifyingNode notifyingNode) { this.notifyingNode = notifyingNode; }
    public ChangesAvailable getChangesAvailable() { return changesAvailable; }
    public void setChangesAvailable(ChangesAvailable changesAvailable) { this.changesAvailable = changesAvailable; }
}
