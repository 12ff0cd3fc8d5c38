/*
 * Maps a responseLimitVector element to a ResponseLimitVector and back, with each highWaterMark
 * child converted by the handler the maker supplies for that tag.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import jeus.uddi.judy.datatype.request.ResponseLimitVector;

import org.w3c.dom.Element;

/**
 * Converts a responseLimitVector element, a list of highWaterMark, to and from a
 * ResponseLimitVector.
 */
public class ResponseLimitVectorHandler extends AbstractHandler {
    public static final String TAG_NAME = "responseLimitVector";

    private HandlerMaker maker = null;

    public ResponseLimitVectorHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        ResponseLimitVector obj = new ResponseLimitVector();
        // All highWaterMark children go into one vector, and no other child is read.
        obj.setHighWaterMarkVector(unmarshalChildren(maker, element, HighWaterMarkHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The responseLimitVector element is always added, whatever the vector holds.
        marshalChildren(maker, HighWaterMarkHandler.TAG_NAME, ((ResponseLimitVector) object).getHighWaterMarkVector(), element);
    }
}
