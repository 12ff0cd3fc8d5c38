/*
 * Converts a keyedReferenceGroup element to and from a KeyedReferenceGroup. The element names a
 * tModel in its tModelKey attribute and holds any number of keyedReference children. Each
 * keyedReference is converted by the handler the HandlerMaker returns for that tag.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.KeyedReferenceGroup;

import org.w3c.dom.Element;

public class KeyedReferenceGroupHandler extends AbstractHandler {
    public static final String TAG_NAME = "keyedReferenceGroup";

    private HandlerMaker maker = null;

    public KeyedReferenceGroupHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    @Override
    public RegistryObject unmarshal(Element element) {
    	KeyedReferenceGroup obj = new KeyedReferenceGroup();
    	Vector nodeList = null;
        AbstractHandler handler = null;

        // The DOM getAttribute call never returns null, so the setter runs even when the attribute
        // is missing.
        obj.setTModelKey(element.getAttribute("tModelKey"));

        nodeList = XMLUtils.getChildElementsByTagName(element, "keyedReference");
        for(int i=0; i<nodeList.size(); i++) {
        	handler = maker.lookup("keyedReference");
            obj.addKeyedReference((KeyedReference) handler.unmarshal((Element)nodeList.elementAt(i)));
        }

        return (RegistryObject) obj;
	}

	@Override
	public void marshal(RegistryObject object, Element parent) {
		KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup)object;
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        AbstractHandler handler = null;

        String tModelKey = keyedReferenceGroup.getTModelKey();
        // The attribute is left off only when the key is null.
        if (tModelKey != null) element.setAttribute("tModelKey", tModelKey);
         
        Vector keyedReferenceVector = keyedReferenceGroup.getKeyedReferenceVector();
        // Each reference is passed, in vector order, to one handler fetched once. With no
        // references the group element is still written, holding only its attribute if it has one.
        if (keyedReferenceVector != null && keyedReferenceVector.size() > 0) {
            handler = maker.lookup("keyedReference");
            for(int i=0; i<keyedReferenceVector.size(); i++) 
                handler.marshal((KeyedReference)keyedReferenceVector.elementAt(i), element);
        }
        
        parent.appendChild(element);
	}	
}
