/*
 * Converts a serviceDetail response in both directions. unmarshal reads generic, operator and
 * truncated whatever the version, plus every businessService child. marshal writes generic and
 * operator only for v2 and truncated only when it is set, then delegates each service to the
 * HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.ServiceDetail;

import org.w3c.dom.Element;

/**
 * Converts a serviceDetail response (generic and operator attributes in v2, truncated attribute;
 * businessService list) to and from a ServiceDetail.
 */
public class ServiceDetailHandler extends AbstractHandler {
    public static final String TAG_NAME = "serviceDetail";

    private HandlerMaker maker = null;

    public ServiceDetailHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        ServiceDetail obj = new ServiceDetail();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // Only the literal "true" counts; a missing attribute is an empty string from
        // getAttribute, so it reads as false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setBusinessServiceVector(unmarshalChildren(maker, element, BusinessServiceHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        ServiceDetail detail = (ServiceDetail) object;
        Element element = addElement(parent, TAG_NAME);
        if (isV2(detail.getGeneric(), parent)) setGeneric(element, detail.getGeneric(), detail.getOperator());
        // A false value is expressed by leaving the attribute out rather than writing "false".
        if (detail.isTruncated()) element.setAttribute("truncated", "true");
        marshalChildren(maker, BusinessServiceHandler.TAG_NAME, detail.getBusinessServiceVector(), element);
    }
}
