/*
 * Reads a personName element's text and xml:lang into a PersonName and writes both back, with the
 * language attribute set before the text node.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.PersonName;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts a personName element (text with an xml:lang attribute) to and from a PersonName.
 */
public class PersonNameHandler extends AbstractHandler {
    public static final String TAG_NAME = "personName";

    public PersonNameHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        return new PersonName(XMLUtils.getText(element), getLang(element));
    }

    public void marshal(RegistryObject object, Element parent) {
        PersonName obj = (PersonName) object;
        Element element = addElement(parent, TAG_NAME);
        setLang(element, obj.getLanguageCode());
        // A null value gives an empty personName element; the text node is created by the parent's
        // owner document so it belongs to the same tree.
        if (obj.getValue() != null) element.appendChild(parent.getOwnerDocument().createTextNode(obj.getValue()));
    }
}
