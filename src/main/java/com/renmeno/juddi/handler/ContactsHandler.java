/*
 * Turns a contacts element into a Contacts and back. It holds only a list of contact children,
 * converted through the helper calls given maker and that tag.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.Contacts;

import org.w3c.dom.Element;

/**
 * Converts a contacts element, a list of contact, to and from a Contacts.
 */
public class ContactsHandler extends AbstractHandler {
    public static final String TAG_NAME = "contacts";

    private HandlerMaker maker = null;

    public ContactsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        Contacts obj = new Contacts();
        obj.setContactVector(unmarshalChildren(maker, element, ContactHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The contacts element is always written, whatever the list holds.
        marshalChildren(maker, ContactHandler.TAG_NAME, ((Contacts) object).getContactVector(), element);
    }
}
