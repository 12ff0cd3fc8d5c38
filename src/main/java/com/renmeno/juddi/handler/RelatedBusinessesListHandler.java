/*
 * Converts a relatedBusinessesList response in both directions and writes a layout that depends on
 * the version. unmarshal reads generic, operator, truncated, listDescription, businessKey and
 * relatedBusinessInfos whatever the version. marshal decides v2 once, from the object's generic
 * value and the parent. It then emits either generic and operator attributes (v2) or a
 * listDescription child (v3), followed by the businessKey and the related infos.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.RelatedBusinessesList;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfos;

import jeus.uddi.judy.datatype.response.ListDescription;
import jeus.uddi.judy.handler.ListDescriptionHandler;

import org.w3c.dom.Element;

/**
 * Converts a relatedBusinessesList response to and from a RelatedBusinessesList: generic and
 * operator attributes in v2, truncated attribute, listDescription in v3, then the businessKey and
 * the RelatedBusinessInfos.
 */
public class RelatedBusinessesListHandler extends AbstractHandler {
    public static final String TAG_NAME = "relatedBusinessesList";

    private HandlerMaker maker = null;

    public RelatedBusinessesListHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        RelatedBusinessesList obj = new RelatedBusinessesList();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact value "true" sets truncated; a missing attribute comes back from
        // getAttribute as an empty string, so it reads as false, as do "TRUE" or "1".
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setListDescription((ListDescription) unmarshalChild(maker, element, ListDescriptionHandler.TAG_NAME));
        obj.setBusinessKey((BusinessKey) unmarshalChild(maker, element, BusinessKeyHandler.TAG_NAME));
        obj.setRelatedBusinessInfos((RelatedBusinessInfos) unmarshalChild(maker, element, RelatedBusinessInfosHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        RelatedBusinessesList list = (RelatedBusinessesList) object;
        Element element = addElement(parent, TAG_NAME);
        // Computed once so that the attribute choice and the child choice below always agree.
        boolean v2 = isV2(list.getGeneric(), parent);
        if (v2) setGeneric(element, list.getGeneric(), list.getOperator());
        if (list.isTruncated()) element.setAttribute("truncated", "true");
        if (!v2) marshalChild(maker, ListDescriptionHandler.TAG_NAME, list.getListDescription(), element);
        marshalChild(maker, BusinessKeyHandler.TAG_NAME, list.getBusinessKey(), element);
        // Under v2 an empty relatedBusinessInfos element is added when the object has none, so the
        // child is still present; under v3 nothing extra is added here.
        if (list.getRelatedBusinessInfos() == null && v2) addElement(element, RelatedBusinessInfosHandler.TAG_NAME);
        marshalChild(maker, RelatedBusinessInfosHandler.TAG_NAME, list.getRelatedBusinessInfos(), element);
    }
}
