/*
 * Converts a tModelInstanceInfo element in both directions. The tModelKey travels as an attribute,
 * the descriptions as a list of children, and the optional instanceDetails as a single child. Each
 * child is delegated to handlers obtained from the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.InstanceDetails;
import com.renmeno.juddi.datatype.binding.TModelInstanceInfo;

import org.w3c.dom.Element;

/**
 * Converts a tModelInstanceInfo element (tModelKey attribute; description list, instanceDetails)
 * to and from a TModelInstanceInfo.
 */
public class TModelInstanceInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelInstanceInfo";

    private HandlerMaker maker = null;

    public TModelInstanceInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModelInstanceInfo obj = new TModelInstanceInfo();
        obj.setTModelKey(getAttr(element, "tModelKey"));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        // Only one instanceDetails child is read, and the result is cast to InstanceDetails.
        obj.setInstanceDetails((InstanceDetails) unmarshalChild(maker, element, InstanceDetailsHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        TModelInstanceInfo info = (TModelInstanceInfo) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "tModelKey", info.getTModelKey());
        marshalChildren(maker, DescriptionHandler.TAG_NAME, info.getDescriptionVector(), element);
        // instanceDetails is written after all descriptions, matching the order unmarshal reads
        // them.
        marshalChild(maker, InstanceDetailsHandler.TAG_NAME, info.getInstanceDetails(), element);
    }
}
