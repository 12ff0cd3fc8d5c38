/*
 * Converts a serviceInfo element in both directions. serviceKey and businessKey travel as
 * attributes, and the names travel as child elements handled by the name handler from the
 * HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.ServiceInfo;

import org.w3c.dom.Element;

/**
 * Converts a serviceInfo element (serviceKey, businessKey attributes; name list) to and from a
 * ServiceInfo.
 */
public class ServiceInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "serviceInfo";

    private HandlerMaker maker = null;

    public ServiceInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        ServiceInfo obj = new ServiceInfo();
        // Both keys are kept as plain strings, unlike the standalone serviceKey element, which
        // ServiceKeyHandler turns into a ServiceKey object.
        obj.setServiceKey(getAttr(element, "serviceKey"));
        obj.setBusinessKey(getAttr(element, "businessKey"));
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        ServiceInfo info = (ServiceInfo) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "serviceKey", info.getServiceKey());
        setAttr(element, "businessKey", info.getBusinessKey());
        // Names are written after the attributes are set, as children of the new element.
        marshalChildren(maker, NameHandler.TAG_NAME, info.getNameVector(), element);
    }
}
