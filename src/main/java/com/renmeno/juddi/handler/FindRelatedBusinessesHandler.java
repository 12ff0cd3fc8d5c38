/*
 * Maps a find_relatedBusinesses request to a FindRelatedBusinesses and back. Unmarshal reads
 * generic, maxRows, listHead, authInfo, findQualifiers, the three key texts and keyedReference,
 * whatever the version. Marshal decides the version once with isV2. It then writes generic for v2,
 * or listHead and authInfo for v3, and adds fromKey and toKey only in v3, while businessKey and
 * keyedReference are written in both.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindRelatedBusinesses;

import org.w3c.dom.Element;

/**
 * Converts a find_relatedBusinesses request to and from a FindRelatedBusinesses. v2: generic and
 * maxRows attributes; findQualifiers, businessKey, keyedReference. v3 adds the listHead attribute,
 * authInfo, and fromKey or toKey in place of businessKey.
 */
public class FindRelatedBusinessesHandler extends AbstractHandler {
    public static final String TAG_NAME = "find_relatedBusinesses";

    /**
     * Supplies the authInfo, findQualifiers and keyedReference handlers; set once by the
     * constructor.
     */
    private HandlerMaker maker = null;

    public FindRelatedBusinessesHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        FindRelatedBusinesses obj = new FindRelatedBusinesses();
        obj.setGeneric(getGeneric(element));
        obj.setMaxRows(getIntAttr(element, "maxRows"));
        obj.setListHead(getIntAttr(element, "listHead"));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setFindQualifiers((FindQualifiers) unmarshalChild(maker, element, FindQualifiersHandler.TAG_NAME));
        // The three keys are plain child texts rather than handled objects; all three are read
        // from any input.
        obj.setBusinessKey(getChildText(element, BusinessKeyHandler.TAG_NAME));
        obj.setFromKey(getChildText(element, "fromKey"));
        obj.setToKey(getChildText(element, "toKey"));
        // A single keyedReference is read, not a list.
        obj.setKeyedReference((KeyedReference) unmarshalChild(maker, element, KeyedReferenceHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        FindRelatedBusinesses request = (FindRelatedBusinesses) object;
        Element element = addElement(parent, TAG_NAME);
        setIntAttr(element, "maxRows", request.getMaxRows());
        // Held in a local because it is tested twice below; it depends on the request's generic
        // and the parent, not on the element being built.
        boolean v2 = isV2(request.getGeneric(), parent);
        if (v2) {
            setGeneric(element, request.getGeneric(), null);
        } else {
            setIntAttr(element, "listHead", request.getListHead());
            marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        }
        marshalChild(maker, FindQualifiersHandler.TAG_NAME, request.getFindQualifiers(), element);
        // businessKey is added in both versions, as a text child named by
        // BusinessKeyHandler.TAG_NAME.
        addText(element, BusinessKeyHandler.TAG_NAME, request.getBusinessKey());
        // fromKey and toKey are written only for v3 and come after businessKey.
        if (!v2) {
            addText(element, "fromKey", request.getFromKey());
            addText(element, "toKey", request.getToKey());
        }
        // keyedReference is added last, after the key texts.
        marshalChild(maker, KeyedReferenceHandler.TAG_NAME, request.getKeyedReference(), element);
    }
}
