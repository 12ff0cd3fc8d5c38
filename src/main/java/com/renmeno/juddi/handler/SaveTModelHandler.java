/*
 * Converts a save_tModel request in both directions. unmarshal reads generic, authInfo and every
 * tModel child. marshal appends a save_tModel element and writes authInfo before the tModels,
 * which are delegated to the tModel handler from the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveTModel;

import org.w3c.dom.Element;

/**
 * Converts a save_tModel request (generic attribute in v2; authInfo, tModel list) to and from a
 * SaveTModel.
 */
public class SaveTModelHandler extends AbstractHandler {
    public static final String TAG_NAME = "save_tModel";

    private HandlerMaker maker = null;

    public SaveTModelHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SaveTModel obj = new SaveTModel();
        obj.setGeneric(getGeneric(element));
        // authInfo is unmarshalled through its own handler and cast to AuthInfo instead of being
        // read as text.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setTModelVector(unmarshalChildren(maker, element, TModelHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        SaveTModel request = (SaveTModel) object;
        Element element = addElement(parent, TAG_NAME);
        // Writes generic only when isV2 reports v2; a request passes null where the detail and
        // list handlers pass an operator.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        marshalChildren(maker, TModelHandler.TAG_NAME, request.getTModelVector(), element);
    }
}
