/*
 * Namespace-aware parsing, lookup and serialisation helpers over DOM and JAXP. Each call builds
 * its own factory, builder or transformer, so no parser state is shared between calls.
 */
package jeus.uddi.util.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.crypto.OctetStreamData;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.TransformService;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Namespace-aware DOM helpers of the client library.
 */
public class XMLUtils {

	private static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets getLocalName and getNamespaceURI return values on parsed nodes
		// and makes the wildcard lookup in getElementsByTagName work.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	public static Document createDocument() throws ParserConfigurationException {
		return newBuilder().newDocument();
	}

	public static Document newDocument(InputStream stream) throws ParserConfigurationException, SAXException, IOException {
		return newBuilder().parse(stream);
	}

	public static Element getFirstChildElement(Node parent) {
		// Skips text, comment and other non-element children; returns null for a null parent or
		// for one with no element child.
		if (parent == null) return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE) return (Element) n;
		return null;
	}

	/**
	 * Descendants with the given local name, in any namespace.
	 */
	public static NodeList getElementsByTagName(Element element, String localName) {
		// The "*" namespace wildcard matches elements in every namespace and in none.
		return element.getElementsByTagNameNS("*", localName);
	}

	public static String getText(Element element) {
		return element.getTextContent();
	}

	public static String ElementToString(Element element) {
		return toString(element, false);
	}

	public static String PrettyElementToString(Element element) {
		return toString(element, true);
	}

	/**
	 * Errors are rethrown unchecked, so the public string methods declare no exceptions.
	 */
	private static String toString(Element element, boolean indent) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// Output starts at the element itself, with no XML declaration.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			if (indent) {
				t.setOutputProperty(OutputKeys.INDENT, "yes");
				// This output property key is read by the JDK's built-in transformer and sets
				// two-space indentation.
				t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			}
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(element), new StreamResult(w));
			return w.toString();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Writes the element as Canonical XML (inclusive, without comments) in UTF-8.
	 */
	public static void canonicalize(Element element, OutputStream os) {
		try {
			// The element is serialised and reparsed as a UTF-8 byte stream, so the canonicaliser
			// reads octets rather than the DOM node.
			byte[] bytes = ElementToString(element).getBytes("UTF-8");
			TransformService c14n = TransformService.getInstance(CanonicalizationMethod.INCLUSIVE, "DOM");
			// Inclusive canonicalisation takes no parameters, hence null.
			c14n.init(null);
			OctetStreamData out = (OctetStreamData) c14n.transform(new OctetStreamData(new ByteArrayInputStream(bytes)), null);
			out.getOctetStream().transferTo(os);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
