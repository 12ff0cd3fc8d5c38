/*
 * Keeps ChangeRecord objects in insertion order; the getter returns the live Vector itself rather
 * than a copy.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class ChangeRecords implements RegistryObject {
    private Vector changeRecordVector = new Vector();

    public Vector getChangeRecordVector() { return changeRecordVector; }
    public void addChangeRecord(ChangeRecord changeRecord) { changeRecordVector.add(changeRecord); }
}
