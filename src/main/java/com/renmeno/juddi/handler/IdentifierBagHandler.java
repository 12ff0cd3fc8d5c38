/*
 * Turns an identifierBag element into an IdentifierBag by handing its keyedReference children to
 * the handler the shared HandlerMaker holds for that tag, and writes the vector back the same way.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.RegistryObject;

import org.w3c.dom.Element;

/**
 * Converts an identifierBag element (keyedReference list) to and from an IdentifierBag.
 */
public class IdentifierBagHandler extends AbstractHandler {
    public static final String TAG_NAME = "identifierBag";

    private HandlerMaker maker = null;

    public IdentifierBagHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        IdentifierBag obj = new IdentifierBag();
        obj.setKeyedReferenceVector(unmarshalChildren(maker, element, KeyedReferenceHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The bag element is appended first, so each keyedReference lands inside it rather than
        // beside it in the parent.
        marshalChildren(maker, KeyedReferenceHandler.TAG_NAME, ((IdentifierBag) object).getKeyedReferenceVector(), element);
    }
}
