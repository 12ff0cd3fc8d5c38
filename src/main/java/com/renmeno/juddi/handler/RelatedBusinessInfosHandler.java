/*
 * Converts a relatedBusinessInfos element, which only wraps relatedBusinessInfo entries, to and
 * from a RelatedBusinessInfos. Each entry is handed to the relatedBusinessInfo handler that the
 * HandlerMaker supplies.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfos;

import org.w3c.dom.Element;

/**
 * Converts a relatedBusinessInfos element, a list of relatedBusinessInfo, to and from a
 * RelatedBusinessInfos.
 */
public class RelatedBusinessInfosHandler extends AbstractHandler {
    public static final String TAG_NAME = "relatedBusinessInfos";

    private HandlerMaker maker = null;

    public RelatedBusinessInfosHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        RelatedBusinessInfos obj = new RelatedBusinessInfos();
        obj.setRelatedBusinessInfoVector(unmarshalChildren(maker, element, RelatedBusinessInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The direct cast throws ClassCastException if any other RegistryObject type is passed in.
        marshalChildren(maker, RelatedBusinessInfoHandler.TAG_NAME, ((RelatedBusinessInfos) object).getRelatedBusinessInfoVector(), element);
    }
}
