/*
 * Maps a get_authToken request to a GetAuthToken and back. It carries the userID and cred
 * attributes, plus generic when the output is v2. The request has no child elements, so the
 * HandlerMaker is not used.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.GetAuthToken;

import org.w3c.dom.Element;

/**
 * Converts a get_authToken request (userID and cred attributes, generic in v2) to and from a
 * GetAuthToken.
 */
public class GetAuthTokenHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_authToken";

    /**
     * The maker is accepted but not stored, because this request has no nested handled elements.
     */
    public GetAuthTokenHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        GetAuthToken obj = new GetAuthToken();
        obj.setGeneric(getGeneric(element));
        obj.setUserID(getAttr(element, "userID"));
        obj.setCred(getAttr(element, "cred"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetAuthToken request = (GetAuthToken) object;
        Element element = addElement(parent, TAG_NAME);
        // Only generic depends on the version, and it is written with a null operator; userID and
        // cred follow for every version.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        // The credentials travel as attributes rather than child elements.
        setAttr(element, "userID", request.getUserID());
        setAttr(element, "cred", request.getCred());
    }
}
