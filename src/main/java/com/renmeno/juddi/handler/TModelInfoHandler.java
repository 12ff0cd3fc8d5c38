/*
 * Converts a tModelInfo element to and from a TModelInfo. The tModelKey travels as an attribute
 * and the single name as a child element, handled by the name handler from the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.TModelInfo;

import org.w3c.dom.Element;

/**
 * Converts a tModelInfo element (tModelKey attribute; name) to and from a TModelInfo.
 */
public class TModelInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelInfo";

    private HandlerMaker maker = null;

    public TModelInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModelInfo obj = new TModelInfo();
        // The key stays a plain string, while the name is unmarshalled and cast to a Name.
        obj.setTModelKey(getAttr(element, "tModelKey"));
        obj.setName((Name) unmarshalChild(maker, element, NameHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        TModelInfo info = (TModelInfo) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "tModelKey", info.getTModelKey());
        marshalChild(maker, NameHandler.TAG_NAME, info.getName(), element);
    }
}
