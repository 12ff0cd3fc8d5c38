/*
 * Describes one assertion in a status report: its completion status, the from and to key strings,
 * the keyed reference, which keys are owned, and when it was last updated. Every field is a plain
 * reference set and read through accessors, null until set.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.KeysOwned;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;

public class AssertionStatusItem implements RegistryObject {
    private CompletionStatus completionStatus;
    private String fromKey;
    private String toKey;
    private KeyedReference keyedReference;
    private KeysOwned keysOwned;
    private Calendar lastUpdate;

    public CompletionStatus getCompletionStatus() { return completionStatus; }
    public void setCompletionStatus(CompletionStatus completionStatus) { this.completionStatus = completionStatus; }
    public String getFromKey() { return fromKey; }
    public void setFromKey(String fromKey) { this.fromKey = fromKey; }
    public String getToKey() { return toKey; }
    public void setToKey(String toKey) { this.toKey = toKey; }
    public KeyedReference getKeyedReference() { return keyedReference; }
    public void setKeyedReference(KeyedReference keyedReference) { this.keyedReference = keyedReference; }
    public KeysOwned getKeysOwned() { return keysOwned; }
    public void setKeysOwned(KeysOwned keysOwned) { this.keysOwned = keysOwned; }
    public Calendar getLastUpdate() { return lastUpdate; }
    /**
     * Keeps the caller's Calendar object itself, so changing that Calendar afterwards also changes
     * this item's last update.
     */
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
}
