/*
 * Maps a requestingNode element to a RequestingNode holding its text, and back.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import jeus.uddi.judy.datatype.request.RequestingNode;

import org.w3c.dom.Element;

/**
 * Converts a requestingNode element, whose text is the value, to and from a RequestingNode.
 */
public class RequestingNodeHandler extends AbstractHandler {
    public static final String TAG_NAME = "requestingNode";

    /**
     * The maker is not kept, because the element holds only text and has nothing to delegate.
     */
    public RequestingNodeHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new RequestingNode(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((RequestingNode) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // With a null value the element is still written, with no text child.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
