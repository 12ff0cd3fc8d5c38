/*
 * Reads and writes a highWaterMark element, which holds a nodeID text child and a numeric
 * originatingUSN child, and maps them to a HighWaterMark object. The conversion uses DOM calls
 * directly, without any child handlers.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.HighWaterMark;

import org.w3c.dom.Element;

public class HighWaterMarkHandler extends AbstractHandler {
    public static final String TAG_NAME = "highWaterMark";
    private static final String NODEID_TAG_NAME = "nodeID";
    private static final String ORIGINATINGUSN_TAG_NAME = "originatingUSN";

    private HandlerMaker maker = null;

    public HighWaterMarkHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    @Override
    public RegistryObject unmarshal(Element element) {
    	HighWaterMark obj = new HighWaterMark();
        Vector nodeList = null;

        // Only the first nodeID child and the first originatingUSN child are used. A missing child
        // leaves its field unset.
        nodeList = XMLUtils.getChildElementsByTagName(element, NODEID_TAG_NAME);
        if (nodeList.size() > 0)
            obj.setNodeID(XMLUtils.getText((Element) nodeList.elementAt(0)));
        
        nodeList = XMLUtils.getChildElementsByTagName(element, ORIGINATINGUSN_TAG_NAME);
        if (nodeList.size() > 0)
            obj.setOriginatingUSN(Integer.parseInt(XMLUtils.getText((Element) nodeList.elementAt(0))));

        return (RegistryObject) obj;
	}

    @Override
    public void marshal(RegistryObject object, Element parent) {
    	HighWaterMark highWaterMark = (HighWaterMark)object;
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        String nodeID = highWaterMark.getNodeID();
        
        if (nodeID != null) {
        	Element nodeIDElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), NODEID_TAG_NAME);
        	nodeIDElement.appendChild(parent.getOwnerDocument().createTextNode(nodeID));
            element.appendChild(nodeIDElement);
        }
        
        // Only positive USNs are written. A value of 0 or below produces no originatingUSN
        // element, so a mark with USN 0 and nodeID set marshals to just its nodeID child.
        int originatingUSN = highWaterMark.getOriginatingUSN();
        if (originatingUSN > 0) {
        	Element originatingUSNElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), ORIGINATINGUSN_TAG_NAME);
        	originatingUSNElement.appendChild(parent.getOwnerDocument().createTextNode(Integer.toString(originatingUSN)));
        	element.appendChild(originatingUSNElement);
        }
        
        parent.appendChild(element);
	}
}
