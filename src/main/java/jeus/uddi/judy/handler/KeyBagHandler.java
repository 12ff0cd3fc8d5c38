/*
 * Maps a keyBag element to a KeyBag object and back. The bag carries a deleted flag plus four
 * lists of keys: tModel, business, service and binding keys. Each key is converted one element at
 * a time by the handler that the HandlerMaker returns for its tag name. On output the children
 * appear in a fixed order: deleted first, then all tModelKeys, businessKeys, serviceKeys and
 * bindingKeys.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.datatype.TModelKey;
import com.renmeno.juddi.datatype.subscription.KeyBag;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import org.w3c.dom.Element;

public class KeyBagHandler extends AbstractHandler {
    public static final String TAG_NAME = "keyBag";
    private static final String DELETED_TAG_NAME = "deleted";
    
    private HandlerMaker maker = null;

    public KeyBagHandler(HandlerMaker maker) { 
        this.maker = maker; 
    }

    @Override
    public RegistryObject unmarshal(Element element) 
    {
    	KeyBag obj = new KeyBag();
    	Vector nodeList = null;
        
        AbstractHandler handler = null;
        
        nodeList = XMLUtils.getChildElementsByTagName(element, DELETED_TAG_NAME);        
        if (nodeList.size() > 0) {
        	Element deletedElement = (Element) nodeList.elementAt(0);
        	// Boolean.valueOf yields true only for the text "true", ignoring case, so "TRUE" reads
        	// as true while "1" or "yes" read as false. Only the first deleted child counts, and
        	// if there is none the setter is never called.
        	obj.setDeleted(Boolean.valueOf(XMLUtils.getText(deletedElement)));
        }
        
        // Every matching child is read, so duplicate keys of one kind are all added to the bag in
        // document order.
        nodeList = XMLUtils.getChildElementsByTagName(element, "tModelKey");
        for(int i=0; i< nodeList.size(); i++) {
        	handler = maker.lookup("tModelKey");
        	obj.addTModelKey((TModelKey) handler.unmarshal((Element) nodeList.elementAt(i)));
        }

        nodeList = XMLUtils.getChildElementsByTagName(element, "businessKey");
        for(int i=0; i< nodeList.size(); i++) {
        	handler = maker.lookup("businessKey");
        	obj.addBusinessKey((BusinessKey) handler.unmarshal((Element) nodeList.elementAt(i)));
        }

        nodeList = XMLUtils.getChildElementsByTagName(element, "serviceKey");
        for(int i=0; i<nodeList.size(); i++) {
        	handler = maker.lookup("serviceKey");
        	obj.addServiceKey((ServiceKey) handler.unmarshal((Element) nodeList.elementAt(i)));
        }
        
        nodeList = XMLUtils.getChildElementsByTagName(element, "bindingKey");
        for(int i=0; i<nodeList.size(); i++) {
        	handler = maker.lookup("bindingKey");
        	obj.addBindingKey((BindingKey) handler.unmarshal((Element) nodeList.elementAt(i)));
        }
		
        return (RegistryObject) obj;
	}

	@Override
	public void marshal(RegistryObject object, Element parent) 
	{
		KeyBag keyBag = (KeyBag) object;
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        AbstractHandler handler = null;
        Vector keyVector = null;
       
        // Unlike the key lists, the deleted element is always written, carrying "true" or "false"
        // from isDeleted.
        Element deletedElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), DELETED_TAG_NAME);
        deletedElement.appendChild(parent.getOwnerDocument().createTextNode(Boolean.toString(keyBag.isDeleted())));
        element.appendChild(deletedElement);         
           
    
        // The vectors hold plain Strings. Each one is wrapped in its key type and passed to
        // marshalApiV3 together with the handler and the keyBag element. A null or empty vector
        // writes nothing for that kind.
        keyVector = keyBag.getTModelKeyVector();  
        if (keyVector != null && keyVector.size() > 0) {
            handler = maker.lookup("tModelKey");
            for(int i=0; i<keyVector.size(); i++) 
                marshalApiV3(handler, new TModelKey((String)keyVector.elementAt(i)), element);
        }


        keyVector = keyBag.getBusinessKeyVector();
        if (keyVector != null && keyVector.size() > 0) {
            handler = maker.lookup("businessKey");
            for(int i=0; i<keyVector.size(); i++)
                marshalApiV3(handler, new BusinessKey((String)keyVector.elementAt(i)), element);
        }

        keyVector = keyBag.getServiceKeyVector();
        if (keyVector != null && keyVector.size() > 0) {
            handler = maker.lookup("serviceKey");
            for(int i=0; i<keyVector.size(); i++)
                marshalApiV3(handler, new ServiceKey((String)keyVector.elementAt(i)), element);
        }
        
        keyVector = keyBag.getBindingKeyVector();
        if (keyVector != null && keyVector.size() > 0) {
            handler = maker.lookup("bindingKey");
            for(int i=0; i<keyVector.size(); i++) 
                marshalApiV3(handler, new BindingKey((String)keyVector.elementAt(i)), element);
        }
	    // The keyBag element joins the parent only after all its children are in place.
	    parent.appendChild(element);
	}	
}
