/*
 * Converts a sharedRelationships element in both directions. The direction attribute and the
 * keyedReference children go into the SharedRelationships constructor, and the publisherAssertion
 * children are set afterwards. marshal writes direction and the keyed references in every version,
 * but the publisher assertions only when isV2 says the parent is not v2.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.SharedRelationships;

import org.w3c.dom.Element;

/**
 * Converts a sharedRelationships element (direction attribute; keyedReference list and, in v3,
 * publisherAssertion list) to and from a SharedRelationships.
 */
public class SharedRelationshipsHandler extends AbstractHandler {
    public static final String TAG_NAME = "sharedRelationships";

    private HandlerMaker maker = null;

    public SharedRelationshipsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SharedRelationships obj = new SharedRelationships(getAttr(element, "direction"),
                unmarshalChildren(maker, element, KeyedReferenceHandler.TAG_NAME));
        obj.setPublisherAssertionVector(unmarshalChildren(maker, element, PublisherAssertionHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        SharedRelationships relationships = (SharedRelationships) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "direction", relationships.getDirection());
        marshalChildren(maker, KeyedReferenceHandler.TAG_NAME, relationships.getKeyedReferenceVector(), element);
        // The version is judged from the parent alone, since this object carries no generic value
        // of its own.
        if (!isV2(parent))
            marshalChildren(maker, PublisherAssertionHandler.TAG_NAME, relationships.getPublisherAssertionVector(), element);
    }
}
