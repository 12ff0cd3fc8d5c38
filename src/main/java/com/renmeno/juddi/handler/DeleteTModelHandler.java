/*
 * Turns a delete_tModel request into a DeleteTModel and back. It has a generic attribute on the v2
 * branch, an authInfo child converted through the child helpers, and tModelKey children kept as
 * plain strings rather than objects.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeleteTModel;

import org.w3c.dom.Element;

/**
 * Converts a delete_tModel request (generic attribute in v2; authInfo, tModelKey list) to and from
 * a DeleteTModel, whose keys are plain strings.
 */
public class DeleteTModelHandler extends AbstractHandler {
    public static final String TAG_NAME = "delete_tModel";

    private HandlerMaker maker = null;

    public DeleteTModelHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DeleteTModel obj = new DeleteTModel();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // Collects the text of each tModelKey child; the tModelKey handler supplies only the tag
        // name.
        obj.setTModelKeyVector(getChildTexts(element, TModelKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DeleteTModel request = (DeleteTModel) object;
        Element element = addElement(parent, TAG_NAME);
        // No operator is passed, and the branch depends on both the request's generic and the
        // parent.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // The key texts are written after authInfo, inside the request element.
        addTexts(element, TModelKeyHandler.TAG_NAME, request.getTModelKeyVector());
    }
}
