package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.SubscriptionFilter;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Converts a subscriptionFilter element to and from a SubscriptionFilter. The filter holds one
 * inquiry request (find_*, get_*Detail, get_assertionStatusReport), read with the handler of its
 * element name and written with the handler of its class.
 */
public class SubscriptionFilterHandler extends AbstractHandler {
    public static final String TAG_NAME = "subscriptionFilter";

    private HandlerMaker maker = null;

    public SubscriptionFilterHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        SubscriptionFilter obj = new SubscriptionFilter();
        // Only the first element child is used, and text and whitespace nodes are skipped. The
        // loop breaks even when no handler matches, so an unknown first element leaves the request
        // null and later siblings are ignored.
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // Looked up by local name, so the namespace prefix does not matter.
                AbstractHandler handler = maker.lookup(node.getLocalName());
                if (handler != null) obj.setRequest(handler.unmarshal((Element) node));
                break;
            }
        }
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        RegistryObject request = ((SubscriptionFilter) object).getRequest();
        Element element = addElement(parent, TAG_NAME);
        // Written with the handler looked up by class name. A null request gives an empty
        // subscriptionFilter element.
        if (request != null) marshalApiV3(maker.lookup(request.getClass().getName()), request, element);
    }
}
