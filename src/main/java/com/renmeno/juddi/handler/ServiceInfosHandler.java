/*
 * Converts a serviceInfos element, which holds only serviceInfo children, to and from a
 * ServiceInfos. Each child is delegated to the serviceInfo handler obtained from the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.ServiceInfos;

import org.w3c.dom.Element;

/**
 * Converts a serviceInfos element, a list of serviceInfo, to and from a ServiceInfos.
 */
public class ServiceInfosHandler extends AbstractHandler {
    public static final String TAG_NAME = "serviceInfos";

    private HandlerMaker maker = null;

    public ServiceInfosHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        ServiceInfos obj = new ServiceInfos();
        obj.setServiceInfoVector(unmarshalChildren(maker, element, ServiceInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The object is cast straight to ServiceInfos, so any other RegistryObject throws
        // ClassCastException.
        marshalChildren(maker, ServiceInfoHandler.TAG_NAME, ((ServiceInfos) object).getServiceInfoVector(), element);
    }
}
