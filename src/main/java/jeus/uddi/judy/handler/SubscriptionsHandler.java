/*
 * Converts a subscriptions element to and from a Subscriptions object holding a list of
 * Subscription entries, passing each entry to the handler registered under "subscription".
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.Subscriptions;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import org.w3c.dom.Element;

public class SubscriptionsHandler extends AbstractHandler {
	public static final String TAG_NAME="subscriptions";
	
	private HandlerMaker maker = null;
	
	public SubscriptionsHandler(HandlerMaker maker) {
		this.maker = maker;
	}
	
	public RegistryObject unmarshal(Element elem) {
		Subscriptions obj = new Subscriptions();
		Vector nodeList = null;
		AbstractHandler handler = null;


    	// repetition임    	
		nodeList = XMLUtils.getChildElementsByTagName(elem, "subscription");
		// Each subscription child is unmarshalled and added in document order; if there are none,
		// an empty Subscriptions is returned.
		for (int i = 0; i < nodeList.size(); i++) {
			handler = maker.lookup("subscription");
    		obj.addSubscription((Subscription) handler.unmarshal((Element)nodeList.elementAt(i)));
    	}
    		
        	
        return obj;
	}

	public void marshal(RegistryObject obj, Element parent) {
		Subscriptions infos = (Subscriptions)obj;
       	// Create root Element
       	Element elem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), SubscriptionsHandler.TAG_NAME);
       	AbstractHandler handler = null;

		Vector vector = infos.getSubscriptionVector();
		// A null or empty vector still produces an empty subscriptions element appended to the
		// parent; otherwise one handler writes the entries in vector order.
		if ((vector != null) && (vector.size() > 0)) {
			handler = maker.lookup("subscription");
			for (int i = 0 ; i < vector.size(); i++) {
				handler.marshal((Subscription)vector.elementAt(i), elem);
			}
		}
		
        // Append child element.
        parent.appendChild(elem);
    }
}
