/*
 * Maps the single bindingKey attribute of a hostingRedirector element onto a HostingRedirector and
 * back; the element has no children, so no other handler is consulted.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.HostingRedirector;

import org.w3c.dom.Element;

/**
 * Converts a hostingRedirector element (bindingKey attribute) to and from a HostingRedirector.
 */
public class HostingRedirectorHandler extends AbstractHandler {
    public static final String TAG_NAME = "hostingRedirector";

    /**
     * The maker is not kept because neither direction looks up another handler.
     */
    public HostingRedirectorHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        HostingRedirector obj = new HostingRedirector();
        obj.setBindingKey(getAttr(element, "bindingKey"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        setAttr(addElement(parent, TAG_NAME), "bindingKey", ((HostingRedirector) object).getBindingKey());
    }
}
