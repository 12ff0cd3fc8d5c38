/*
 * Maps an originatingUSN element to an OriginatingUSN holding its int value, and back.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import jeus.uddi.judy.datatype.response.OriginatingUSN;

import org.w3c.dom.Element;

/**
 * Converts an originatingUSN element, a decimal number, to and from an OriginatingUSN.
 */
public class OriginatingUSNHandler extends AbstractHandler {
    public static final String TAG_NAME = "originatingUSN";

    public OriginatingUSNHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        // Integer.parseInt throws NumberFormatException for non-digit text or for values beyond
        // int range, such as 2147483648.
        return new OriginatingUSN(Integer.parseInt(XMLUtils.getText(element)));
    }

    public void marshal(RegistryObject object, Element parent) {
        // The value is written in decimal as a text element directly under the parent.
        addText(parent, TAG_NAME, String.valueOf(((OriginatingUSN) object).getValue()));
    }
}
