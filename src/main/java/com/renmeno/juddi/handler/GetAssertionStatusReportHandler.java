/*
 * Maps a get_assertionStatusReport request to a GetAssertionStatusReport and back. It carries
 * generic, an authInfo child and a completionStatus text child. Marshal writes generic only for
 * v2, but writes authInfo and completionStatus for every version, in that order.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetAssertionStatusReport;

import org.w3c.dom.Element;

/**
 * Converts a get_assertionStatusReport request (generic attribute in v2; authInfo,
 * completionStatus) to and from a GetAssertionStatusReport.
 */
public class GetAssertionStatusReportHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_assertionStatusReport";

    /**
     * Needed only for the authInfo child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public GetAssertionStatusReportHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        GetAssertionStatusReport obj = new GetAssertionStatusReport();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        // completionStatus is a plain text child, not a handled object.
        obj.setCompletionStatus(getChildText(element, "completionStatus"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        GetAssertionStatusReport request = (GetAssertionStatusReport) object;
        Element element = addElement(parent, TAG_NAME);
        // Only the generic attribute depends on the version; the operator is passed as null.
        if (isV2(request.getGeneric(), parent)) setGeneric(element, request.getGeneric(), null);
        // Unlike the find requests, authInfo is written for v2 as well as v3.
        marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        // completionStatus is added after authInfo, as a text element.
        addText(element, "completionStatus", request.getCompletionStatus());
    }
}
