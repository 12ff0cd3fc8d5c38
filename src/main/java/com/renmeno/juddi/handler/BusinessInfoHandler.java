/*
 * Turns a businessInfo element into a BusinessInfo and back. The businessKey is an attribute,
 * names and descriptions are lists, and there is a single serviceInfos child, each converted
 * through the child helpers with its tag.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.ServiceInfos;

import org.w3c.dom.Element;

/**
 * Converts a businessInfo element (businessKey attribute; name and description lists,
 * serviceInfos) to and from a BusinessInfo.
 */
public class BusinessInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessInfo";

    private HandlerMaker maker = null;

    public BusinessInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessInfo obj = new BusinessInfo();
        obj.setBusinessKey(getAttr(element, "businessKey"));
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setServiceInfos((ServiceInfos) unmarshalChild(maker, element, ServiceInfosHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BusinessInfo info = (BusinessInfo) object;
        Element element = addElement(parent, TAG_NAME);
        // The key is written the same way in both versions.
        setAttr(element, "businessKey", info.getBusinessKey());
        marshalChildren(maker, NameHandler.TAG_NAME, info.getNameVector(), element);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, info.getDescriptionVector(), element);
        // In v2 a businessInfo gets an empty serviceInfos element when the object has none, so
        // that branch never leaves the element out. The marshalChild call below still runs with
        // the null value.
        if (info.getServiceInfos() == null && isV2(parent)) addElement(element, ServiceInfosHandler.TAG_NAME);
        marshalChild(maker, ServiceInfosHandler.TAG_NAME, info.getServiceInfos(), element);
    }
}
