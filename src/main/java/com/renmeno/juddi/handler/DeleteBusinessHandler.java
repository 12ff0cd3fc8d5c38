/*
 * Turns a delete_business request into a DeleteBusiness and back. It has a generic attribute on
 * the v2 branch, an authInfo child converted through the helpers, then businessKey children
 * handled as plain strings.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeleteBusiness;

import org.w3c.dom.Element;

/**
 * Converts a delete_business request (generic attribute in v2; authInfo, businessKey list) to and
 * from a DeleteBusiness, whose keys are plain strings.
 */
public class DeleteBusinessHandler extends AbstractHandler {
    public static final String TAG_NAME = "delete_business";

    private HandlerMaker maker = null;

    public DeleteBusinessHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DeleteBusiness obj = new DeleteBusiness();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // getChildTexts collects the text of each businessKey child, so the vector holds strings
        // rather than BusinessKey objects. The businessKey handler is used only for its tag name.
        obj.setBusinessKeyVector(getChildTexts(element, BusinessKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DeleteBusiness request = (DeleteBusiness) object;
        Element element = addElement(parent, TAG_NAME);
        // No operator is passed; the v2 check uses the request's generic as well as the parent.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        addTexts(element, BusinessKeyHandler.TAG_NAME, request.getBusinessKeyVector());
    }
}
