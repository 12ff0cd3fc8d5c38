/*
 * Maps a nodeID element to a NodeID object holding the element's text, and writes that text back
 * as the element's only child.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import jeus.uddi.judy.datatype.response.NodeID;

import org.w3c.dom.Element;

public class NodeIDHandler extends AbstractHandler {
    public static final String TAG_NAME = "nodeID";
    
    private HandlerMaker maker = null;

    public NodeIDHandler(HandlerMaker maker) { 
        this.maker = maker; 
    }

    @Override
    public RegistryObject unmarshal(Element element) 
    {
    	NodeID obj = new NodeID();
        // The whole element text becomes the value; there are no child elements to look for.
        obj.setValue(XMLUtils.getText(element));
		
        return (RegistryObject) obj;
	}
    
	@Override
	public void marshal(RegistryObject object, Element parent) 
	{
		NodeID key = (NodeID) object;
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        
        String keyValue = key.getValue();
        // A null value yields an empty nodeID element rather than no element.
        if(keyValue != null) element.appendChild(parent.getOwnerDocument().createTextNode(keyValue));
    
	    parent.appendChild(element);
	}	
}
