/*
 * Converts a listDescription element, which holds includeCount, actualCount and listHead children,
 * to and from a ListDescription. Reading passes each child's text to the matching setter, and
 * writing turns the int values back into decimal text. No child handlers are involved, so the
 * HandlerMaker argument is not kept.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ListDescription;

import org.w3c.dom.Element;

public class ListDescriptionHandler extends AbstractHandler {
    public static final String TAG_NAME = "listDescription";
    private static final String INCLUDE_COUNT_TAG_NAME = "includeCount";
    private static final String ACTUAL_COUNT_TAG_NAME = "actualCount";
    private static final String LIST_HEAD_TAG_NAME = "listHead";

    public ListDescriptionHandler(HandlerMaker maker) { 
    }

    @Override
    public RegistryObject unmarshal(Element element) 
    {
    	ListDescription obj = new ListDescription();
    	Vector nodeList = null;
        
        // Each value is taken from the first matching child only, and an absent child leaves its
        // field unset. The text is passed to the setter as a String, without any parsing here.
        nodeList = XMLUtils.getChildElementsByTagName(element, INCLUDE_COUNT_TAG_NAME);        
        if (nodeList.size() > 0) {
        	Element keyElement = (Element) nodeList.elementAt(0);
            obj.setIncludeCount(XMLUtils.getText(keyElement));
        }
        
        nodeList = XMLUtils.getChildElementsByTagName(element, ACTUAL_COUNT_TAG_NAME);        
        if (nodeList.size() > 0) {
        	Element keyElement = (Element) nodeList.elementAt(0);
            obj.setActualCount(XMLUtils.getText(keyElement));
        }
        
        nodeList = XMLUtils.getChildElementsByTagName(element, LIST_HEAD_TAG_NAME);        
        if (nodeList.size() > 0) {
        	Element keyElement = (Element) nodeList.elementAt(0);
            obj.setListHead(XMLUtils.getText(keyElement));
        }
        return (RegistryObject) obj;
	}
    
	@Override
	public void marshal(RegistryObject object, Element parent) 
	{
		ListDescription listDescription = (ListDescription)object;
        // The element takes the parent's namespace, and each child is created in that same
        // namespace.
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);

        // All three children are always written, zero values included. For example, includeCount
        // 10, actualCount 25 and listHead 11 give the texts "10", "25" and "11", in that child
        // order.
        int includeCount = listDescription.getIncludeCount();
        Element includeCountElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), INCLUDE_COUNT_TAG_NAME);
        includeCountElement.appendChild(parent.getOwnerDocument().createTextNode(String.valueOf(includeCount)));
		element.appendChild(includeCountElement);
		
		int actualCount = listDescription.getActualCount();
		Element actualCountElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), ACTUAL_COUNT_TAG_NAME);
		actualCountElement.appendChild(parent.getOwnerDocument().createTextNode(String.valueOf(actualCount)));
		element.appendChild(actualCountElement);
        
		int listHead = listDescription.getListHead();
		Element listHeadElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), LIST_HEAD_TAG_NAME);
		listHeadElement.appendChild(parent.getOwnerDocument().createTextNode(Integer.toString(listHead)));
		element.appendChild(listHeadElement);
		
	    parent.appendChild(element);
	}	
}
