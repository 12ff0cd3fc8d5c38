/*
 * Reads a phone element's useType attribute and text into a Phone and writes both back, the
 * attribute first and then the text node.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.Phone;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a phone element (text with an useType attribute) to and from a Phone.
 */
public class PhoneHandler extends AbstractHandler {
    public static final String TAG_NAME = "phone";

    public PhoneHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        Phone obj = new Phone();
        obj.setUseType(getAttr(element, "useType"));
        obj.setValue(XMLUtils.getText(element));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Phone obj = (Phone) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "useType", obj.getUseType());
        // With a null value the phone element is left without text. The node is made by the
        // parent's owner document so DOM accepts it as a child here.
        if (obj.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(obj.getValue()));
    }
}
