/*
 * Reads and writes a postal address element; its addressLine children go to the handler that
 * HandlerMaker gives for that tag.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.Address;
import com.renmeno.juddi.datatype.RegistryObject;

import org.w3c.dom.Element;

/**
 * Converts an address element (useType, sortCode, tModelKey and, in v3, xml:lang attributes;
 * addressLine list) to and from an Address.
 */
public class AddressHandler extends AbstractHandler {
    public static final String TAG_NAME = "address";

    private HandlerMaker maker = null;

    public AddressHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        Address obj = new Address();
        obj.setUseType(getAttr(element, "useType"));
        obj.setSortCode(getAttr(element, "sortCode"));
        // getAttr turns an empty tModelKey into null, as it does for every attribute whose name
        // ends in Key.
        obj.setTModelKey(getAttr(element, "tModelKey"));
        obj.setLanguageCode(getLang(element));
        obj.setAddressLineVector(unmarshalChildren(maker, element, AddressLineHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Address address = (Address) object;
        Element element = addElement(parent, TAG_NAME);
        // xml:lang is dropped when writing into a v2 parent, although a language code read from
        // any message is kept.
        if (!isV2(parent)) setLang(element, address.getLanguageCode());
        setAttr(element, "useType", address.getUseType());
        setAttr(element, "sortCode", address.getSortCode());
        // In a v2 parent, setAttr rewrites the tModelKey into its v2 uuid: form, or leaves it
        // unchanged if the conversion rejects it.
        setAttr(element, "tModelKey", address.getTModelKey());
        marshalChildren(maker, AddressLineHandler.TAG_NAME, address.getAddressLineVector(), element);
    }
}
