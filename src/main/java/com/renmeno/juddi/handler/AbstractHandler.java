package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.Signature;
import jeus.uddi.judy.util.MultiVersionSupport;

import org.w3c.dom.Element;

/**
 * Base of the handlers, with the small DOM steps they share.
 */
public abstract class AbstractHandler implements IHandler {
    public static final String API_V2 = "urn:uddi-org:api_v2";
    private static final String XML_NS = "http://www.w3.org/XML/1998/namespace";

    public abstract RegistryObject unmarshal(Element element);

    public abstract void marshal(RegistryObject object, Element parent);

    /** True when the element is in the UDDI v2 namespace; anything else is read and written as v3. */
    protected static boolean isV2(Element element) {
        // An element with no namespace has a null URI here, which equals treats as false, so it
        // counts as v3.
        return API_V2.equals(element.getNamespaceURI());
    }

    /** The version of a message: its generic attribute, else "2.0" in the v2 namespace and "3.0" otherwise. */
    protected static String getGeneric(Element element) {
        String generic = element.getAttribute("generic");
        // DOM gives "" for an absent attribute, so absent and empty both fall back to the
        // namespace.
        if (generic.length() > 0) return generic;
        return isV2(element) ? "2.0" : "3.0";
    }

    /** Marshal side: v2 when the message's generic says so, else when the parent is in the v2 namespace. */
    protected static boolean isV2(String generic, Element parent) {
        // A non-empty generic decides alone: "3.0" is v3, and anything not starting with "3", such
        // as "2.0" or "1.0", is v2. A null or empty generic defers to the parent's namespace.
        return generic != null && generic.length() > 0 ? !generic.startsWith("3") : isV2(parent);
    }

    /** Writes generic (and operator) of a v2 message; v3 messages carry neither. */
    protected static void setGeneric(Element element, String generic, String operator) {
        // A null or empty generic is written as "2.0".
        element.setAttribute("generic", generic != null && generic.length() > 0 ? generic : "2.0");
        setAttr(element, "operator", operator);
    }

    /** The xml:lang attribute, null when absent. */
    protected static String getLang(Element element) {
        String lang = element.getAttributeNS(XML_NS, "lang");
        // Fallback for an xml:lang set as a plain attribute name rather than in the XML namespace.
        if (lang.length() == 0) lang = element.getAttribute("xml:lang");
        return lang.length() > 0 ? lang : null;
    }

    protected static void setLang(Element element, String lang) {
        if (lang != null && lang.length() > 0) element.setAttributeNS(XML_NS, "xml:lang", lang);
    }

    /** The dsig:Signature children, each kept as a Signature of the entity of that key. */
    protected static Vector getSignatures(Element element, String entityKey) {
        Vector nodeList = XMLUtils.getChildElementsByTagName(element, "Signature");
        Vector signatures = new Vector();
        for (int i = 0; i < nodeList.size(); i++) {
            Signature signature = new Signature((Element) nodeList.elementAt(i));
            signature.setEntityKey(entityKey);
            signatures.addElement(signature);
        }
        // null rather than an empty vector when there are no signatures.
        return signatures.size() > 0 ? signatures : null;
    }

    /** Appends copies of the signature elements (v3 only). */
    protected static void addSignatures(Vector signatures, Element parent) {
        if (signatures == null || isV2(parent)) return;
        // importNode deep-copies into the parent's document, so the stored element is never moved
        // out of its own.
        for (int i = 0; i < signatures.size(); i++)
            parent.appendChild(parent.getOwnerDocument().importNode(((Signature) signatures.elementAt(i)).getElement(), true));
    }

