package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.AccessPoint;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts an accessPoint element (the URL as text; its type in URLType in v2, useType in v3) to
 * and from an AccessPoint.
 */
public class AccessPointHandler extends AbstractHandler {
    public static final String TAG_NAME = "accessPoint";

    public AccessPointHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        // URLType wins whenever present, even empty, since getAttr keeps an empty non-key value as
        // "".
        String type = getAttr(element, "URLType");
        return new AccessPoint(type != null ? type : getAttr(element, "useType"), XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        AccessPoint accessPoint = (AccessPoint) object;
        Element element = addElement(parent, TAG_NAME);
        // The attribute name follows the parent's namespace, so a URLType read from v2 is written
        // as useType in v3.
        setAttr(element, isV2(parent) ? "URLType" : "useType", accessPoint.getURLType());
        if (accessPoint.getURL() != null) element.appendChild(parent.getOwnerDocument().createTextNode(accessPoint.getURL()));
    }
}
