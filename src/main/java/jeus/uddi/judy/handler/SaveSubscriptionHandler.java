/*
 * Maps a save_subscription element to a SaveSubscription and back, passing authInfo and each
 * subscription child to the handlers the maker supplies.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveSubscription;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import org.w3c.dom.Element;

/**
 * Converts a save_subscription request (authInfo, subscription list) to and from a
 * SaveSubscription.
 */
public class SaveSubscriptionHandler extends AbstractHandler {
    public static final String TAG_NAME = "save_subscription";

    /**
     * The maker supplies the handlers for the authInfo and subscription children.
     */
    private HandlerMaker maker = null;

    public SaveSubscriptionHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    /**
     * Reads the generic attribute, authInfo, and every subscription child into the object's
     * vector.
     */
    public RegistryObject unmarshal(Element element) {
        SaveSubscription obj = new SaveSubscription();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, "authInfo"));
        obj.setSubscriptionVector(unmarshalChildren(maker, element, SubscriptionHandler.TAG_NAME));
        return obj;
    }

    /**
     * Writes authInfo first, then one subscription element per entry; the generic attribute is not
     * written.
     */
    public void marshal(RegistryObject object, Element parent) {
        SaveSubscription request = (SaveSubscription) object;
        Element element = addElement(parent, TAG_NAME);
        marshalChild(maker, "authInfo", request.getAuthInfo(), element);
        marshalChildren(maker, SubscriptionHandler.TAG_NAME, request.getSubscriptionVector(), element);
    }
}
