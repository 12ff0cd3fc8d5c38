/*
 * Maps a serviceKey element to a ServiceKey that holds the element's text, and back again. The
 * constructor ignores its HandlerMaker because there are no children to delegate to.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a serviceKey element, whose text is the value, to and from a ServiceKey.
 */
public class ServiceKeyHandler extends AbstractHandler {
    public static final String TAG_NAME = "serviceKey";

    public ServiceKeyHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new ServiceKey(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((ServiceKey) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // A null value yields an empty serviceKey element with no text node.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
