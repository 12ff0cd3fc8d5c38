/*
 * Turns a delete_publisherAssertions request into a DeletePublisherAssertions and back. Unlike the
 * other delete requests, its list holds full publisherAssertion objects converted through the
 * child helpers, not plain key texts. The generic attribute is written only on the v2 branch.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeletePublisherAssertions;

import org.w3c.dom.Element;

/**
 * Converts a delete_publisherAssertions request (generic attribute in v2; authInfo,
 * publisherAssertion list) to and from a DeletePublisherAssertions.
 */
public class DeletePublisherAssertionsHandler extends AbstractHandler {
    public static final String TAG_NAME = "delete_publisherAssertions";

    private HandlerMaker maker = null;

    public DeletePublisherAssertionsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DeletePublisherAssertions obj = new DeletePublisherAssertions();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // Each publisherAssertion child is converted by the helper call, given maker and that tag,
        // into an object in the vector.
        obj.setPublisherAssertionVector(unmarshalChildren(maker, element, PublisherAssertionHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DeletePublisherAssertions request = (DeletePublisherAssertions) object;
        Element element = addElement(parent, TAG_NAME);
        // The v2 check uses the request's own generic as well as the parent, and no operator is
        // passed.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // The assertions are written after authInfo, in vector order.
        marshalChildren(maker, PublisherAssertionHandler.TAG_NAME, request.getPublisherAssertionVector(), element);
    }
}
