/*
 * Reads and writes the add_publisherAssertions request, delegating authInfo and each
 * publisherAssertion child to the handlers that HandlerMaker returns for those tags.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.AddPublisherAssertions;

import org.w3c.dom.Element;

/**
 * Converts an add_publisherAssertions request (generic attribute in v2; authInfo,
 * publisherAssertion list) to and from an AddPublisherAssertions.
 */
public class AddPublisherAssertionsHandler extends AbstractHandler {
    public static final String TAG_NAME = "add_publisherAssertions";

    private HandlerMaker maker = null;

    public AddPublisherAssertionsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        AddPublisherAssertions obj = new AddPublisherAssertions();
        // Records the version, taken from the generic attribute or from the namespace, so that
        // marshal can write the same form back.
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setPublisherAssertionVector(unmarshalChildren(maker, element, PublisherAssertionHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        AddPublisherAssertions request = (AddPublisherAssertions) object;
        Element element = addElement(parent, TAG_NAME);
        // Generic is written only for v2: when the request's generic doesn't start with 3, or,
        // when there is no generic, when the parent is in the v2 namespace.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        marshalChildren(maker, PublisherAssertionHandler.TAG_NAME, request.getPublisherAssertionVector(), element);
    }
}
