/*
 * Reads the fromKey and toKey child texts of a keysOwned element into a KeysOwned and writes them
 * back as text children in that order.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.KeysOwned;
import com.renmeno.juddi.datatype.RegistryObject;

import org.w3c.dom.Element;

/**
 * Converts a keysOwned element (fromKey, toKey) to and from a KeysOwned.
 */
public class KeysOwnedHandler extends AbstractHandler {
    public static final String TAG_NAME = "keysOwned";

    /**
     * The maker is not needed, since both children are plain text.
     */
    public KeysOwnedHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        KeysOwned obj = new KeysOwned();
        obj.setFromKey(getChildText(element, "fromKey"));
        obj.setToKey(getChildText(element, "toKey"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        KeysOwned keysOwned = (KeysOwned) object;
        Element element = addElement(parent, TAG_NAME);
        addText(element, "fromKey", keysOwned.getFromKey());
        addText(element, "toKey", keysOwned.getToKey());
    }
}
