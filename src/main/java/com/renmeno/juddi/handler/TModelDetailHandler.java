/*
 * Converts a tModelDetail response in both directions. unmarshal reads generic, operator and
 * truncated whatever the version, plus every tModel child. marshal writes generic and operator
 * only for v2 and truncated only when it is set, then delegates each tModel to the handler from
 * the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.TModelDetail;

import org.w3c.dom.Element;

/**
 * Converts a tModelDetail response (generic and operator attributes in v2, truncated attribute;
 * tModel list) to and from a TModelDetail.
 */
public class TModelDetailHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelDetail";

    private HandlerMaker maker = null;

    public TModelDetailHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModelDetail obj = new TModelDetail();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // The exact string "true" is required; a missing attribute gives an empty string and so
        // false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setTModelVector(unmarshalChildren(maker, element, TModelHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        TModelDetail detail = (TModelDetail) object;
        Element element = addElement(parent, TAG_NAME);
        if (isV2(detail.getGeneric(), parent)) setGeneric(element, detail.getGeneric(), detail.getOperator());
        // A false value is shown by omitting the attribute, never by writing "false".
        if (detail.isTruncated()) element.setAttribute("truncated", "true");
        marshalChildren(maker, TModelHandler.TAG_NAME, detail.getTModelVector(), element);
    }
}
