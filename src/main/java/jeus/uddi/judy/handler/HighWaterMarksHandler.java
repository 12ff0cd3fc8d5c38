/*
 * Converts a highWaterMarks element to and from a HighWaterMarks object. Each highWaterMark child
 * is handed, in document order, to the handler that the HandlerMaker returns for that tag name.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.response.HighWaterMarks;

import org.w3c.dom.Element;

public class HighWaterMarksHandler extends AbstractHandler {
    public static final String TAG_NAME = "highWaterMarks";
    private static final String HIGHWATERMARK_TAG_NAME = "highWaterMark";

    private HandlerMaker maker = null;

    public HighWaterMarksHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    @Override
    public RegistryObject unmarshal(Element element) {
    	HighWaterMarks obj = new HighWaterMarks();
        Vector<HighWaterMark> nodeList = null;
        AbstractHandler handler = null;

        nodeList = XMLUtils.getChildElementsByTagName(element, HIGHWATERMARK_TAG_NAME);
        for(int i=0; i<nodeList.size(); i++) {
            // The handler is fetched again on every pass. With no highWaterMark children, nothing
            // is added to the new object.
            handler = maker.lookup(HIGHWATERMARK_TAG_NAME);
            obj.addHighWaterMark((HighWaterMark)handler.unmarshal((Element)nodeList.elementAt(i)));
        }

        return (RegistryObject) obj;
    }

    @Override
    public void marshal(RegistryObject object, Element parent) {
    	HighWaterMarks highWaterMarks = (HighWaterMarks)object;
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        AbstractHandler handler = null;
        
        Vector<HighWaterMark> highWaterMarkVector = highWaterMarks.getHighWaterMarkVector();
        // A null or empty vector still yields an empty highWaterMarks element in the parent. The
        // handler is looked up once, and only when there is something to write.
        if (highWaterMarkVector != null && highWaterMarkVector.size() > 0) {
            handler = maker.lookup(HIGHWATERMARK_TAG_NAME);
            for(int i=0; i<highWaterMarkVector.size(); i++)
                handler.marshal(highWaterMarkVector.elementAt(i), element);
        }

        parent.appendChild(element);
	}	
}
