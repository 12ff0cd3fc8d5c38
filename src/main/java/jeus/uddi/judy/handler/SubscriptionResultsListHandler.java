/*
 * Converts a subscriptionResultsList element to and from a SubscriptionResultsList object,
 * covering the chunk token, coverage period, owning subscription, one result list whose type
 * varies, and any number of key bags. Nested parts are passed to handlers fetched from the
 * HandlerMaker. The result list's handler is chosen at run time: when reading, from the element's
 * tag found by findResultListTag; when writing, from the object's class name.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.SubscriptionResultsList;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.datatype.subscription.KeyBag;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SubscriptionResultsListHandler extends AbstractHandler {
	public static final String TAG_NAME="subscriptionResultsList";
	
	private static final String CHUNK_TOKEN_TAG_NAME="chunkToken";
	
	private HandlerMaker maker = null;
	
	public SubscriptionResultsListHandler(HandlerMaker maker) {
		this.maker = maker;
	}
	
	public RegistryObject unmarshal(Element elem) {
		SubscriptionResultsList obj = new SubscriptionResultsList();
		Vector nodeList = null;
		AbstractHandler handler = null;

    	String somResultsUnavailable = elem.getAttribute("someResultsUnavailable");
    	// Only the exact text "true" sets the flag; other values leave the list at its default.
    	if ((somResultsUnavailable != null) && somResultsUnavailable.equals("true")) {
    		obj.setSomeResultsUnavailable(Boolean.valueOf(somResultsUnavailable).booleanValue());
    	}
		
    	nodeList = XMLUtils.getChildElementsByTagName(elem, CHUNK_TOKEN_TAG_NAME);
    	if (nodeList.size() > 0) {
    		// Only the first chunkToken element is read.
    		obj.setChunkToken(XMLUtils.getText((Element)nodeList.elementAt(0)));
    	}	
    		
    	nodeList = XMLUtils.getChildElementsByTagName(elem, "coveragePeriod");
    	if (nodeList.size() > 0) {
    		handler = maker.lookup("coveragePeriod");
    		CoveragePeriod coveragePeriod = (CoveragePeriod) handler.unmarshal((Element)nodeList.elementAt(0));
    		// Unlike the result list below, the coverage period is stored even if the handler
    		// returns null.
    		obj.setCoveragePeriod(coveragePeriod);
    	}
    	
    	nodeList = XMLUtils.getChildElementsByTagName(elem, "subscription");
    	if (nodeList.size() > 0) {
    		handler = maker.lookup("subscription");
    		Subscription subscription = (Subscription) handler.unmarshal((Element)nodeList.elementAt(0));
    		obj.setSubscription(subscription);
    	}    	
    	
    	// The local name of the first child element that is not a chunk token, coverage period,
    	// subscription or key bag picks the handler, so that element decides which result type is built.
    	String listTag = findResultListTag(elem);
    	// Example: children chunkToken, coveragePeriod and then an element named X give listTag
    	// "X", and the first X child goes to the handler registered under "X". With no other child
    	// element, listTag is null, and the empty Vector skips the block.
    	nodeList = (listTag != null) ? XMLUtils.getChildElementsByTagName(elem, listTag) : new Vector();
    	if (nodeList.size() > 0) {
    		handler = maker.lookup(listTag);
    		RegistryObject resultList = handler.unmarshal((Element)nodeList.elementAt(0));
    		
        	if (resultList != null) {
        		obj.setResultList(resultList);
        	}
    	}
    
    	// keyBag는 repetition임.
		nodeList = XMLUtils.getChildElementsByTagName(elem, "keyBag");
		for (int i = 0; i < nodeList.size(); i++) {
    		// The handler is looked up again on each pass; each keyBag element is unmarshalled and
    		// added in document order.
    		handler = maker.lookup("keyBag");
    		
    		obj.addKeyBag((KeyBag) handler.unmarshal((Element)nodeList.elementAt(i)));
    	}
    	   	
		    	
	
        	
        return obj;
	}

	public void marshal(RegistryObject obj, Element parent) {
		SubscriptionResultsList subscriptionResultsList = (SubscriptionResultsList)obj;
       	// Create root Element
       	Element elem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), SubscriptionResultsListHandler.TAG_NAME);
       	AbstractHandler handler = null;
       	
       	if (subscriptionResultsList.isSomeResultsUnavailable()) {
       		// The attribute is written only when true, matching unmarshal, which sets the flag
       		// only for "true".
       		elem.setAttribute ("someResultsUnavailable", Boolean.toString (subscriptionResultsList.isSomeResultsUnavailable()) );
       	}
	            
    	String chunkToken = subscriptionResultsList.getChunkToken();
    	if (chunkToken != null) {
    		Element chunkTokenElem = parent.getOwnerDocument().createElementNS(elem.getNamespaceURI(), CHUNK_TOKEN_TAG_NAME);
    		chunkTokenElem.appendChild(parent.getOwnerDocument().createTextNode(chunkToken));
	        elem.appendChild(chunkTokenElem);
    	}


		CoveragePeriod coveragePeriod = subscriptionResultsList.getCoveragePeriod();
		if (coveragePeriod != null) {
			handler = maker.lookup("coveragePeriod");
			handler.marshal(coveragePeriod, elem);
    	}
		
		Subscription subscription = subscriptionResultsList.getSubscription();
		if (subscription != null) {
			handler = maker.lookup("subscription");
			handler.marshal(subscription, elem);
    	}
		
		RegistryObject resultList = subscriptionResultsList.getResultList();
		if (resultList != null) {
			// Example: for a Subscriptions result, getClass().getName() gives
			// "com.renmeno.juddi.datatype.response.Subscriptions", so the lookup key is
			// "com.renmeno.juddi.datatype.response.subscriptions", not the element tag that
			// unmarshal used.
			handler = maker.lookup(resultList.getClass().getName().toLowerCase());
			marshalApiV3(handler, resultList, elem);
    	}
		
		Vector keyBagVetor = subscriptionResultsList.getKeyBagVector();
		// A null or empty vector writes no keyBag elements; otherwise one handler writes each bag
		// in vector order, after the result list.
		if ((keyBagVetor != null) && (keyBagVetor.size() > 0)) {
			handler = maker.lookup("keyBag");
			for (int i = 0 ; i < keyBagVetor.size(); i++) {
				handler.marshal((KeyBag)keyBagVetor.elementAt(i), elem);
			}
		}
		
		
		
        // Append child element.
        parent.appendChild(elem);
    }

	/**
	 * Walks the direct children in document order, skipping non-element nodes such as text. It
	 * returns the local name of the first element whose name is not one of the four fixed tags, or
	 * null if there is none.
	 */
	private static String findResultListTag(Element elem) {
		for (Node node = elem.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				String name = node.getLocalName();
				if (!CHUNK_TOKEN_TAG_NAME.equals(name) && !"coveragePeriod".equals(name)
						&& !"subscription".equals(name) && !"keyBag".equals(name)) {
					return name;
				}
			}
		}
		return null;
	}
}
