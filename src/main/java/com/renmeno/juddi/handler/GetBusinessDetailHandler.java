/*
 * Maps a get_businessDetail request to a GetBusinessDetail and back. It carries generic in v2, an
 * authInfo child and a list of businessKey elements. The keys are held as a vector of plain
 * strings rather than handled objects.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetBusinessDetail;

import org.w3c.dom.Element;

/**
 * Converts a get_businessDetail request (generic attribute in v2; authInfo, businessKey list) to
 * and from a GetBusinessDetail, whose keys are plain strings.
 */
public class GetBusinessDetailHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_businessDetail";

    /**
     * Needed only for the authInfo child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public GetBusinessDetailHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        GetBusinessDetail obj = new GetBusinessDetail();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // Each businessKey child adds its text to the vector; BusinessKeyHandler provides only the
        // tag name, not the parsing.
        obj.setBusinessKeyVector(getChildTexts(element, BusinessKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetBusinessDetail request = (GetBusinessDetail) object;
        Element element = addElement(parent, TAG_NAME);
        // Only generic depends on the version, and it is written with a null operator; authInfo
        // follows for both versions.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // Each string in the vector becomes its own businessKey element, added after authInfo.
        addTexts(element, BusinessKeyHandler.TAG_NAME, request.getBusinessKeyVector());
    }
}
