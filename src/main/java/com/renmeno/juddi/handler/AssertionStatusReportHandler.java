/*
 * Reads and writes the assertion status report response, delegating each assertionStatusItem to
 * its handler through HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.AssertionStatusReport;

import org.w3c.dom.Element;

/**
 * Converts an assertionStatusReport response (generic and operator attributes in v2;
 * assertionStatusItem list) to and from an AssertionStatusReport.
 */
public class AssertionStatusReportHandler extends AbstractHandler {
    public static final String TAG_NAME = "assertionStatusReport";

    private HandlerMaker maker = null;

    public AssertionStatusReportHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        AssertionStatusReport obj = new AssertionStatusReport();
        // Version and operator are kept so that a v2 reply can be written back with both.
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        obj.setAssertionStatusItemVector(unmarshalChildren(maker, element, AssertionStatusItemHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        AssertionStatusReport response = (AssertionStatusReport) object;
        Element element = addElement(parent, TAG_NAME);
        // For v2, setGeneric writes generic (2.0 when empty) and writes operator only when it is
        // non-empty; a v3 reply gets neither.
        if (isV2(response.getGeneric(), parent)) setGeneric(element, response.getGeneric(), response.getOperator());
        marshalChildren(maker, AssertionStatusItemHandler.TAG_NAME, response.getAssertionStatusItemVector(), element);
    }
}
