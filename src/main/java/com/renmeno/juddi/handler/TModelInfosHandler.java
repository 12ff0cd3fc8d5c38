/*
 * Converts a tModelInfos element, a wrapper holding only tModelInfo children, to and from a
 * TModelInfos. Each entry is delegated to the tModelInfo handler that the HandlerMaker provides.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.TModelInfos;

import org.w3c.dom.Element;

/**
 * Converts a tModelInfos element, a list of tModelInfo, to and from a TModelInfos.
 */
public class TModelInfosHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelInfos";

    private HandlerMaker maker = null;

    public TModelInfosHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModelInfos obj = new TModelInfos();
        obj.setTModelInfoVector(unmarshalChildren(maker, element, TModelInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The direct cast throws ClassCastException for any RegistryObject that is not a
        // TModelInfos.
        marshalChildren(maker, TModelInfoHandler.TAG_NAME, ((TModelInfos) object).getTModelInfoVector(), element);
    }
}
