/*
 * Converts a get_subscriptionResults request between its DOM form and a GetSubscriptionResults
 * object. Both directions handle the same four parts in the same order: authInfo, subscriptionKey,
 * coveragePeriod and chunkToken. The first three are delegated to handlers fetched by tag name
 * from the HandlerMaker given at construction. The chunk token is read and written here as plain
 * element text.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetSubscriptionResults;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.datatype.subscription.SubscriptionKey;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import org.w3c.dom.Element;

public class GetSubscriptionResultsHandler extends AbstractHandler {
    public static final String TAG_NAME = "get_subscriptionResults";
    private static final String CHUNK_TOKEN_TAG_NAME = "chunkToken";

    /**
     * Supplies the child handlers for authInfo, subscriptionKey and coveragePeriod, so it must be
     * non-null whenever unmarshal or marshal meets one of those parts.
     */
    private HandlerMaker maker = null;

    public GetSubscriptionResultsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    @Override
    public RegistryObject unmarshal(Element element) {
        GetSubscriptionResults obj = new GetSubscriptionResults();
        Vector nodeList = null;
        AbstractHandler handler = null;

        // authInfo
        nodeList = XMLUtils.getChildElementsByTagName(element, "authInfo");
        if (nodeList.size() > 0) {
            handler = maker.lookup("authInfo");
            obj.setAuthInfo((AuthInfo) handler.unmarshal((Element) nodeList.elementAt(0)));
        }

        // SubscriptionKey
        nodeList = XMLUtils.getChildElementsByTagName(element, "subscriptionKey");
        if (nodeList.size() > 0) {
            handler = maker.lookup("subscriptionKey");
            obj.setSubscriptionKey((SubscriptionKey) handler.unmarshal((Element) nodeList.elementAt(0)));
        }

        // CoveragePeriod
        nodeList = XMLUtils.getChildElementsByTagName(element, "coveragePeriod");
        if (nodeList.size() > 0) {
            handler = maker.lookup("coveragePeriod");
            CoveragePeriod coveragePeriod = (CoveragePeriod) handler.unmarshal((Element) nodeList.elementAt(0));
            obj.setCoveragePeriod(coveragePeriod);
        }

        // chunkToken
        nodeList = XMLUtils.getChildElementsByTagName(element, CHUNK_TOKEN_TAG_NAME);
        if (nodeList.size() > 0) {
            // The token is taken as the element's text, with no handler involved.
            obj.setChunkToken(XMLUtils.getText((Element) nodeList.elementAt(0)));
        }


        return (RegistryObject) obj;
    }

    @Override
    public void marshal(RegistryObject object, Element parent) {
        GetSubscriptionResults request = (GetSubscriptionResults) object;
        // The new element reuses the parent's namespace, and each child created below reuses it in
        // turn. The element is attached to the parent only at the end, after all its children are
        // built.
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
        AbstractHandler handler = null;

        // authInfo
        AuthInfo authInfo = request.getAuthInfo();
        if (authInfo != null) {
            handler = maker.lookup("authInfo");
            handler.marshal(authInfo, element);
        }

        // SubscriptionKey
        String subscriptionKey = request.getSubscriptionKey();
        if (subscriptionKey != null) {
            handler = maker.lookup("subscriptionKey");
            handler.marshal(new SubscriptionKey(subscriptionKey),element);
        }

        // CoveragePeriod
        CoveragePeriod coveragePeriod = request.getCoveragePeriod();
        if (coveragePeriod != null) {
             handler = maker.lookup("coveragePeriod");
             handler.marshal(coveragePeriod,element);
        }

        // chunkToken
        String chunkToken = request.getChunkToken();
        // A null token writes no chunkToken element at all.
        if (chunkToken != null) {
            Element chunkTokenElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), CHUNK_TOKEN_TAG_NAME);
            chunkTokenElement.appendChild(parent.getOwnerDocument().createTextNode(chunkToken));
            element.appendChild(chunkTokenElement);
        }

        parent.appendChild(element);
    }

}
