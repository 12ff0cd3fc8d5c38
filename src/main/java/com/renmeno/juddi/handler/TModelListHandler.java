/*
 * Reads and writes a tModelList response, handing the listDescription and tModelInfos children to
 * the handlers that the HandlerMaker supplies. What marshal writes depends on isV2, decided from
 * the list's generic value and the parent. Version 2 output carries generic and operator and
 * always has a tModelInfos element, while version 3 output may carry a listDescription instead.
 * unmarshal reads every part whatever the version.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.TModelList;
import com.renmeno.juddi.datatype.response.TModelInfos;

import jeus.uddi.judy.datatype.response.ListDescription;
import jeus.uddi.judy.handler.ListDescriptionHandler;

import org.w3c.dom.Element;

/**
 * Converts a tModelList response to and from a TModelList: generic and operator attributes in v2,
 * truncated attribute, listDescription in v3, then the TModelInfos.
 */
public class TModelListHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelList";

    private HandlerMaker maker = null;

    public TModelListHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModelList obj = new TModelList();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact text "true" sets the flag. A missing attribute gives DOM's empty string
        // and so false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setListDescription((ListDescription) unmarshalChild(maker, element, ListDescriptionHandler.TAG_NAME));
        obj.setTModelInfos((TModelInfos) unmarshalChild(maker, element, TModelInfosHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        TModelList list = (TModelList) object;
        Element element = addElement(parent, TAG_NAME);
        // Computed once so that the generic attributes, the listDescription choice and the empty
        // tModelInfos fallback all follow the same version.
        boolean v2 = isV2(list.getGeneric(), parent);
        if (v2) setGeneric(element, list.getGeneric(), list.getOperator());
        if (list.isTruncated()) element.setAttribute("truncated", "true");
        if (!v2) marshalChild(maker, ListDescriptionHandler.TAG_NAME, list.getListDescription(), element);
        // In version 2, an empty tModelInfos element is added when there are no infos, so the list
        // still has that child. In version 3 nothing is added here.
        if (list.getTModelInfos() == null && v2) addElement(element, TModelInfosHandler.TAG_NAME);
        marshalChild(maker, TModelInfosHandler.TAG_NAME, list.getTModelInfos(), element);
    }
}
