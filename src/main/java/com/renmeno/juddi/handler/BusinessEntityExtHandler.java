/*
 * Wraps one businessEntity in a businessEntityExt element and unwraps it again, with no content of
 * its own.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.business.BusinessEntityExt;

import org.w3c.dom.Element;

/**
 * Converts a v2 businessEntityExt element, a businessEntity with no extensions, to and from a
 * BusinessEntityExt.
 */
public class BusinessEntityExtHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessEntityExt";

    private HandlerMaker maker = null;

    public BusinessEntityExtHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        // The cast assumes the helper returns a BusinessEntity for the businessEntity tag.
        return new BusinessEntityExt((BusinessEntity) unmarshalChild(maker, element, BusinessEntityHandler.TAG_NAME));
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The entity is written inside the new wrapper element, not beside it, because element
        // rather than parent is passed.
        marshalChild(maker, BusinessEntityHandler.TAG_NAME, ((BusinessEntityExt) object).getBusinessEntity(), element);
    }
}
