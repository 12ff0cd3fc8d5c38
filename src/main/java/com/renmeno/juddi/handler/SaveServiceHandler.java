/*
 * Converts a save_service request in both directions. unmarshal reads generic, authInfo and every
 * businessService child. marshal appends a save_service element, puts authInfo before the
 * services, and delegates each service to the handler from the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveService;

import org.w3c.dom.Element;

/**
 * Converts a save_service request (generic attribute in v2; authInfo, businessService list) to and
 * from a SaveService.
 */
public class SaveServiceHandler extends AbstractHandler {
    public static final String TAG_NAME = "save_service";

    private HandlerMaker maker = null;

    public SaveServiceHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SaveService obj = new SaveService();
        obj.setGeneric(getGeneric(element));
        // authInfo is unmarshalled by its own handler and cast to AuthInfo, so a handler returning
        // another type fails here.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setBusinessServiceVector(unmarshalChildren(maker, element, BusinessServiceHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        SaveService request = (SaveService) object;
        Element element = addElement(parent, TAG_NAME);
        // The generic attribute is added only when isV2 reports v2 for this request's generic
        // value and parent, with null in the operator position.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        marshalChildren(maker, BusinessServiceHandler.TAG_NAME, request.getBusinessServiceVector(), element);
    }
}
