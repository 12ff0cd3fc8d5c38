/*
 * Converts a serviceList response in both directions. unmarshal reads generic, operator,
 * truncated, listDescription and serviceInfos whatever the version. marshal computes v2 once and
 * uses it to choose between generic and operator attributes and a listDescription child, then
 * writes the service infos.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.ServiceList;
import com.renmeno.juddi.datatype.response.ServiceInfos;

import jeus.uddi.judy.datatype.response.ListDescription;
import jeus.uddi.judy.handler.ListDescriptionHandler;

import org.w3c.dom.Element;

/**
 * Converts a serviceList response to and from a ServiceList: generic and operator attributes in
 * v2, truncated attribute, listDescription in v3, then the ServiceInfos.
 */
public class ServiceListHandler extends AbstractHandler {
    public static final String TAG_NAME = "serviceList";

    private HandlerMaker maker = null;

    public ServiceListHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        ServiceList obj = new ServiceList();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact value "true" sets truncated; an absent attribute reads as an empty string
        // and therefore as false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setListDescription((ListDescription) unmarshalChild(maker, element, ListDescriptionHandler.TAG_NAME));
        obj.setServiceInfos((ServiceInfos) unmarshalChild(maker, element, ServiceInfosHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        ServiceList list = (ServiceList) object;
        Element element = addElement(parent, TAG_NAME);
        // Evaluated once so that the attribute choice and the child choice below stay consistent.
        boolean v2 = isV2(list.getGeneric(), parent);
        if (v2) setGeneric(element, list.getGeneric(), list.getOperator());
        if (list.isTruncated()) element.setAttribute("truncated", "true");
        if (!v2) marshalChild(maker, ListDescriptionHandler.TAG_NAME, list.getListDescription(), element);
        // Under v2 an empty serviceInfos element is added when the list has none; under v3 this
        // line adds nothing.
        if (list.getServiceInfos() == null && v2) addElement(element, ServiceInfosHandler.TAG_NAME);
        marshalChild(maker, ServiceInfosHandler.TAG_NAME, list.getServiceInfos(), element);
    }
}
