/*
 * Maps a get_publisherAssertions request to a GetPublisherAssertions and back. The request carries
 * only the generic attribute, written for v2, and an authInfo child, which is built through the
 * handler that the HandlerMaker returns.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetPublisherAssertions;

import org.w3c.dom.Element;

/**
 * Converts a get_publisherAssertions request (generic attribute in v2; authInfo) to and from a
 * GetPublisherAssertions.
 */
public class GetPublisherAssertionsHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_publisherAssertions";

    /**
     * Needed only for the authInfo child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public GetPublisherAssertionsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        GetPublisherAssertions obj = new GetPublisherAssertions();
        obj.setGeneric(getGeneric(element));
        // authInfo is the request's only child element.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetPublisherAssertions request = (GetPublisherAssertions) object;
        Element element = addElement(parent, TAG_NAME);
        // Only generic depends on the version, and it is written with a null operator.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        // authInfo is written whatever the version.
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
    }
}
