/*
 * Maps a notifyingNode element to a NotifyingNode holding its text, and back.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import jeus.uddi.judy.datatype.request.NotifyingNode;

import org.w3c.dom.Element;

/**
 * Converts a notifyingNode element, whose text is the value, to and from a NotifyingNode.
 */
public class NotifyingNodeHandler extends AbstractHandler {
    public static final String TAG_NAME = "notifyingNode";

    /**
     * The maker is not kept, since the element has no child elements to delegate.
     */
    public NotifyingNodeHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new NotifyingNode(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((NotifyingNode) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // A null value still writes the element, left empty.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
