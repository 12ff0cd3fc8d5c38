package com.renmeno.juddi.util.xml;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** DOM helpers of the handlers. */
public class XMLUtils {
    /** The direct child elements of the given local name (node name when the parser is not namespace aware). */
    public static Vector getChildElementsByTagName(Element element, String tagName) {
        Vector children = new Vector();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE) continue;
            // getLocalName is null for nodes built without namespace support. The node name is
            // then used, so a prefixed "ns:tag" does not match "tag".
            String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
            // Only direct children are matched. Deeper descendants with the same name are not
            // returned.
            if (tagName.equals(name)) children.add(node);
        }
        return children;
    }

    /** The element's text and CDATA content, without leading and trailing white space. */
    public static String getText(Element element) {
        StringBuilder text = new StringBuilder();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Comments and the text of nested elements are skipped. The pieces are joined before
            // trimming, so " a <!--c--> b " gives "a  b".
            if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) text.append(node.getNodeValue());
        }
        return text.toString().trim();
    }
}
