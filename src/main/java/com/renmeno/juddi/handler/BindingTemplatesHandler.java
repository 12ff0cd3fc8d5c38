package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplates;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Converts a bindingTemplates element, a list of bindingTemplate, to and from a BindingTemplates.
 */
public class BindingTemplatesHandler extends AbstractHandler {
    public static final String TAG_NAME = "bindingTemplates";

    private HandlerMaker maker = null;

    public BindingTemplatesHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BindingTemplates obj = new BindingTemplates();
        // An empty element gives an empty vector, which marshal then writes as nothing.
        obj.setBindingTemplateVector(unmarshalChildren(maker, element, BindingTemplateHandler.TAG_NAME));
        return obj;
    }

    /** An empty list writes nothing: the schema wants at least one child, and a signed entity must come back as sent. */
    public void marshal(RegistryObject object, Element parent) {
        Vector list = ((BindingTemplates) object).getBindingTemplateVector();
        // A null vector is treated the same as an empty one.
        if (list == null || list.isEmpty()) return;
        Element element = addElement(parent, TAG_NAME);
        marshalChildren(maker, BindingTemplateHandler.TAG_NAME, list, element);
    }
}
