/*
 * Maps a dispositionReport element to a DispositionReport and back. Unmarshal reads the generic
 * and operator attributes, the truncated flag and every result child. Marshal writes them out
 * again, handing each result to the handler that the shared HandlerMaker supplies for
 * ResultHandler.TAG_NAME.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.DispositionReport;

import org.w3c.dom.Element;

/**
 * Converts a dispositionReport element (truncated attribute, generic and operator in v2; result
 * list) to and from a DispositionReport.
 */
public class DispositionReportHandler extends AbstractHandler {
    public static final String TAG_NAME = "dispositionReport";

    /**
     * Supplies the handler for result children; set once by the constructor and used by both
     * directions.
     */
    private HandlerMaker maker = null;

    public DispositionReportHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        DispositionReport obj = new DispositionReport();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the exact string "true" sets the flag. DOM getAttribute returns an empty string for
        // a missing attribute, so an absent attribute, "1" or "TRUE" all give false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setResultVector(unmarshalChildren(maker, element, ResultHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        DispositionReport report = (DispositionReport) object;
        Element element = addElement(parent, TAG_NAME);
        // Unlike the request handlers, this passes the report's operator along with generic, and
        // both are written only when isV2 decides the output is v2.
        if (isV2(report.getGeneric(), parent)) setGeneric(element, report.getGeneric(), report.getOperator());
        // A false flag writes no attribute at all rather than truncated="false".
        if (report.isTruncated()) element.setAttribute("truncated", "true");
        marshalChildren(maker, ResultHandler.TAG_NAME, report.getResultVector(), element);
    }
}
