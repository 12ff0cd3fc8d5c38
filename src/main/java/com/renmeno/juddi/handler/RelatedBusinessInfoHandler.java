/*
 * Converts in both directions between a relatedBusinessInfo DOM element and a RelatedBusinessInfo
 * object. unmarshal reads the businessKey child's text and gathers the name, description and
 * sharedRelationships children through handlers supplied by the HandlerMaker. marshal appends a
 * new relatedBusinessInfo element under the given parent and writes the same parts back in that
 * order.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfo;

import org.w3c.dom.Element;

/**
 * Converts a relatedBusinessInfo element (businessKey, name and description lists,
 * sharedRelationships) to and from a RelatedBusinessInfo.
 */
public class RelatedBusinessInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "relatedBusinessInfo";

    /**
     * Source of the child handlers used by every unmarshalChildren and marshalChildren call, so it
     * must be set through the constructor before either direction runs.
     */
    private HandlerMaker maker = null;

    public RelatedBusinessInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        RelatedBusinessInfo obj = new RelatedBusinessInfo();
        // The key is kept as a plain string taken from the child text, whereas
        // RelatedBusinessesListHandler unmarshals its businessKey into a BusinessKey object.
        obj.setBusinessKey(getChildText(element, BusinessKeyHandler.TAG_NAME));
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setSharedRelationshipsVector(unmarshalChildren(maker, element, SharedRelationshipsHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        RelatedBusinessInfo info = (RelatedBusinessInfo) object;
        Element element = addElement(parent, TAG_NAME);
        addText(element, BusinessKeyHandler.TAG_NAME, info.getBusinessKey());
        marshalChildren(maker, NameHandler.TAG_NAME, info.getNameVector(), element);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, info.getDescriptionVector(), element);
        marshalChildren(maker, SharedRelationshipsHandler.TAG_NAME, info.getSharedRelationshipsVector(), element);
    }
}
