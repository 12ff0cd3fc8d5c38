/*
 * Maps a responseLimitCount element to a ResponseLimitCount holding its int value, and back.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import jeus.uddi.judy.datatype.request.ResponseLimitCount;

import org.w3c.dom.Element;

/**
 * Converts a responseLimitCount element, a decimal number, to and from a ResponseLimitCount.
 */
public class ResponseLimitCountHandler extends AbstractHandler {
    public static final String TAG_NAME = "responseLimitCount";

    public ResponseLimitCountHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        // Text that is not a decimal int, or that lies beyond int range, makes Integer.parseInt
        // throw NumberFormatException.
        return new ResponseLimitCount(Integer.parseInt(XMLUtils.getText(element)));
    }

    public void marshal(RegistryObject object, Element parent) {
        // The value is written in decimal as a text element under the parent.
        addText(parent, TAG_NAME, String.valueOf(((ResponseLimitCount) object).getValue()));
    }
}
