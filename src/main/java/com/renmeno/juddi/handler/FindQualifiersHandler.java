/*
 * Maps a findQualifiers element to a FindQualifiers and back. Each findQualifier child's text
 * becomes a FindQualifier, and each value is written back as its own findQualifier element. The
 * maker is unused because the children are plain text rather than handled objects.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.FindQualifier;
import com.renmeno.juddi.datatype.request.FindQualifiers;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Converts a findQualifiers element (findQualifier texts) to and from a FindQualifiers.
 */
public class FindQualifiersHandler extends AbstractHandler {
    public static final String TAG_NAME = "findQualifiers";
    private static final String FIND_QUALIFIER_TAG_NAME = "findQualifier";

    public FindQualifiersHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        FindQualifiers obj = new FindQualifiers();
        // Raw strings from the matching children; each is wrapped below in a FindQualifier.
        Vector values = getChildTexts(element, FIND_QUALIFIER_TAG_NAME);
        // Qualifiers are added in the vector's order; for example, texts "a" and "b" give two
        // qualifiers, a then b, and marshal writes them back in that order.
        for (int i = 0; i < values.size(); i++) obj.addFindQualifier(new FindQualifier((String) values.elementAt(i)));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        Vector qualifiers = ((FindQualifiers) object).getFindQualifierVector();
        // The null check in the loop condition makes a null vector produce an empty findQualifiers
        // element instead of a NullPointerException.
        for (int i = 0; qualifiers != null && i < qualifiers.size(); i++)
            addText(element, FIND_QUALIFIER_TAG_NAME, ((FindQualifier) qualifiers.elementAt(i)).getValue());
    }
}
