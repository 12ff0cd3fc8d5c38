/*
 * Holds one replication change record: its changeID, a local USN, an int type code, the entity
 * key, a last-update Timestamp, and one slot for each kind of payload. Every setter stores its
 * value independently and nothing ties a payload to changeRecordType. Several slots can therefore
 * be set at once, or none, and readers must pick the slot by the type code themselves. Getters
 * return the stored objects themselves, not copies.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.RegistryObject;

import java.sql.Timestamp;

import jeus.uddi.judy.datatype.response.ChangeID;
import jeus.uddi.judy.datatype.response.ChangeRecordAcknowledgement;
import jeus.uddi.judy.datatype.response.ChangeRecordCorrection;
import jeus.uddi.judy.datatype.response.ChangeRecordDelete;
import jeus.uddi.judy.datatype.response.ChangeRecordDeleteAssertion;
import jeus.uddi.judy.datatype.response.ChangeRecordHide;
import jeus.uddi.judy.datatype.response.ChangeRecordNewData;
import jeus.uddi.judy.datatype.response.ChangeRecordNewDataConditional;
import jeus.uddi.judy.datatype.response.ChangeRecordNull;
import jeus.uddi.judy.datatype.response.ChangeRecordPublisherAssertion;

/** One replication change record; the payload matching changeRecordType is set. */
public class ChangeRecord implements RegistryObject {
    private ChangeID changeID;
    /**
     * A plain int that defaults to 0 when never set.
     */
    private int localUSN;
    /**
     * The type code is stored as given; no check limits it to the payload kinds below.
     */
    private int changeRecordType;
    private String changeRecordEntityKey;
    /**
     * java.sql.Timestamp is mutable, and the getter hands out this same instance, so changes to it
     * show up here.
     */
    private Timestamp lastUpdate;
    /**
     * Nine payload slots follow, all null at first. Setting one never clears another, so a record
     * can hold a payload that does not match its type.
     */
    private ChangeRecordNull changeRecordNull;
    private ChangeRecordNewData changeRecordNewData;
    private ChangeRecordDelete changeRecordDelete;
    private ChangeRecordPublisherAssertion changeRecordPublisherAssertion;
    private ChangeRecordHide changeRecordHide;
    private ChangeRecordDeleteAssertion changeRecordDeleteAssertion;
    private ChangeRecordAcknowledgement changeRecordAcknowledgement;
    private ChangeRecordCorrection changeRecordCorrection;
    private ChangeRecordNewDataConditional changeRecordNewDataConditional;

    /**
     * The accessors below only store and return references, with no copying or validation.
     */
    public ChangeID getChangeID() { return changeID; }
    public void setChangeID(ChangeID changeID) { this.changeID = changeID; }
    public int getLocalUSN() { return localUSN; }
    public void setLocalUSN(int localUSN) { this.localUSN = localUSN; }
    public int getChangeRecordType() { return changeRecordType; }
    public void setChangeRecordType(int changeRecordType) { this.changeRecordType = changeRecordType; }
    public String getChangeRecordEntityKey() { return changeRecordEntityKey; }
    public void setChangeRecordEntityKey(String changeRecordEntityKey) { this.changeRecordEntityKey = changeRecordEntityKey; }
    public Timestamp getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Timestamp lastUpdate) { this.lastUpdate = lastUpdate; }
    public ChangeRecordNull getChangeRecordNull() { return changeRecordNull; }
    public void setChangeRecordNull(ChangeRecordNull changeRecordNull) { this.changeRecordNull = changeRecordNull; }
    public ChangeRecordNewData getChangeRecordNewData() { return changeRecordNewData; }
    public void setChangeRecordNewData(ChangeRecordNewData changeRecordNewData) { this.changeRecordNewData = changeRecordNewData; }
    public ChangeRecordDelete getChangeRecordDelete() { return changeRecordDelete; }
    public void setChangeRecordDelete(ChangeRecordDelete changeRecordDelete) { this.changeRecordDelete = changeRecordDelete; }
    public ChangeRecordPublisherAssertion getChangeRecordPublisherAssertion() { return changeRecordPublisherAssertion; }
    public void setChangeRecordPublisherAssertion(ChangeRecordPublisherAssertion changeRecordPublisherAssertion) { this.changeRecordPublisherAssertion = changeRecordPublisherAssertion; }
    public ChangeRecordHide getChangeRecordHide() { return changeRecordHide; }
    public void setChangeRecordHide(ChangeRecordHide changeRecordHide) { this.changeRecordHide = changeRecordHide; }
    public ChangeRecordDeleteAssertion getChangeRecordDeleteAssertion() { return changeRecordDeleteAssertion; }
    public void setChangeRecordDeleteAssertion(ChangeRecordDeleteAssertion changeRecordDeleteAssertion) { this.changeRecordDeleteAssertion = changeRecordDeleteAssertion; }
    public ChangeRecordAcknowledgement getChangeRecordAcknowledgement() { return changeRecordAcknowledgement; }
    public void setChangeRecordAcknowledgement(ChangeRecordAcknowledgement changeRecordAcknowledgement) { this.changeRecordAcknowledgement = changeRecordAcknowledgement; }
    public ChangeRecordCorrection getChangeRecordCorrection() { return changeRecordCorrection; }
    public void setChangeRecordCorrection(ChangeRecordCorrection changeRecordCorrection) { this.changeRecordCorrection = changeRecordCorrection; }
    public ChangeRecordNewDataConditional getChangeRecordNewDataConditional() { return changeRecordNewDataConditional; }
    public void setChangeRecordNewDataConditional(ChangeRecordNewDataConditional changeRecordNewDataConditional) { this.changeRecordNewDataConditional = changeRecordNewDataConditional; }
}
