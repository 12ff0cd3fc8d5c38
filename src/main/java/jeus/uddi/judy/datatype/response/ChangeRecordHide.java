/*
 * Records that a tModel was hidden: its key and the time of the change.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelKey;

import java.util.Calendar;

public class ChangeRecordHide implements RegistryObject {
    private TModelKey tModelKey;
    /**
     * Null until set; the class does not fill in the current time itself.
     */
    private Calendar modified;

    public TModelKey getTModelKey() { return tModelKey; }
    public void setTModelKey(TModelKey tModelKey) { this.tModelKey = tModelKey; }
    public Calendar getModified() { return modified; }
    public void setModified(Calendar modified) { this.modified = modified; }
}
