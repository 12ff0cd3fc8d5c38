/*
 * Carries a request to validate values, gathering five kinds of registry objects in separate
 * lists: business entities, business services, binding templates, tModels and publisher
 * assertions. Each add method appends to its own list only, so the lists fill independently and
 * any may stay empty. Unlike the save requests it holds no auth info.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.tmodel.TModel;

import java.util.Vector;

public class ValidateValues implements RegistryObject {
    private String generic;
    /**
     * All five lists start as empty Vectors, so any add method works without a setter call first.
     */
    private Vector businessEntityVector = new Vector();
    private Vector businessServiceVector = new Vector();
    private Vector bindingTemplateVector = new Vector();
    private Vector tModelVector = new Vector();
    private Vector publisherAssertionVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public Vector getBusinessEntityVector() { return businessEntityVector; }
    /**
     * Each setter replaces the whole list with the caller's Vector, not a copy. Passing null makes
     * the matching add method throw NullPointerException.
     */
    public void setBusinessEntityVector(Vector businessEntityVector) { this.businessEntityVector = businessEntityVector; }
    public Vector getBusinessServiceVector() { return businessServiceVector; }
    public void setBusinessServiceVector(Vector businessServiceVector) { this.businessServiceVector = businessServiceVector; }
    public Vector getBindingTemplateVector() { return bindingTemplateVector; }
    public void setBindingTemplateVector(Vector bindingTemplateVector) { this.bindingTemplateVector = bindingTemplateVector; }
    public Vector getTModelVector() { return tModelVector; }
    public void setTModelVector(Vector tModelVector) { this.tModelVector = tModelVector; }
    public Vector getPublisherAssertionVector() { return publisherAssertionVector; }
    public void setPublisherAssertionVector(Vector publisherAssertionVector) { this.publisherAssertionVector = publisherAssertionVector; }
    /**
     * Each add method appends one object at the end of its list, keeping duplicates and call
     * order.
     */
    public void addBusinessEntity(BusinessEntity businessEntity) { businessEntityVector.add(businessEntity); }
    public void addBusinessService(BusinessService businessService) { businessServiceVector.add(businessService); }
    public void addBindingTemplate(BindingTemplate bindingTemplate) { bindingTemplateVector.add(bindingTemplate); }
    public void addTModel(TModel tModel) { tModelVector.add(tModel); }
    public void addPublisherAssertion(PublisherAssertion publisherAssertion) { publisherAssertionVector.add(publisherAssertion); }
}
