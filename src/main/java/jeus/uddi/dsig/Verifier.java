/*
 * Decides which requests' responses need checking, and checks the signatures of one entity. verify
 * reparses the entity as a standalone document through Signer.standalone, the same form signing
 * uses. For each Signature child, it takes the public key from the certificate in the signature's
 * KeyInfo through X509KeySelector and validates. An entity without signatures passes, and any
 * failure, including a missing certificate or a parse error, surfaces as SignatureException.
 */
package jeus.uddi.dsig;

import java.security.Key;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Iterator;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Checks the enveloped signatures that a UDDI entity carries, with the key of the X.509
 * certificate in each signature's KeyInfo.
 */
public class Verifier {

	private static final String[] VERIFIED_REQUESTS = { "get_businessDetail", "get_serviceDetail",
			"get_bindingDetail", "get_tModelDetail" };

	private Element element;

	public Verifier(Element element) {
		this.element = element;
	}

	/**
	 * True for the requests whose responses return whole entities, which may be signed.
	 */
	public static boolean needVerification(Element request) {
		// Requests are matched by local name, so the namespace prefix of the request does not
		// matter.
		for (int i = 0; i < VERIFIED_REQUESTS.length; i++)
			if (VERIFIED_REQUESTS[i].equals(request.getLocalName()))
				return true;
		return false;
	}

	/**
	 * Fails unless every signature that is a direct child of the element verifies.
	 */
	public void verify() throws SignatureException {
		try {
			// Verifying against the standalone copy matches how Signer computed the digest, with
			// the entity as document element so that Reference URI "" refers to it.
			Element root = Signer.standalone(element);
			XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				// Only direct children in the XML Signature namespace named Signature are checked,
				// and signatures nested deeper are not visited.
				if (!XMLSignature.XMLNS.equals(n.getNamespaceURI()) || !"Signature".equals(n.getLocalName()))
					continue;
				// The context is rooted at the Signature node, which the enveloped transform then
				// excludes from the digest.
				DOMValidateContext context = new DOMValidateContext(new X509KeySelector(), n);
				// validate returns false for a wrong digest or signature value. This is turned
				// into an exception, so checking stops at the first failing signature.
				if (!factory.unmarshalXMLSignature(context).validate(context))
					throw new SignatureException("The signature of " + element.getLocalName() + " does not verify.");
			}
		} catch (SignatureException ex) {
			// Rethrown unchanged so the message above is not wrapped by the general handler below.
			throw ex;
		} catch (Exception ex) {
			throw new SignatureException("Cannot verify " + element.getLocalName() + ": " + ex.getMessage(), ex);
		}
	}

	/**
	 * Supplies the validation key from the signature's own KeyInfo: the public key of the first
	 * X509Certificate in the first X509Data that holds one. Purpose and algorithm are not
	 * consulted.
	 */
	private static class X509KeySelector extends KeySelector {
		public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method, XMLCryptoContext context)
				throws KeySelectorException {
			if (keyInfo != null) {
				for (Iterator i = keyInfo.getContent().iterator(); i.hasNext();) {
					XMLStructure info = (XMLStructure) i.next();
					if (!(info instanceof X509Data))
						continue;
					for (Iterator j = ((X509Data) info).getContent().iterator(); j.hasNext();) {
						Object o = j.next();
						if (o instanceof X509Certificate) {
							final Key key = ((X509Certificate) o).getPublicKey();
							return new KeySelectorResult() {
								public Key getKey() {
									return key;
								}
							};
						}
					}
				}
			}
			// Reached when KeyInfo is absent or holds no certificate. Validation then throws, and
			// verify reports it as a "Cannot verify" SignatureException.
			throw new KeySelectorException("No X.509 certificate in the signature's KeyInfo.");
		}
	}
}
