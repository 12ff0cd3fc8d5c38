/*
 * Turns a businessInfos element into a BusinessInfos and back. It holds only a list of
 * businessInfo children, each converted through the helper calls given maker and that tag.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BusinessInfos;

import org.w3c.dom.Element;

/**
 * Converts a businessInfos element, a list of businessInfo, to and from a BusinessInfos.
 */
public class BusinessInfosHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessInfos";

    private HandlerMaker maker = null;

    public BusinessInfosHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessInfos obj = new BusinessInfos();
        obj.setBusinessInfoVector(unmarshalChildren(maker, element, BusinessInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The businessInfos element is always added before its children, even when the list holds
        // none.
        marshalChildren(maker, BusinessInfoHandler.TAG_NAME, ((BusinessInfos) object).getBusinessInfoVector(), element);
    }
}
