/*
 * Maps a get_businessDetailExt request to a GetBusinessDetailExt and back. It carries generic in
 * v2, an authInfo child and a list of businessKey elements. The keys are kept as a vector of plain
 * strings rather than handled objects. The mapping matches get_businessDetail except for the tag
 * and the target class.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetBusinessDetailExt;

import org.w3c.dom.Element;

/**
 * Converts a get_businessDetailExt request (generic attribute in v2; authInfo, businessKey list)
 * to and from a GetBusinessDetailExt, whose keys are plain strings.
 */
public class GetBusinessDetailExtHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_businessDetailExt";

    /**
     * Needed only for the authInfo child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public GetBusinessDetailExtHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        GetBusinessDetailExt obj = new GetBusinessDetailExt();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // Each businessKey child adds its text to the vector; BusinessKeyHandler supplies only the
        // element name here.
        obj.setBusinessKeyVector(getChildTexts(element, BusinessKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetBusinessDetailExt request = (GetBusinessDetailExt) object;
        Element element = addElement(parent, TAG_NAME);
        // Only generic depends on the version; authInfo is written for both v2 and v3.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // Each string in the vector becomes its own businessKey element, added after authInfo.
        addTexts(element, BusinessKeyHandler.TAG_NAME, request.getBusinessKeyVector());
    }
}
