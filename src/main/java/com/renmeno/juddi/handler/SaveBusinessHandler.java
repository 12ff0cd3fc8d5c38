/*
 * Converts a save_business request in both directions. unmarshal reads generic, authInfo and every
 * businessEntity child. marshal appends a save_business element and writes the auth info first,
 * then each business entity through the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveBusiness;

import org.w3c.dom.Element;

/**
 * Converts a save_business request (generic attribute in v2; authInfo, businessEntity list) to and
 * from a SaveBusiness.
 */
public class SaveBusinessHandler extends AbstractHandler {
    public static final String TAG_NAME = "save_business";

    private HandlerMaker maker = null;

    public SaveBusinessHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SaveBusiness obj = new SaveBusiness();
        obj.setGeneric(getGeneric(element));
        // The cast requires the authInfo handler to return an AuthInfo; the entities that follow
        // are collected without a cast.
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setBusinessEntityVector(unmarshalChildren(maker, element, BusinessEntityHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        SaveBusiness request = (SaveBusiness) object;
        Element element = addElement(parent, TAG_NAME);
        // Only a v2 result from isV2 writes the generic attribute; null takes the place of the
        // operator that the response handlers pass.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        marshalChildren(maker, BusinessEntityHandler.TAG_NAME, request.getBusinessEntityVector(), element);
    }
}
