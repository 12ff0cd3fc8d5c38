/*
 * Turns a businessService element into a BusinessService and back. Both keys travel as attributes.
 * Names, descriptions, bindingTemplates and the categoryBag go through the child helpers with
 * their tag names. Signatures are read with the serviceKey and written after all other children,
 * and no step here depends on the version.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplates;
import com.renmeno.juddi.datatype.service.BusinessService;

import org.w3c.dom.Element;

/**
 * Converts a businessService element (serviceKey, businessKey attributes; name and description
 * lists, bindingTemplates, categoryBag, signatures) to and from a BusinessService.
 */
public class BusinessServiceHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessService";

    /**
     * Handed to every child helper call along with the tag so that nested elements can be
     * converted.
     */
    private HandlerMaker maker = null;

    public BusinessServiceHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessService obj = new BusinessService();
        obj.setServiceKey(getAttr(element, "serviceKey"));
        obj.setBusinessKey(getAttr(element, "businessKey"));
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setBindingTemplates((BindingTemplates) unmarshalChild(maker, element, BindingTemplatesHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        // Signatures are looked up with the serviceKey attribute, not the businessKey.
        obj.setSignatureVector(getSignatures(element, getAttr(element, "serviceKey")));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BusinessService service = (BusinessService) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "serviceKey", service.getServiceKey());
        setAttr(element, "businessKey", service.getBusinessKey());
        // The order of these calls sets the order of the child elements: names, descriptions,
        // bindingTemplates, categoryBag, then signatures.
        marshalChildren(maker, NameHandler.TAG_NAME, service.getNameVector(), element);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, service.getDescriptionVector(), element);
        marshalChild(maker, BindingTemplatesHandler.TAG_NAME, service.getBindingTemplates(), element);
        marshalChild(maker, CategoryBagHandler.TAG_NAME, service.getCategoryBag(), element);
        addSignatures(service.getSignatureVector(), element);
    }
}
