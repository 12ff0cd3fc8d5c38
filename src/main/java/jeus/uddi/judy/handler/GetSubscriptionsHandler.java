/*
 * Maps a get_subscriptions element to a GetSubscriptions and back, with the authInfo child handled
 * by the handler the maker supplies.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetSubscriptions;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import org.w3c.dom.Element;

/**
 * Converts a get_subscriptions request (authInfo only) to and from a GetSubscriptions.
 */
public class GetSubscriptionsHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_subscriptions";

    private HandlerMaker maker = null;

    public GetSubscriptionsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    /**
     * Only the generic attribute and authInfo are read; nothing else is taken from the element.
     */
    public RegistryObject unmarshal(Element element) {
        GetSubscriptions obj = new GetSubscriptions();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, "authInfo"));
        return obj;
    }

    /**
     * The element written carries only authInfo and no generic attribute.
     */
    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        marshalChild(maker, "authInfo", ((GetSubscriptions) object).getAuthInfo(), element);
    }
}
