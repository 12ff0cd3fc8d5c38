/*
 * Turns a delete_binding request into a DeleteBinding and back. The authInfo child goes through
 * the child helpers. The bindingKey children are read as plain texts with getChildTexts and
 * written back with addTexts, so no key objects are made.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeleteBinding;

import org.w3c.dom.Element;

/**
 * Converts a delete_binding request (generic attribute in v2; authInfo, bindingKey list) to and
 * from a DeleteBinding, whose keys are plain strings.
 */
public class DeleteBindingHandler extends AbstractHandler {
    public static final String TAG_NAME = "delete_binding";

    private HandlerMaker maker = null;

    public DeleteBindingHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DeleteBinding obj = new DeleteBinding();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // The bindingKey handler supplies only the tag name here; the vector holds the text of
        // each matching child.
        obj.setBindingKeyVector(getChildTexts(element, BindingKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DeleteBinding request = (DeleteBinding) object;
        Element element = addElement(parent, TAG_NAME);
        // No operator is passed, unlike the response handlers, so only the generic can go out on
        // the v2 branch.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // The key texts are written inside the request element, after authInfo.
        addTexts(element, BindingKeyHandler.TAG_NAME, request.getBindingKeyVector());
    }
}
