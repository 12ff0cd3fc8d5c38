/*
 * Keeps an XML signature element as serialized bytes, together with the key of the entity it
 * belongs to. The constructor serializes the element with an identity Transformer and wraps any
 * failure in IllegalArgumentException. getElement parses the bytes into a new document on every
 * call, so editing a returned element never changes the stored bytes.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.RegistryObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jeus.uddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/** An XML signature of an entity, kept as the serialized bytes of its element. */
public class Signature implements RegistryObject {
    private byte[] bytes;
    private String entityKey;

    public Signature(Element element) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A Transformer created without a stylesheet copies the DOM unchanged into the byte
            // stream.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(element), new StreamResult(out));
            bytes = out.toByteArray();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] getBytes() { return bytes; }
    public String getEntityKey() { return entityKey; }
    public void setEntityKey(String entityKey) { this.entityKey = entityKey; }

    /** Parses the bytes again into a new document's element. */
    public Element getElement() {
        try {
            // A parse failure is rethrown as IllegalStateException.
            return XMLUtils.newDocument(new ByteArrayInputStream(bytes)).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
