/*
 * Wraps one ChangeRecordNewData as its sole content, held by reference and null until set.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class ChangeRecordNewDataConditional implements RegistryObject {
    private ChangeRecordNewData changeRecordNewData;

    public ChangeRecordNewData getChangeRecordNewData() { return changeRecordNewData; }
    public void setChangeRecordNewData(ChangeRecordNewData changeRecordNewData) { this.changeRecordNewData = changeRecordNewData; }
}
