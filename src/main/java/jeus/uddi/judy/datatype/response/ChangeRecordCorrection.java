/*
 * Carries one ChangeRecord as a correction, held by reference and null until the setter is called.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import jeus.uddi.judy.datatype.ChangeRecord;

public class ChangeRecordCorrection implements RegistryObject {
    private ChangeRecord changeRecord;

    public ChangeRecord getChangeRecord() { return changeRecord; }
    public void setChangeRecord(ChangeRecord changeRecord) { this.changeRecord = changeRecord; }
}
