/*
 * Maps the bindingKey element to a BindingKey holding its text, and back.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a bindingKey element, whose text is the value, to and from a BindingKey.
 */
public class BindingKeyHandler extends AbstractHandler {
    public static final String TAG_NAME = "bindingKey";

    public BindingKeyHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new BindingKey(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((BindingKey) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // The value is written as stored, without the v2 key conversion that addText and setAttr
        // apply.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
