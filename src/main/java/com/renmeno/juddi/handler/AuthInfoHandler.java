/*
 * Maps the authInfo element to an AuthInfo holding its text, and back.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts an authInfo element, whose text is the value, to and from an AuthInfo.
 */
public class AuthInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "authInfo";

    public AuthInfoHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new AuthInfo(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((AuthInfo) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // A null value still writes an empty authInfo element.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
