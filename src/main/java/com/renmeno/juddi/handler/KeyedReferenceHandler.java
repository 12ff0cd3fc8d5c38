/*
 * Maps the three attributes of a keyedReference element onto a KeyedReference and back; with no
 * child elements, the maker is not kept.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;

import org.w3c.dom.Element;

/**
 * Converts a keyedReference element (tModelKey, keyName, keyValue attributes) to and from a
 * KeyedReference.
 */
public class KeyedReferenceHandler extends AbstractHandler {
    public static final String TAG_NAME = "keyedReference";

    public KeyedReferenceHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new KeyedReference(getAttr(element, "tModelKey"), getAttr(element, "keyName"), getAttr(element, "keyValue"));
    }

    public void marshal(RegistryObject object, Element parent) {
        KeyedReference keyedReference = (KeyedReference) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "tModelKey", keyedReference.getTModelKey());
        setAttr(element, "keyName", keyedReference.getKeyName());
        // Unlike the other two attributes, keyValue does not go through setAttr. It is set
        // directly, so the attribute is always present, as an empty string when the value is null.
        element.setAttribute("keyValue", keyedReference.getKeyValue() != null ? keyedReference.getKeyValue() : "");
    }
}
