/*
 * Wraps a single AcknowledgedChange, held by reference and null until the setter is called;
 * nothing here checks it.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class ChangeRecordAcknowledgement implements RegistryObject {
    private AcknowledgedChange acknowledgedChange;

    public AcknowledgedChange getAcknowledgedChange() { return acknowledgedChange; }
    public void setAcknowledgedChange(AcknowledgedChange acknowledgedChange) { this.acknowledgedChange = acknowledgedChange; }
}
