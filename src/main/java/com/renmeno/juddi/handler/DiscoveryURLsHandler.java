package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.DiscoveryURLs;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Converts a discoveryURLs element, a list of discoveryURL, to and from a DiscoveryURLs.
 */
public class DiscoveryURLsHandler extends AbstractHandler {
    public static final String TAG_NAME = "discoveryURLs";

    private HandlerMaker maker = null;

    public DiscoveryURLsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DiscoveryURLs obj = new DiscoveryURLs();
        // An element with no discoveryURL children reads into an object that marshal skips. So it
        // does not come back when marshalled.
        obj.setDiscoveryURLVector(unmarshalChildren(maker, element, DiscoveryURLHandler.TAG_NAME));
        return obj;
    }

    /** An empty list writes nothing: the schema wants at least one child, and a signed entity must come back as sent. */
    public void marshal(RegistryObject object, Element parent) {
        Vector list = ((DiscoveryURLs) object).getDiscoveryURLVector();
        // A null vector counts as empty. The method returns before any element is added to the
        // parent.
        if (list == null || list.isEmpty()) return;
        Element element = addElement(parent, TAG_NAME);
        marshalChildren(maker, DiscoveryURLHandler.TAG_NAME, list, element);
    }
}
