/*
 * Static helpers for UDDI data. They check or prune duplicate xml:lang codes in lists of names or
 * descriptions, find an element's namespace by walking up the DOM, and derive stable assertion
 * keys as name-based UUIDs. The methods share no state and can be called in any order, and
 * generateEntityKey hands its hashing to generateUUIDFromUDDIKey.
 */
package jeus.uddi.judy.util;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.error.LanguageErrorException;

import java.util.UUID;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UDDIUtil {

    private UDDIUtil() {
    }

    /**
     * Throws on the first pair of entries that share a non-blank language code. The first entry
     * decides whether entries are read as Name or Description, and a vector of any other type
     * passes unchecked. Comparison is exact and case-sensitive, and null or blank codes never
     * conflict. Example: codes en, (blank), ko, en fail at i=0, j=3 with "en".
     */
    public static void checkUniqueLang(Vector langVector) throws LanguageErrorException {
        if (langVector == null || langVector.size() <= 0)
            return;

        Object obj = langVector.elementAt(0);
        if (obj instanceof Name) {
            // The outer index stops one short of the end because each entry is compared only with
            // later ones.
            for (int i = 0; i < langVector.size() - 1; i++) {
                String langCode = ((Name) langVector.elementAt(i)).getLanguageCode();
                if (langCode == null || langCode.trim().length() == 0)
                    continue;
                for (int j = i + 1; j < langVector.size(); j++) {
                    String langCode1 = ((Name) langVector.elementAt(j)).getLanguageCode();
                    if (langCode1 == null || langCode1.trim().length() == 0)
                        continue;

                    if (langCode.equals(langCode1))
                        throw new LanguageErrorException("xml:lang attrinbute in a list of name elements SHOULD be unique. : " + langCode);
                }
            }
        } else if (obj instanceof Description) {
            for (int i = 0; i < langVector.size() - 1; i++) {
                String langCode = ((Description) langVector.elementAt(i)).getLanguageCode();
                if (langCode == null || langCode.trim().length() == 0)
                    continue;
                for (int j = i + 1; j < langVector.size(); j++) {
                    String langCode1 = ((Description) langVector.elementAt(j)).getLanguageCode();
                    if (langCode1 == null || langCode1.trim().length() == 0)
                        continue;

                    if (langCode.equals(langCode1))
                        throw new LanguageErrorException("xml:lang attrinbute in a list of description elements SHOULD be unique. : " + langCode);
                }
            }
        }
    }

    /**
     * Keeps the first entry for each non-blank language code and removes every later entry with
     * that code, in place; all blank or null codes stay. Example: en, (blank), en, ko, en becomes
     * en, (blank), ko.
     */
    public static void removeMultipleLang(Vector langVector) {
        if (langVector == null || langVector.size() <= 0)
            return;

        Object obj = langVector.elementAt(0);
        if (obj instanceof Name) {
            for (int i = 0; i < langVector.size() - 1; i++) {
                String langCode = ((Name) langVector.elementAt(i)).getLanguageCode();
                if (langCode == null || langCode.trim().length() == 0)
                    continue;
                int j = i + 1;
                while (j < langVector.size()) {
                    String langCode1 = ((Name) langVector.elementAt(j)).getLanguageCode();
                    if (langCode1 == null || langCode1.trim().length() == 0) {
                        j++;
                        continue;
                    }

                    // j is not advanced after a removal because the next entry shifts into slot j,
                    // and the outer loop reads size() again, so it sees the shorter vector.
                    if (langCode.equals(langCode1)) {
                        langVector.removeElementAt(j);
                    } else {
                        j++;
                    }
                }
            }
        } else if (obj instanceof Description) {
            for (int i = 0; i < langVector.size() - 1; i++) {
                String langCode = ((Description) langVector.elementAt(i)).getLanguageCode();
                if (langCode == null || langCode.trim().length() == 0)
                    continue;
                int j = i + 1;
                while (j < langVector.size()) {
                    String langCode1 = ((Description) langVector.elementAt(j)).getLanguageCode();
                    if (langCode1 == null || langCode1.trim().length() == 0) {
                        j++;
                        continue;
                    }

                    if (langCode.equals(langCode1)) {
                        langVector.removeElementAt(j);
                    } else {
                        j++;
                    }
                }
            }
        }
    }

    /**
     * Returns the first non-blank namespace on the element or an ancestor, trying the DOM
     * namespace first and then a literal xmlns attribute, and returns null at the document node.
     * DOM getAttribute gives an empty string for a missing attribute, which the blank check treats
     * as not found.
     */
    public static String getNamespaceURI(Element elmt) {
        Element element = elmt;
        while (true) {
            String nsURI = element.getNamespaceURI();
            if (nsURI == null) {
                nsURI = element.getAttribute("xmlns");
            }
            if (nsURI != null && nsURI.trim().length() > 0)
                return nsURI;

            Node node = element.getParentNode();
            if (node.getNodeType() == Node.DOCUMENT_NODE)
                return null;

            element = (Element) node;
        }
    }

    /**
     * Concatenates fromKey, toKey and the keyed reference's tModelKey, keyName and keyValue with
     * no separators, so equal inputs always give the same key, "uddi:" plus the UUID.
     */
    public static String generateEntityKey(PublisherAssertion publisherAssertion) {
        String fromKey = publisherAssertion.getFromKey();
        String toKey = publisherAssertion.getToKey();
        KeyedReference keyedReference = publisherAssertion.getKeyedReference();
        String keyedRefKey = keyedReference.getTModelKey() + keyedReference.getKeyName() + keyedReference.getKeyValue();
        return "uddi:" + generateUUIDFromUDDIKey(fromKey + toKey + keyedRefKey);
    }

    /**
     * Name-based (type 3, MD5) UUID of the string's bytes in the platform default charset,
     * upper-cased, so equal strings map to equal UUIDs.
     */
    public static String generateUUIDFromUDDIKey(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes()).toString().toUpperCase();
    }

    //test code
    public static void main(String[] args) {
        // Prints the UUIDs derived from three sample keys.
        String v3uddikey = "uddi:tempuri.org";
        System.out.println("v3UDDIkey=[" + v3uddikey + "], uuid=[" + generateUUIDFromUDDIKey(v3uddikey) + "]");

        v3uddikey = "uddi:tempuri.org:keygenerator";
        System.out.println("v3UDDIkey=[" + v3uddikey + "], uuid=[" + generateUUIDFromUDDIKey(v3uddikey) + "]");

        v3uddikey = "uddi:uddi.org:catgorization:nodes";
        System.out.println("v3UDDIkey=[" + v3uddikey + "], uuid=[" + generateUUIDFromUDDIKey(v3uddikey) + "]");
    }
}
