/*
 * Converts a registeredInfo response holding a truncated flag and businessInfos and tModelInfos
 * children, which are read and written through the handlers the shared maker holds for their tags.
 * Generic and operator attributes are read whenever present but written only for v2, and v2 output
 * gets an empty container for each missing part.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.BusinessInfos;
import com.renmeno.juddi.datatype.response.RegisteredInfo;
import com.renmeno.juddi.datatype.response.TModelInfos;

import org.w3c.dom.Element;

/**
 * Converts a registeredInfo response (generic and operator attributes in v2; truncated attribute;
 * businessInfos, tModelInfos) to and from a RegisteredInfo.
 */
public class RegisteredInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "registeredInfo";

    private HandlerMaker maker = null;

    public RegisteredInfoHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        RegisteredInfo obj = new RegisteredInfo();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        // truncated becomes true only for the exact string "true". A missing attribute reads as an
        // empty string from DOM getAttribute and so gives false, as do "1" or "TRUE".
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setBusinessInfos((BusinessInfos) unmarshalChild(maker, element, BusinessInfosHandler.TAG_NAME));
        obj.setTModelInfos((TModelInfos) unmarshalChild(maker, element, TModelInfosHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        RegisteredInfo response = (RegisteredInfo) object;
        Element element = addElement(parent, TAG_NAME);
        // The version is decided once and reused for the attributes and for both empty-container
        // steps below.
        boolean v2 = isV2(response.getGeneric(), parent);
        if (v2) setGeneric(element, response.getGeneric(), response.getOperator());
        // The attribute is written only when true, so false and absent look the same on output.
        if (response.isTruncated()) element.setAttribute("truncated", "true");
        // For v2, a null businessInfos still yields an empty businessInfos element here; for v3,
        // nothing is added for it at this step.
        if (response.getBusinessInfos() == null && v2) addElement(element, BusinessInfosHandler.TAG_NAME);
        marshalChild(maker, BusinessInfosHandler.TAG_NAME, response.getBusinessInfos(), element);
        // Same rule for tModelInfos: for v2, a null part gets an empty tModelInfos element before
        // the marshalChild call.
        if (response.getTModelInfos() == null && v2) addElement(element, TModelInfosHandler.TAG_NAME);
        marshalChild(maker, TModelInfosHandler.TAG_NAME, response.getTModelInfos(), element);
    }
}
