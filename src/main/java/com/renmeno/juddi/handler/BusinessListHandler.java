/*
 * Turns a businessList response into a BusinessList and back. Unmarshal reads every attribute and
 * both the listDescription and businessInfos children, whatever the version. Marshal decides once
 * whether it is writing v2. That one choice picks between the generic and operator attributes and
 * the listDescription child.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BusinessList;
import com.renmeno.juddi.datatype.response.BusinessInfos;

import jeus.uddi.judy.datatype.response.ListDescription;
import jeus.uddi.judy.handler.ListDescriptionHandler;

import org.w3c.dom.Element;

/**
 * Converts a businessList response to and from a BusinessList: generic and operator attributes in
 * v2, truncated attribute, listDescription in v3, then the BusinessInfos.
 */
public class BusinessListHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessList";

    private HandlerMaker maker = null;

    public BusinessListHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessList obj = new BusinessList();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setListDescription((ListDescription) unmarshalChild(maker, element, ListDescriptionHandler.TAG_NAME));
        obj.setBusinessInfos((BusinessInfos) unmarshalChild(maker, element, BusinessInfosHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BusinessList list = (BusinessList) object;
        Element element = addElement(parent, TAG_NAME);
        // Computed once so that the three choices below agree.
        boolean v2 = isV2(list.getGeneric(), parent);
        if (v2) setGeneric(element, list.getGeneric(), list.getOperator());
        if (list.isTruncated()) element.setAttribute("truncated", "true");
        // listDescription is written only on the non-v2 branch, after the attributes and before
        // businessInfos.
        if (!v2) marshalChild(maker, ListDescriptionHandler.TAG_NAME, list.getListDescription(), element);
        // In v2 an empty businessInfos element stands in when the list has none, so v2 output
        // always carries one.
        if (list.getBusinessInfos() == null && v2) addElement(element, BusinessInfosHandler.TAG_NAME);
        marshalChild(maker, BusinessInfosHandler.TAG_NAME, list.getBusinessInfos(), element);
    }
}
