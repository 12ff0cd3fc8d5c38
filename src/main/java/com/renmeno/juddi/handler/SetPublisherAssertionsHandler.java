/*
 * Converts a set_publisherAssertions request in both directions. unmarshal reads generic, authInfo
 * and every publisherAssertion child. marshal appends the request element, writes the auth info
 * before the assertions, and delegates each assertion to the handler supplied by the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SetPublisherAssertions;

import org.w3c.dom.Element;

/**
 * Converts a set_publisherAssertions request (generic attribute in v2; authInfo,
 * publisherAssertion list) to and from a SetPublisherAssertions.
 */
public class SetPublisherAssertionsHandler extends AbstractHandler {
    public static final String TAG_NAME = "set_publisherAssertions";

    private HandlerMaker maker = null;

    public SetPublisherAssertionsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SetPublisherAssertions obj = new SetPublisherAssertions();
        obj.setGeneric(getGeneric(element));
        // authInfo comes back as an AuthInfo object from its own handler; the cast fails if that
        // handler returns another type.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setPublisherAssertionVector(unmarshalChildren(maker, element, PublisherAssertionHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        SetPublisherAssertions request = (SetPublisherAssertions) object;
        Element element = addElement(parent, TAG_NAME);
        // The generic attribute appears only when isV2 reports v2 for this request's generic value
        // and parent. Null is passed where response handlers supply an operator.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        marshalChildren(maker, PublisherAssertionHandler.TAG_NAME, request.getPublisherAssertionVector(), element);
    }
}
