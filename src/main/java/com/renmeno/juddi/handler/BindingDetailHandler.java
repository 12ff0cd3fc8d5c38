/*
 * Reads and writes the bindingDetail response. The v3 listDescription goes through the
 * jeus.uddi.judy handler and each bindingTemplate through BindingTemplateHandler, both found via
 * HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BindingDetail;

import jeus.uddi.judy.datatype.response.ListDescription;
import jeus.uddi.judy.handler.ListDescriptionHandler;

import org.w3c.dom.Element;

/**
 * Converts a bindingDetail response (generic and operator attributes in v2, truncated attribute;
 * listDescription in v3, bindingTemplate list) to and from a BindingDetail.
 */
public class BindingDetailHandler extends AbstractHandler {
    public static final String TAG_NAME = "bindingDetail";

    private HandlerMaker maker = null;

    public BindingDetailHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BindingDetail obj = new BindingDetail();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact text true sets the flag; an absent attribute, false or any other text
        // reads as false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setListDescription((ListDescription) unmarshalChild(maker, element, ListDescriptionHandler.TAG_NAME));
        obj.setBindingTemplateVector(unmarshalChildren(maker, element, BindingTemplateHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BindingDetail detail = (BindingDetail) object;
        Element element = addElement(parent, TAG_NAME);
        // Computed once because it decides both the v2 attributes and whether listDescription is
        // written.
        boolean v2 = isV2(detail.getGeneric(), parent);
        if (v2) setGeneric(element, detail.getGeneric(), detail.getOperator());
        // truncated is written in both versions, and only when set.
        if (detail.isTruncated()) element.setAttribute("truncated", "true");
        // A v2 reply drops any listDescription that was read earlier.
        if (!v2) marshalChild(maker, ListDescriptionHandler.TAG_NAME, detail.getListDescription(), element);
        marshalChildren(maker, BindingTemplateHandler.TAG_NAME, detail.getBindingTemplateVector(), element);
    }
}
