/*
 * Maps an addressLine element to an AddressLine and back, taking every value from the element
 * itself.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.AddressLine;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts an addressLine element (text with keyName and keyValue attributes) to and from an
 * AddressLine.
 */
public class AddressLineHandler extends AbstractHandler {
    public static final String TAG_NAME = "addressLine";

    public AddressLineHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        AddressLine obj = new AddressLine();
        // An empty keyName or keyValue stays an empty string; only absent attributes become null,
        // and marshal then omits both.
        obj.setKeyName(getAttr(element, "keyName"));
        obj.setKeyValue(getAttr(element, "keyValue"));
        obj.setValue(XMLUtils.getText(element));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        AddressLine line = (AddressLine) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "keyName", line.getKeyName());
        setAttr(element, "keyValue", line.getKeyValue());
        // A null value adds no text node, so the element is written empty.
        if (line.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(line.getValue()));
    }
}
