/*
 * Converts a save_binding request in both directions. unmarshal reads generic, authInfo and every
 * bindingTemplate child. marshal appends a save_binding element and writes authInfo first, then
 * the templates.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveBinding;

import org.w3c.dom.Element;

/**
 * Converts a save_binding request (generic attribute in v2; authInfo, bindingTemplate list) to and
 * from a SaveBinding.
 */
public class SaveBindingHandler extends AbstractHandler {
    public static final String TAG_NAME = "save_binding";

    private HandlerMaker maker = null;

    public SaveBindingHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SaveBinding obj = new SaveBinding();
        obj.setGeneric(getGeneric(element));
        // authInfo goes through its own handler and is cast, so it comes back as an AuthInfo
        // object, not as a string.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setBindingTemplateVector(unmarshalChildren(maker, element, BindingTemplateHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        SaveBinding request = (SaveBinding) object;
        Element element = addElement(parent, TAG_NAME);
        // generic is written only when isV2 reports v2 for this value and parent; null is passed
        // where the response handlers pass their operator.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        marshalChildren(maker, BindingTemplateHandler.TAG_NAME, request.getBindingTemplateVector(), element);
    }
}
