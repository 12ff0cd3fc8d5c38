/*
 * Turns a discard_authToken request into a DiscardAuthToken and back. Its only content is the
 * generic attribute, written on the v2 branch, and the authInfo child, converted through the
 * helpers given maker and that tag.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DiscardAuthToken;

import org.w3c.dom.Element;

/**
 * Converts a discard_authToken request (generic attribute in v2; authInfo) to and from a
 * DiscardAuthToken.
 */
public class DiscardAuthTokenHandler extends AbstractHandler {
    public static final String TAG_NAME = "discard_authToken";

    private HandlerMaker maker = null;

    public DiscardAuthTokenHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DiscardAuthToken obj = new DiscardAuthToken();
        obj.setGeneric(getGeneric(element));
        // The cast assumes the helper returns an AuthInfo for the authInfo tag.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DiscardAuthToken request = (DiscardAuthToken) object;
        Element element = addElement(parent, TAG_NAME);
        // The v2 choice depends on both the request's generic and the parent element, and no
        // operator is passed.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
    }
}
