/*
 * Turns a businessKey element into a BusinessKey holding its text, and writes it back as an
 * element carrying that text.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a businessKey element, whose text is the value, to and from a BusinessKey.
 */
public class BusinessKeyHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessKey";

    /**
     * The maker is not kept, since a key has no child elements to convert.
     */
    public BusinessKeyHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new BusinessKey(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((BusinessKey) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // A null value gives an empty businessKey element rather than no element.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
