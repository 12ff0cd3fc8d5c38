/*
 * Reads and writes a bindingTemplate. Each child type goes to the handler that HandlerMaker
 * returns for its tag, and dsig Signature children are collected through AbstractHandler. Marshal
 * writes the children in a fixed order, and the parent's version decides which optional parts
 * appear.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.AccessPoint;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.binding.HostingRedirector;
import com.renmeno.juddi.datatype.binding.TModelInstanceDetails;

import org.w3c.dom.Element;

/**
 * Converts a bindingTemplate element (bindingKey, serviceKey attributes; description list,
 * accessPoint or hostingRedirector, tModelInstanceDetails, and in v3 categoryBag and signatures)
 * to and from a BindingTemplate.
 */
public class BindingTemplateHandler extends AbstractHandler {
    public static final String TAG_NAME = "bindingTemplate";

    private HandlerMaker maker = null;

    public BindingTemplateHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BindingTemplate obj = new BindingTemplate();
        // An empty bindingKey reads as null through getAttr.
        obj.setBindingKey(getAttr(element, "bindingKey"));
        obj.setServiceKey(getAttr(element, "serviceKey"));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setAccessPoint((AccessPoint) unmarshalChild(maker, element, AccessPointHandler.TAG_NAME));
        obj.setHostingRedirector((HostingRedirector) unmarshalChild(maker, element, HostingRedirectorHandler.TAG_NAME));
        obj.setTModelInstanceDetails((TModelInstanceDetails) unmarshalChild(maker, element, TModelInstanceDetailsHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        // Signatures are tagged with the bindingKey read from the element, null when it is absent
        // or empty; the vector itself is null when there are none.
        obj.setSignatureVector(getSignatures(element, getAttr(element, "bindingKey")));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BindingTemplate binding = (BindingTemplate) object;
        Element element = addElement(parent, TAG_NAME);
        // In a v2 parent, setAttr writes both keys as bare UUIDs.
        setAttr(element, "bindingKey", binding.getBindingKey());
        setAttr(element, "serviceKey", binding.getServiceKey());
        // The order of these calls sets the order of the child elements in the output.
        marshalChildren(maker, DescriptionHandler.TAG_NAME, binding.getDescriptionVector(), element);
        marshalChild(maker, AccessPointHandler.TAG_NAME, binding.getAccessPoint(), element);
        marshalChild(maker, HostingRedirectorHandler.TAG_NAME, binding.getHostingRedirector(), element);
        // v2 needs a tModelInstanceDetails even when there is none, so an empty one is written; in
        // v3 it is simply left out.
        if (binding.getTModelInstanceDetails() == null && isV2(parent))
            addElement(element, TModelInstanceDetailsHandler.TAG_NAME);
        marshalChild(maker, TModelInstanceDetailsHandler.TAG_NAME, binding.getTModelInstanceDetails(), element);
        // categoryBag is read in either version but written only into a v3 parent.
        if (!isV2(parent)) marshalChild(maker, CategoryBagHandler.TAG_NAME, binding.getCategoryBag(), element);
        // addSignatures writes nothing into a v2 parent or for a null vector.
        addSignatures(binding.getSignatureVector(), element);
    }
}
