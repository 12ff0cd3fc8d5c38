/*
 * Reads and writes one item of an assertion status report. fromKey and toKey are plain child
 * texts, while keyedReference and keysOwned are delegated to their handlers through HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.KeysOwned;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.AssertionStatusItem;
import com.renmeno.juddi.datatype.response.CompletionStatus;

import org.w3c.dom.Element;

/**
 * Converts an assertionStatusItem element (completionStatus attribute; fromKey, toKey,
 * keyedReference, keysOwned) to and from an AssertionStatusItem.
 */
public class AssertionStatusItemHandler extends AbstractHandler {
    public static final String TAG_NAME = "assertionStatusItem";

    private HandlerMaker maker = null;

    public AssertionStatusItemHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        AssertionStatusItem obj = new AssertionStatusItem();
        String status = getAttr(element, "completionStatus");
        // An absent completionStatus leaves the status unset, and marshal then writes no
        // attribute.
        if (status != null) obj.setCompletionStatus(new CompletionStatus(status));
        // Null when the child is absent.
        obj.setFromKey(getChildText(element, "fromKey"));
        obj.setToKey(getChildText(element, "toKey"));
        obj.setKeyedReference((KeyedReference) unmarshalChild(maker, element, KeyedReferenceHandler.TAG_NAME));
        obj.setKeysOwned((KeysOwned) unmarshalChild(maker, element, KeysOwnedHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        AssertionStatusItem item = (AssertionStatusItem) object;
        Element element = addElement(parent, TAG_NAME);
        if (item.getCompletionStatus() != null) setAttr(element, "completionStatus", item.getCompletionStatus().getValue());
        // addText skips null keys. Because the tag ends in Key, in a v2 parent it rewrites each
        // key to its bare UUID form, keeping the key unchanged when the conversion rejects it.
        addText(element, "fromKey", item.getFromKey());
        addText(element, "toKey", item.getToKey());
        marshalChild(maker, KeyedReferenceHandler.TAG_NAME, item.getKeyedReference(), element);
        marshalChild(maker, KeysOwnedHandler.TAG_NAME, item.getKeysOwned(), element);
    }
}
