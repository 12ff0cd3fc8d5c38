/*
 * Maps a delete_subscription element to a DeleteSubscription and back, using the handler maker for
 * the authInfo child and keeping the subscription keys as text.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeleteSubscription;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import org.w3c.dom.Element;

/**
 * Converts a delete_subscription request (authInfo, subscriptionKey list) to and from a
 * DeleteSubscription, whose keys are plain strings.
 */
public class DeleteSubscriptionHandler extends AbstractHandler {
    public static final String TAG_NAME = "delete_subscription";

    private HandlerMaker maker = null;

    public DeleteSubscriptionHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    /**
     * Reads the generic attribute, the authInfo child through its own handler, and the text of
     * every subscriptionKey child.
     */
    public RegistryObject unmarshal(Element element) {
        DeleteSubscription obj = new DeleteSubscription();
        obj.setGeneric(getGeneric(element));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, "authInfo"));
        obj.setSubscriptionKeyVector(getChildTexts(element, SubscriptionKeyHandler.TAG_NAME));
        return obj;
    }

    /**
     * Writes authInfo first, then one subscriptionKey text element per key; no generic attribute
     * is written.
     */
    public void marshal(RegistryObject object, Element parent) {
        DeleteSubscription request = (DeleteSubscription) object;
        Element element = addElement(parent, TAG_NAME);
        marshalChild(maker, "authInfo", request.getAuthInfo(), element);
        addTexts(element, SubscriptionKeyHandler.TAG_NAME, request.getSubscriptionKeyVector());
    }
}
