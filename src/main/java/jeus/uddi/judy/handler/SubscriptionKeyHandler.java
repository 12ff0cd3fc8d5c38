/*
 * Maps a subscriptionKey element to a SubscriptionKey holding its text, and back.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.SubscriptionKey;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a subscriptionKey element, whose text is the value, to and from a SubscriptionKey.
 */
public class SubscriptionKeyHandler extends AbstractHandler {
    /**
     * DeleteSubscriptionHandler also uses this tag name, but it reads and writes the keys as plain
     * text without this handler.
     */
    public static final String TAG_NAME = "subscriptionKey";

    /**
     * The maker is not kept, as the element holds only text.
     */
    public SubscriptionKeyHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new SubscriptionKey(XMLUtils.getText(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        String value = ((SubscriptionKey) object).getValue();
        Element element = addElement(parent, TAG_NAME);
        // A null value still writes an empty subscriptionKey element.
        if (value != null) element.appendChild(parent.getOwnerDocument().createTextNode(value));
    }
}
