/*
 * Turns a contact element into a Contact and back. It carries a useType attribute plus
 * description, personName, phone, email and address lists, each converted through the child
 * helpers with its tag name. The marshal calls run in that list order, which fixes the order of
 * the child elements, and nothing depends on the version.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.Contact;

import org.w3c.dom.Element;

/**
 * Converts a contact element (useType attribute; description, personName, phone, email, address
 * lists) to and from a Contact.
 */
public class ContactHandler extends AbstractHandler {
    public static final String TAG_NAME = "contact";

    /**
     * Passed with each tag to the child helpers; this handler has no other use for it.
     */
    private HandlerMaker maker = null;

    public ContactHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        Contact obj = new Contact();
        obj.setUseType(getAttr(element, "useType"));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setPersonNameVector(unmarshalChildren(maker, element, PersonNameHandler.TAG_NAME));
        obj.setPhoneVector(unmarshalChildren(maker, element, PhoneHandler.TAG_NAME));
        obj.setEmailVector(unmarshalChildren(maker, element, EmailHandler.TAG_NAME));
        obj.setAddressVector(unmarshalChildren(maker, element, AddressHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Contact contact = (Contact) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "useType", contact.getUseType());
        // Descriptions come first. Moving one of these lines moves that whole group of children in
        // the output.
        marshalChildren(maker, DescriptionHandler.TAG_NAME, contact.getDescriptionVector(), element);
        marshalChildren(maker, PersonNameHandler.TAG_NAME, contact.getPersonNameVector(), element);
        marshalChildren(maker, PhoneHandler.TAG_NAME, contact.getPhoneVector(), element);
        marshalChildren(maker, EmailHandler.TAG_NAME, contact.getEmailVector(), element);
        marshalChildren(maker, AddressHandler.TAG_NAME, contact.getAddressVector(), element);
    }
}
