/*
 * Describes a deletion by key: a business, service, binding or tModel key, plus the time of the
 * change, all held as plain settable fields.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.datatype.TModelKey;

import java.util.Calendar;

public class ChangeRecordDelete implements RegistryObject {
    /**
     * The four keys are independent and start null; nothing here requires exactly one to be set,
     * so a reader must test each for null to learn which entity was deleted.
     */
    private BusinessKey businessKey;
    private ServiceKey serviceKey;
    private BindingKey bindingKey;
    private TModelKey tModelKey;
    /**
     * Stored as a Calendar, while ChangeRecordDeleteAssertion keeps its time as a Date.
     */
    private Calendar modified;

    public BusinessKey getBusinessKey() { return businessKey; }
    public void setBusinessKey(BusinessKey businessKey) { this.businessKey = businessKey; }
    public ServiceKey getServiceKey() { return serviceKey; }
    public void setServiceKey(ServiceKey serviceKey) { this.serviceKey = serviceKey; }
    public BindingKey getBindingKey() { return bindingKey; }
    public void setBindingKey(BindingKey bindingKey) { this.bindingKey = bindingKey; }
    public TModelKey getTModelKey() { return tModelKey; }
    public void setTModelKey(TModelKey tModelKey) { this.tModelKey = tModelKey; }
    public Calendar getModified() { return modified; }
    public void setModified(Calendar modified) { this.modified = modified; }
}
