/*
 * Turns a delete_service request into a DeleteService and back. It has a generic attribute on the
 * v2 branch, an authInfo child converted through the child helpers, and serviceKey children kept
 * as plain strings rather than objects.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeleteService;

import org.w3c.dom.Element;

/**
 * Converts a delete_service request (generic attribute in v2; authInfo, serviceKey list) to and
 * from a DeleteService, whose keys are plain strings.
 */
public class DeleteServiceHandler extends AbstractHandler {
    public static final String TAG_NAME = "delete_service";

    private HandlerMaker maker = null;

    public DeleteServiceHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DeleteService obj = new DeleteService();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // Collects the text of each serviceKey child; the serviceKey handler supplies only the tag
        // name.
        obj.setServiceKeyVector(getChildTexts(element, ServiceKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DeleteService request = (DeleteService) object;
        Element element = addElement(parent, TAG_NAME);
        // No operator is passed, and the branch depends on both the request's generic and the
        // parent.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // The key texts are written after authInfo, inside the request element.
        addTexts(element, ServiceKeyHandler.TAG_NAME, request.getServiceKeyVector());
    }
}
