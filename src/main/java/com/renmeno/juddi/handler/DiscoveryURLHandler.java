/*
 * Turns a discoveryURL element into a DiscoveryURL and back: the useType attribute plus the
 * element text as the value.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.DiscoveryURL;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a discoveryURL element (text with an useType attribute) to and from a DiscoveryURL.
 */
public class DiscoveryURLHandler extends AbstractHandler {
    public static final String TAG_NAME = "discoveryURL";

    /**
     * Ignores the maker, since the element has no children to convert.
     */
    public DiscoveryURLHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        DiscoveryURL obj = new DiscoveryURL();
        obj.setUseType(getAttr(element, "useType"));
        // The value is the element's text as returned by XMLUtils.getText.
        obj.setValue(XMLUtils.getText(element));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DiscoveryURL obj = (DiscoveryURL) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "useType", obj.getUseType());
        // With a null value the element keeps its useType but has no text.
        if (obj.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(obj.getValue()));
    }
}
