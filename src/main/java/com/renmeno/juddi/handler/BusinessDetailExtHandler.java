/*
 * Turns a businessDetailExt element into a BusinessDetailExt and back. Its attributes are read and
 * written here, and each businessEntityExt child is passed to the child helpers with that tag.
 * Unmarshal reads every attribute whatever the version, while marshal writes generic and operator
 * only on the v2 branch.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BusinessDetailExt;

import org.w3c.dom.Element;

/**
 * Converts a businessDetailExt response (generic and operator attributes in v2, truncated
 * attribute; businessEntityExt list) to and from a BusinessDetailExt.
 */
public class BusinessDetailExtHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessDetailExt";

    private HandlerMaker maker = null;

    public BusinessDetailExtHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessDetailExt obj = new BusinessDetailExt();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact text "true" sets the flag, so a missing attribute or a value such as "1"
        // reads as false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setBusinessEntityExtVector(unmarshalChildren(maker, element, BusinessEntityExtHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BusinessDetailExt detail = (BusinessDetailExt) object;
        Element element = addElement(parent, TAG_NAME);
        if (isV2(detail.getGeneric(), parent)) setGeneric(element, detail.getGeneric(), detail.getOperator());
        // A false flag is written by leaving the attribute out.
        if (detail.isTruncated()) element.setAttribute("truncated", "true");
        marshalChildren(maker, BusinessEntityExtHandler.TAG_NAME, detail.getBusinessEntityExtVector(), element);
    }
}
