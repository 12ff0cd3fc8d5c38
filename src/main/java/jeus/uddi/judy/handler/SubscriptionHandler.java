/*
 * Converts between a DOM subscription element and a Subscription object in both directions,
 * covering the key, filter, binding key, notification interval, entity limit, expiry time and
 * brief flag. The filter and binding key are passed to other handlers fetched from the
 * HandlerMaker by tag name, while the simple fields are read and written as text here. All
 * instances share one static date formatter, so each use of it is wrapped in a lock on that
 * formatter.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.datatype.subscription.SubscriptionFilter;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

public class SubscriptionHandler extends AbstractHandler {
	public static final String TAG_NAME="subscription";
	
	private static final String NOTIFICATION_INTERVAL_TAG_NAME="notificationInterval";
	private static final String MAX_ENTITIES_TAG_NAME="maxEntities";
	private static final String EXPIRES_AFTER_TAG_NAME="expiresAfter";
	
	/**
	 * Supplied by the constructor; it is used only when a filter or binding key is present, in
	 * either direction.
	 */
	private HandlerMaker maker = null;
    /**
     * Both parsing and formatting use this pattern: the xsd:dateTime form to the second, with a
     * zone offset. It has no milliseconds, so times read back only to the whole second.
     */
    private static SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
	
	public SubscriptionHandler(HandlerMaker maker) {
		this.maker = maker;
	}
	
	public RegistryObject unmarshal(Element elem) {
		Subscription obj = new Subscription();
		Vector nodeList = null;
		AbstractHandler handler = null;

    	String brief = elem.getAttribute("brief");
    	// Only the exact text "true" sets the flag; any other value, even "TRUE", leaves the
    	// Subscription at its default.
    	if ((brief != null) && brief.equals("true")) {
    		obj.setBrief(Boolean.valueOf(brief).booleanValue());
    	}
    		    	    	
    	nodeList = XMLUtils.getChildElementsByTagName(elem, "subscriptionKey");
    	// Each field is taken from the first matching element only; further elements with the same
    	// name are ignored.
    	if (nodeList.size() > 0) {
    		obj.setSubscriptionKey(XMLUtils.getText((Element)nodeList.elementAt(0)));
    	}


		nodeList = XMLUtils.getChildElementsByTagName(elem, "subscriptionFilter");
    	if (nodeList.size() > 0) {
    		handler = maker.lookup("subscriptionFilter");
    		SubscriptionFilter subscriptionFilter = (SubscriptionFilter) (handler.unmarshal((Element)nodeList.elementAt(0)));
        	// A null result from the filter handler leaves the filter unset instead of storing
        	// null.
        	if (subscriptionFilter != null) {
        		obj.setSubscriptionFilter(subscriptionFilter);
        	}
    	}
		
		nodeList = XMLUtils.getChildElementsByTagName(elem, "bindingKey");
		if (nodeList.size() > 0) {
			handler = maker.lookup("bindingKey");
    		BindingKey bindingKey = (BindingKey) (handler.unmarshal((Element)nodeList.elementAt(0)));
        	if (bindingKey != null) {
        		obj.setBindingKey(bindingKey);
        	}
		}
		
    	nodeList = XMLUtils.getChildElementsByTagName(elem, NOTIFICATION_INTERVAL_TAG_NAME);
    	if (nodeList.size() > 0) {
    		obj.setNotificationInterval(XMLUtils.getText((Element)nodeList.elementAt(0)));
    	}
		
    	nodeList = XMLUtils.getChildElementsByTagName(elem, MAX_ENTITIES_TAG_NAME);
    	if (nodeList.size() > 0) {
    		// The text must be a plain decimal integer, otherwise Integer.parseInt throws
    		// NumberFormatException and the whole unmarshal fails.
    		obj.setMaxEntities(Integer.parseInt(XMLUtils.getText((Element)nodeList.elementAt(0))));
    	}    		    	    	

        nodeList = XMLUtils.getChildElementsByTagName(elem, EXPIRES_AFTER_TAG_NAME);
    	if (nodeList.size() > 0) {
            Element subElem = (Element) nodeList.elementAt(0);
            try {
                // SimpleDateFormat keeps mutable state while parsing, so the shared static
                // instance must not be used by two threads at once.
                synchronized (dateFormat) {
                    obj.setExpiresAfter(dateFormat.parse(XMLUtils.getText(subElem)));
                }
            } catch( ParseException e) {
                throw new RuntimeException(e);
            }
            
        }
        	
        return obj;
	}

	public void marshal(RegistryObject obj, Element parent) {
       	Subscription subscription = (Subscription)obj;
       	// Create root Element
       	Element elem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), SubscriptionHandler.TAG_NAME);
       	AbstractHandler handler = null;
       	
       	// Brief is written only when true, so a false flag produces no attribute, and unmarshal
       	// then leaves the flag at its default.
       	if (subscription.isBrief()) {
       		elem.setAttribute ("brief", Boolean.toString (subscription.isBrief()) );
       	}
	            
    	// Children are appended in a fixed order: key, filter, binding key, interval, limit, then
    	// expiry.
    	String subscriptionKey = subscription.getSubscriptionKey();
    	if (subscriptionKey != null) {
    		Element subscriptionKeyElem = parent.getOwnerDocument().createElementNS(elem.getNamespaceURI(), "subscriptionKey");
    		subscriptionKeyElem.appendChild(parent.getOwnerDocument().createTextNode(subscriptionKey));
	        elem.appendChild(subscriptionKeyElem);
    	}
    	
	               
		SubscriptionFilter subscriptionFilter = subscription.getSubscriptionFilter();
		if (subscriptionFilter != null) {
			handler = maker.lookup("subscriptionFilter");
			handler.marshal(subscriptionFilter, elem);
    	}
		
		BindingKey bindingKey = subscription.getBindingKey();
		if (bindingKey != null) {
			handler = maker.lookup("bindingKey");
			// Unlike the filter, the binding key is written through the inherited marshalApiV3
			// helper rather than the handler's own marshal.
			marshalApiV3(handler, bindingKey, elem);
    	}
		
		String notificationInterval = subscription.getNotificationInterval();
		if (notificationInterval != null) {
			Element elemInterval = parent.getOwnerDocument().createElementNS(elem.getNamespaceURI(), NOTIFICATION_INTERVAL_TAG_NAME);
			elemInterval.appendChild(parent.getOwnerDocument().createTextNode(notificationInterval));
	        elem.appendChild(elemInterval);
		
		}
		
		int maxEntities = subscription.getMaxEntities();
		// A zero or negative limit is left out, so reading the output back leaves maxEntities at
		// the Subscription's default.
		if (maxEntities > 0) {
			Element elemInterval = parent.getOwnerDocument().createElementNS(elem.getNamespaceURI(), MAX_ENTITIES_TAG_NAME);
			elemInterval.appendChild(parent.getOwnerDocument().createTextNode(Integer.toString(maxEntities)));
	        elem.appendChild(elemInterval);
		}

        Date expiresAfter = subscription.getExpiresAfter(); 
        if (expiresAfter != null) {
            Element elemInterval = parent.getOwnerDocument().createElementNS(elem.getNamespaceURI(), EXPIRES_AFTER_TAG_NAME);
            // Locks the same formatter that unmarshal locks, so parsing and formatting never
            // overlap on it.
            synchronized (dateFormat) {
                elemInterval.appendChild(parent.getOwnerDocument().createTextNode(dateFormat.format(expiresAfter)));
            }
            elem.appendChild(elemInterval);
        }
		
		
		
        // Append child element.
        parent.appendChild(elem);
    }
}
