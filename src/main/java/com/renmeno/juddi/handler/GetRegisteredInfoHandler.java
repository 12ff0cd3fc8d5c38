/*
 * Maps a get_registeredInfo request to a GetRegisteredInfo and back. It carries generic for v2,
 * the infoSelection attribute for v3, and an authInfo child in both. Unmarshal reads both
 * attributes whatever the version, while marshal writes exactly one of them.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetRegisteredInfo;

import org.w3c.dom.Element;

/**
 * Converts a get_registeredInfo request (generic attribute in v2; authInfo; infoSelection
 * attribute in v3) to and from a GetRegisteredInfo.
 */
public class GetRegisteredInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_registeredInfo";

    /**
     * Needed only for the authInfo child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public GetRegisteredInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        GetRegisteredInfo obj = new GetRegisteredInfo();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // infoSelection is read even from v2 input; only marshal applies the version rule.
        obj.setInfoSelection(getAttr(element, "infoSelection"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetRegisteredInfo request = (GetRegisteredInfo) object;
        Element element = addElement(parent, TAG_NAME);
        // The version picks the attribute: v2 output gets generic with a null operator, v3 output
        // gets infoSelection, and never both.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        else setAttr(element, "infoSelection", request.getInfoSelection());
        // authInfo is written for both versions, after the attributes.
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
    }
}
