/*
 * Turns a description element into a Description holding its text and xml:lang value, and writes
 * it back with the language attribute and the text.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a description element (text with an xml:lang attribute) to and from a Description.
 */
public class DescriptionHandler extends AbstractHandler {
    public static final String TAG_NAME = "description";

    /**
     * The maker is ignored, as a description has no child elements.
     */
    public DescriptionHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new Description(XMLUtils.getText(element), getLang(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        Description obj = (Description) object;
        Element element = addElement(parent, TAG_NAME);
        setLang(element, obj.getLanguageCode());
        // A null value leaves the element with only its language attribute.
        if (obj.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(obj.getValue()));
    }
}