    /** Creates an element in the parent's namespace and appends it to the parent. */
    protected static Element addElement(Element parent, String tag) {
        // The child takes the parent's namespace, so isV2 on the child gives the same answer as on
        // the parent.
        Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), tag);
        parent.appendChild(element);
        return element;
    }

    /** In a v2 message, a key attribute or element carries the v2 form: a bare UUID, or a uuid: key for tModels. */
    protected static String v2Key(Element element, String name, String key) {
        // Only names ending in "Key" and only in v2: "tModelKey" gets the format key, every other
        // key a bare UUID. A key that cannot be converted passes through unchanged.
        if (key == null || !name.endsWith("Key") || !isV2(element)) return key;
        try {
            return "tModelKey".equals(name) ? MultiVersionSupport.transformEntityKeyToFormatKey(key)
                    : MultiVersionSupport.transformEntityKeyToUUID(key);
        } catch (IllegalArgumentException e) {
            return key;
        }
    }

    /** Marshals with the handler into the parent, writing the new elements in the v3 API namespace (API parts of subscription messages). */
    protected static void marshalApiV3(IHandler handler, RegistryObject object, Element parent) {
        // The detached temp element is in the v3 namespace, so the handler's addElement calls
        // create v3 elements. Each appendChild moves the first child out of temp, which ends the
        // loop.
        Element temp = parent.getOwnerDocument().createElementNS("urn:uddi-org:api_v3", "temp");
        handler.marshal(object, temp);
        while (temp.getFirstChild() != null) parent.appendChild(temp.getFirstChild());
    }

    /** Appends an element holding the text; nothing when the text is null. */
    protected static void addText(Element parent, String tag, String text) {
        // The tag doubles as the key name, so fromKey or bindingKey text is converted in v2.
        text = v2Key(parent, tag, text);
        if (text != null) addElement(parent, tag).appendChild(parent.getOwnerDocument().createTextNode(text));
    }

    /** Appends one element per text of the vector. */
    protected static void addTexts(Element parent, String tag, Vector texts) {
        if (texts == null) return;
        for (int i = 0; i < texts.size(); i++) addText(parent, tag, (String) texts.elementAt(i));
    }

    /** Sets the attribute when the value is neither null nor empty. */
    protected static void setAttr(Element element, String name, String value) {
        if (value != null && value.length() > 0) element.setAttribute(name, v2Key(element, name, value));
    }

    /** The attribute's value, null when absent (or an empty key). */
    protected static String getAttr(Element element, String name) {
        // hasAttribute tells absent from empty: an empty non-key value stays "", but an empty key
        // becomes null.
        String value = element.hasAttribute(name) ? element.getAttribute(name) : null;
        // an empty key asks the registry for a new one
        return (value != null && value.length() == 0 && name.endsWith("Key")) ? null : value;
    }

    /** The attribute as an int, 0 when absent. */
    protected static int getIntAttr(Element element, String name) {
        String value = element.getAttribute(name).trim();
        // Non-numeric text throws NumberFormatException; a negative number is returned as is.
        return value.length() > 0 ? Integer.parseInt(value) : 0;
    }

    /** Sets the attribute when the value is positive. */
    protected static void setIntAttr(Element element, String name, int value) {
        // Zero and negative values are not written, so 0 reads back as 0 through getIntAttr.
        if (value > 0) element.setAttribute(name, String.valueOf(value));
    }

    protected static Element getChild(Element element, String tag) {
        Vector nodeList = XMLUtils.getChildElementsByTagName(element, tag);
        // Only the first match counts; later children of the same name are ignored.
        return nodeList.size() > 0 ? (Element) nodeList.elementAt(0) : null;
    }

    /** Text of the first child of that name, null when there is none. */
    protected static String getChildText(Element element, String tag) {
        Element child = getChild(element, tag);
        return child != null ? XMLUtils.getText(child) : null;
    }

    /** Texts of all children of that name. */
    protected static Vector getChildTexts(Element element, String tag) {
        Vector nodeList = XMLUtils.getChildElementsByTagName(element, tag);
        Vector texts = new Vector();
        // An empty vector, never null, when no child matches.
        for (int i = 0; i < nodeList.size(); i++) texts.addElement(XMLUtils.getText((Element) nodeList.elementAt(i)));
        return texts;
    }

    /** Unmarshals the first child of that name with its handler; null when there is none. */
    protected static RegistryObject unmarshalChild(HandlerMaker maker, Element element, String tag) {
        Element child = getChild(element, tag);
        // The handler is found by the same tag that selected the child.
        return child != null ? maker.lookup(tag).unmarshal(child) : null;
    }

    /** Unmarshals all children of that name with their handler. */
    protected static Vector unmarshalChildren(HandlerMaker maker, Element element, String tag) {
        Vector nodeList = XMLUtils.getChildElementsByTagName(element, tag);
        Vector objects = new Vector();
        for (int i = 0; i < nodeList.size(); i++) objects.addElement(maker.lookup(tag).unmarshal((Element) nodeList.elementAt(i)));
        return objects;
    }

    /** Marshals the object with the handler of that tag; nothing when it is null. */
    protected static void marshalChild(HandlerMaker maker, String tag, Object object, Element parent) {
        if (object != null) maker.lookup(tag).marshal((RegistryObject) object, parent);
    }

    /** Marshals every object of the vector with the handler of that tag. */
    protected static void marshalChildren(HandlerMaker maker, String tag, Vector objects, Element parent) {
        if (objects == null) return;
        for (int i = 0; i < objects.size(); i++) maker.lookup(tag).marshal((RegistryObject) objects.elementAt(i), parent);
    }
}
