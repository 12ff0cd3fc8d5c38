/*
 * Maps an email element to an Email and back, carrying its useType attribute and its text content;
 * no child handlers are needed, so the HandlerMaker argument is ignored.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.Email;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts an email element (text with an useType attribute) to and from an Email.
 */
public class EmailHandler extends AbstractHandler {
    public static final String TAG_NAME = "email";

    /**
     * The maker is accepted but not stored, because nothing here builds nested handled elements.
     */
    public EmailHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        Email obj = new Email();
        obj.setUseType(getAttr(element, "useType"));
        obj.setValue(XMLUtils.getText(element));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Email obj = (Email) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "useType", obj.getUseType());
        // Text is added only for a non-null value, so a null value gives an empty email element;
        // the text node is created from the parent's owner document.
        if (obj.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(obj.getValue()));
    }
}
