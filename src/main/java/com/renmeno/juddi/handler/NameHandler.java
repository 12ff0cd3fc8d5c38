/*
 * Reads a name element's text and xml:lang into a Name and writes them back, setting the language
 * on the element before its text is added.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a name element (text with an xml:lang attribute) to and from a Name.
 */
public class NameHandler extends AbstractHandler {
    public static final String TAG_NAME = "name";

    public NameHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new Name(XMLUtils.getText(element), getLang(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        Name obj = (Name) object;
        Element element = addElement(parent, TAG_NAME);
        setLang(element, obj.getLanguageCode());
        // A null value leaves an empty name element that still carries its language. The text node
        // comes from the parent's owner document, so DOM accepts it in that tree.
        if (obj.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(obj.getValue()));
    }
}
