/*
 * Builds a PublisherAssertion from the fromKey and toKey child texts and the keyedReference child,
 * then reads its signatures. Marshal writes the same children back in that order, the reference
 * through the keyedReference handler held by the shared maker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;

import jeus.uddi.judy.util.UDDIUtil;

import org.w3c.dom.Element;

/**
 * Converts a publisherAssertion element (fromKey, toKey, keyedReference, signatures) to and from a
 * PublisherAssertion.
 */
public class PublisherAssertionHandler extends AbstractHandler {
    public static final String TAG_NAME = "publisherAssertion";

    private HandlerMaker maker = null;

    public PublisherAssertionHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        PublisherAssertion obj = new PublisherAssertion(getChildText(element, "fromKey"), getChildText(element, "toKey"),
                (KeyedReference) unmarshalChild(maker, element, KeyedReferenceHandler.TAG_NAME));
        // Signatures are read with an entity key generated from the assertion only when it has a
        // keyedReference; without one, null is passed instead. The key is generated after
        // construction, so it sees fromKey, toKey and the reference.
        obj.setSignatureVector(getSignatures(element, obj.getKeyedReference() != null ? UDDIUtil.generateEntityKey(obj) : null));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        PublisherAssertion assertion = (PublisherAssertion) object;
        Element element = addElement(parent, TAG_NAME);
        addText(element, "fromKey", assertion.getFromKey());
        addText(element, "toKey", assertion.getToKey());
        marshalChild(maker, KeyedReferenceHandler.TAG_NAME, assertion.getKeyedReference(), element);
        addSignatures(assertion.getSignatureVector(), element);
    }
}
