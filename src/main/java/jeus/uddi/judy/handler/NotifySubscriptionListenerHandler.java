/*
 * Maps a notify_subscriptionListener message to a NotifySubscriptionListener and back. Both
 * children, authInfo and the subscriptionResultsList, are passed to the handlers the maker
 * supplies.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.response.SubscriptionResultsList;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import jeus.uddi.judy.datatype.request.NotifySubscriptionListener;

import org.w3c.dom.Element;

/**
 * Converts a notify_subscriptionListener message (authInfo, subscriptionResultsList) to and from a
 * NotifySubscriptionListener.
 */
public class NotifySubscriptionListenerHandler extends AbstractHandler {
    public static final String TAG_NAME = "notify_subscriptionListener";

    /**
     * The maker is the source of the handlers for both children.
     */
    private HandlerMaker maker = null;

    public NotifySubscriptionListenerHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    /**
     * Unlike the request handlers here, this reads no generic attribute; the object holds just the
     * two children.
     */
    public RegistryObject unmarshal(Element element) {
        NotifySubscriptionListener obj = new NotifySubscriptionListener();
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, "authInfo"));
        obj.setSubscriptionResultsList((SubscriptionResultsList) unmarshalChild(maker, element, SubscriptionResultsListHandler.TAG_NAME));
        return obj;
    }

    /**
     * Writes authInfo, then the results list, each through the maker's handler for that tag.
     */
    public void marshal(RegistryObject object, Element parent) {
        NotifySubscriptionListener request = (NotifySubscriptionListener) object;
        Element element = addElement(parent, TAG_NAME);
        marshalChild(maker, "authInfo", request.getAuthInfo(), element);
        marshalChild(maker, SubscriptionResultsListHandler.TAG_NAME, request.getSubscriptionResultsList(), element);
    }
}
