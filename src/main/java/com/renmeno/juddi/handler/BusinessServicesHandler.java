package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.service.BusinessServices;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Converts a businessServices element, a list of businessService, to and from a BusinessServices.
 */
public class BusinessServicesHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessServices";

    private HandlerMaker maker = null;

    public BusinessServicesHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessServices obj = new BusinessServices();
        // An element with no businessService children reads into an object that marshal skips. So
        // such an element does not come back when marshalled.
        obj.setBusinessServiceVector(unmarshalChildren(maker, element, BusinessServiceHandler.TAG_NAME));
        return obj;
    }

    /** An empty list writes nothing: the schema wants at least one child, and a signed entity must come back as sent. */
    public void marshal(RegistryObject object, Element parent) {
        Vector list = ((BusinessServices) object).getBusinessServiceVector();
        // A null vector is treated the same as an empty one. The method returns before any element
        // is added.
        if (list == null || list.isEmpty()) return;
        Element element = addElement(parent, TAG_NAME);
        marshalChildren(maker, BusinessServiceHandler.TAG_NAME, list, element);
    }
}
