/*
 * Turns a categoryBag element into a CategoryBag holding keyedReference and keyedReferenceGroup
 * lists, and back. Reading takes both lists whatever the version, while writing drops the groups
 * on the v2 branch.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.RegistryObject;

import org.w3c.dom.Element;

/**
 * Converts a categoryBag element (keyedReference and, in v3, keyedReferenceGroup lists) to and
 * from a CategoryBag.
 */
public class CategoryBagHandler extends AbstractHandler {
    public static final String TAG_NAME = "categoryBag";

    private HandlerMaker maker = null;

    public CategoryBagHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        CategoryBag obj = new CategoryBag();
        obj.setKeyedReferenceVector(unmarshalChildren(maker, element, KeyedReferenceHandler.TAG_NAME));
        // The group tag is a literal string rather than a handler's TAG_NAME constant. A change to
        // that tag must be made here and again on the marshal side.
        obj.setKeyedReferenceGroupVector(unmarshalChildren(maker, element, "keyedReferenceGroup"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        CategoryBag bag = (CategoryBag) object;
        Element element = addElement(parent, TAG_NAME);
        marshalChildren(maker, KeyedReferenceHandler.TAG_NAME, bag.getKeyedReferenceVector(), element);
        if (!isV2(parent)) marshalChildren(maker, "keyedReferenceGroup", bag.getKeyedReferenceGroupVector(), element);
    }
}
