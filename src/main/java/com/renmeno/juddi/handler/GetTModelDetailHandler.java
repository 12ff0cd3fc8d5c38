/*
 * Maps a get_tModelDetail request to a GetTModelDetail and back. It carries generic in v2, an
 * authInfo child and a list of tModelKey elements. The keys are held as a vector of plain strings
 * rather than handled objects.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetTModelDetail;

import org.w3c.dom.Element;

/**
 * Converts a get_tModelDetail request (generic attribute in v2; authInfo, tModelKey list) to and
 * from a GetTModelDetail, whose keys are plain strings.
 */
public class GetTModelDetailHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_tModelDetail";

    /**
     * Needed only for the authInfo child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public GetTModelDetailHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        GetTModelDetail obj = new GetTModelDetail();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // Each tModelKey child adds its text to the vector; TModelKeyHandler supplies only the
        // element name here.
        obj.setTModelKeyVector(getChildTexts(element, TModelKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetTModelDetail request = (GetTModelDetail) object;
        Element element = addElement(parent, TAG_NAME);
        // Only generic depends on the version; authInfo is written for both v2 and v3.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // Each string in the vector becomes its own tModelKey element, added after authInfo.
        addTexts(element, TModelKeyHandler.TAG_NAME, request.getTModelKeyVector());
    }
}
