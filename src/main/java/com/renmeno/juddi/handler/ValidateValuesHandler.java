/*
 * Maps a validate_values request to a ValidateValues and back. unmarshal collects each of the five
 * entity kinds as a Vector of the direct children with that tag, each converted by the handler the
 * HandlerMaker gives for the tag. marshal writes them back in the fixed order businessEntity,
 * businessService, bindingTemplate, tModel, publisherAssertion. The generic attribute is written
 * only when isV2 holds, and never with an operator.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.ValidateValues;

import org.w3c.dom.Element;

/**
 * Converts a validate_values request (generic attribute in v2; businessEntity, businessService,
 * bindingTemplate, tModel or publisherAssertion list) to and from a ValidateValues.
 */
public class ValidateValuesHandler extends AbstractHandler {
    public static final String TAG_NAME = "validate_values";

    private HandlerMaker maker = null;

    public ValidateValuesHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        ValidateValues obj = new ValidateValues();
        // The generic value is read whatever it is, and marshal later uses it to decide whether
        // the output is version 2.
        obj.setGeneric(getGeneric(element));
        obj.setBusinessEntityVector(unmarshalChildren(maker, element, BusinessEntityHandler.TAG_NAME));
        obj.setBusinessServiceVector(unmarshalChildren(maker, element, BusinessServiceHandler.TAG_NAME));
        obj.setBindingTemplateVector(unmarshalChildren(maker, element, BindingTemplateHandler.TAG_NAME));
        obj.setTModelVector(unmarshalChildren(maker, element, TModelHandler.TAG_NAME));
        obj.setPublisherAssertionVector(unmarshalChildren(maker, element, PublisherAssertionHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        ValidateValues request = (ValidateValues) object;
        Element element = addElement(parent, TAG_NAME);
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        // The order of these calls sets the order of the child elements in the output, so
        // reordering them changes the document produced.
        marshalChildren(maker, BusinessEntityHandler.TAG_NAME, request.getBusinessEntityVector(), element);
        marshalChildren(maker, BusinessServiceHandler.TAG_NAME, request.getBusinessServiceVector(), element);
        marshalChildren(maker, BindingTemplateHandler.TAG_NAME, request.getBindingTemplateVector(), element);
        marshalChildren(maker, TModelHandler.TAG_NAME, request.getTModelVector(), element);
        marshalChildren(maker, PublisherAssertionHandler.TAG_NAME, request.getPublisherAssertionVector(), element);
    }
}
