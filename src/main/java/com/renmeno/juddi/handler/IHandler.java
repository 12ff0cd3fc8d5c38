package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;

import org.w3c.dom.Element;

/**
 * Converts one UDDI element to and from its datatype.
 */
public interface IHandler {
    /**
     * Builds the datatype from an element whose name belongs to this handler.
     */
    RegistryObject unmarshal(Element element);

    /** Appends the element of the object to the parent, in the parent's namespace. */
    void marshal(RegistryObject object, Element parent);
}
