/*
 * Converts a notify_changeRecordsAvailable request to and from a NotifyChangeRecordsAvailable
 * object. The request is made of a notifyingNode part and a changesAvailable part. Both parts are
 * delegated to handlers looked up by their tag names and are handled in the same order in both
 * directions, notifyingNode first.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.request.ChangesAvailable;
import jeus.uddi.judy.datatype.request.NotifyChangeRecordsAvailable;
import jeus.uddi.judy.datatype.request.NotifyingNode;

import org.w3c.dom.Element;

public class NotifyChangeRecordsAvailableHandler extends AbstractHandler {
    public static final String TAG_NAME = "notify_changeRecordsAvailable";

    private HandlerMaker maker = null;

    public NotifyChangeRecordsAvailableHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    @Override
    public RegistryObject unmarshal(Element element) {
    	NotifyChangeRecordsAvailable obj = new NotifyChangeRecordsAvailable();
        Vector nodeList = null;
        AbstractHandler handler = null;


        // Only the first child of each kind is used. Extra children are ignored, and a missing one
        // leaves its field unset.
        nodeList = XMLUtils.getChildElementsByTagName(element, "notifyingNode");
        if (nodeList.size() > 0) {
            handler = maker.lookup("notifyingNode");
            NotifyingNode notifyingNode = (NotifyingNode) handler.unmarshal((Element) nodeList.elementAt(0)) ;
            // A null result from the child handler leaves the field as it was instead of setting
            // it to null.
            if (notifyingNode != null) obj.setNotifyingNode(notifyingNode);
        }

        nodeList = XMLUtils.getChildElementsByTagName(element, "changesAvailable");
        if (nodeList.size() > 0) {
            handler = maker.lookup("changesAvailable");
            ChangesAvailable changesAvailable = (ChangesAvailable) handler.unmarshal((Element) nodeList.elementAt(0)) ; 
            if (changesAvailable != null) obj.setChangesAvailable(changesAvailable);
        }
        
        return (RegistryObject) obj;
        
    }

    @Override
    public void marshal(RegistryObject object, Element parent) {
        NotifyChangeRecordsAvailable notifyChangeRecordsAvailable = (NotifyChangeRecordsAvailable)object;
        // A null part is skipped, so the written element may have one, both or neither of its
        // children. The element is appended to the parent after both checks.
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        AbstractHandler handler = null;
        
        NotifyingNode notifyingNode = notifyChangeRecordsAvailable.getNotifyingNode();
        if (notifyingNode != null) {
        	 handler = maker.lookup("notifyingNode");
             handler.marshal(notifyingNode, element);
        }
        
        ChangesAvailable changesAvailable = notifyChangeRecordsAvailable.getChangesAvailable();
        if (changesAvailable != null) {
        	 handler = maker.lookup("changesAvailable");
             handler.marshal(changesAvailable, element);
        }
        
        parent.appendChild(element);
    }	
}
