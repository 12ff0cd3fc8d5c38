/*
 * Maps an errInfo element to an ErrInfo and back: the errCode attribute and the element's text
 * become the two constructor arguments, and marshal writes them out again.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.ErrInfo;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts an errInfo element (errCode attribute, message text) to and from an ErrInfo.
 */
public class ErrInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "errInfo";

    public ErrInfoHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        // The argument order is errCode first, then the message text.
        return new ErrInfo(getAttr(element, "errCode"), XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        ErrInfo errInfo = (ErrInfo) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "errCode", errInfo.getErrCode());
        // A null message leaves the errInfo element with no text node, while errCode still goes
        // through setAttr.
        if (errInfo.getErrMsg() != null) element.appendChild(parent.getOwnerDocument().createTextNode(errInfo.getErrMsg()));
    }
}
