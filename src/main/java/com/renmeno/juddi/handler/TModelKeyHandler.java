/*
 * Maps a tModelKey element to a TModelKey and back. unmarshal uses the element's trimmed text as
 * the value. marshal writes an element named TAG_NAME under the parent, with the value as its
 * text.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelKey;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a tModelKey element, whose text is the value, to and from a TModelKey.
 */
public class TModelKeyHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelKey";

    public TModelKeyHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new TModelKey(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((TModelKey) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // A null value still writes the element, left empty. The text node is created by the
        // parent's document because DOM only lets a node be appended within its own document.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
