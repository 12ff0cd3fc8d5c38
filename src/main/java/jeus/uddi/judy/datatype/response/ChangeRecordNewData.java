/*
 * Carries entity data for a change record: a business, service, binding template or tModel, plus
 * the OperationalInfo describing it, each held by reference in its own settable field.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.tmodel.TModel;

public class ChangeRecordNewData implements RegistryObject {
    /**
     * The four entity fields are independent and all start null; nothing here stops several from
     * being set at once, so consumers decide which one to read.
     */
    private BusinessEntity businessEntity;
    private BusinessService businessService;
    private BindingTemplate bindingTemplate;
    private TModel tModel;
    /**
     * Shared by every entity kind above; it holds the key, node and timestamps rather than the
     * entity itself.
     */
    private OperationalInfo operationalInfo;

    public BusinessEntity getBusinessEntity() { return businessEntity; }
    public void setBusinessEntity(BusinessEntity businessEntity) { this.businessEntity = businessEntity; }
    public BusinessService getBusinessService() { return businessService; }
    public void setBusinessService(BusinessService businessService) { this.businessService = businessService; }
    public BindingTemplate getBindingTemplate() { return bindingTemplate; }
    public void setBindingTemplate(BindingTemplate bindingTemplate) { this.bindingTemplate = bindingTemplate; }
    public TModel getTModel() { return tModel; }
    public void setTModel(TModel tModel) { this.tModel = tModel; }
    public OperationalInfo getOperationalInfo() { return operationalInfo; }
    public void setOperationalInfo(OperationalInfo operationalInfo) { this.operationalInfo = operationalInfo; }
}
