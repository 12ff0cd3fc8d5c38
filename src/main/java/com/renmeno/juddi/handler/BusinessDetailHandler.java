/*
 * Turns a businessDetail element into a BusinessDetail and back. It has the same shape as the
 * businessDetailExt converter, but its list holds businessEntity children. Attributes are handled
 * here, and each child goes through the helper calls given maker and the child tag.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BusinessDetail;

import org.w3c.dom.Element;

/**
 * Converts a businessDetail response (generic and operator attributes in v2, truncated attribute;
 * businessEntity list) to and from a BusinessDetail.
 */
public class BusinessDetailHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessDetail";

    private HandlerMaker maker = null;

    public BusinessDetailHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessDetail obj = new BusinessDetail();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact value "true" counts, so "TRUE" or a missing attribute gives false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setBusinessEntityVector(unmarshalChildren(maker, element, BusinessEntityHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BusinessDetail detail = (BusinessDetail) object;
        Element element = addElement(parent, TAG_NAME);
        // Whether this branch runs depends on isV2, given both the object's generic and the
        // parent. The operator goes out only with the generic.
        if (isV2(detail.getGeneric(), parent)) setGeneric(element, detail.getGeneric(), detail.getOperator());
        if (detail.isTruncated()) element.setAttribute("truncated", "true");
        marshalChildren(maker, BusinessEntityHandler.TAG_NAME, detail.getBusinessEntityVector(), element);
    }
}
