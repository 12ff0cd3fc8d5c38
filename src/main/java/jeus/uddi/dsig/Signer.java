package jeus.uddi.dsig;

import java.io.ByteArrayInputStream;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import jeus.uddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Signs a UDDI entity with an enveloped XML signature, computed over the entity as if it were the
 * document element (Reference URI=""), with exclusive canonicalization.
 */
public class Signer {

	/**
	 * Pairs of request local name and the local name of the entities it carries. Both set_ and
	 * add_publisherAssertions carry publisherAssertion.
	 */
	private static final String[][] SIGNED_ENTITIES = { { "save_business", "businessEntity" },
			{ "save_service", "businessService" }, { "save_binding", "bindingTemplate" }, { "save_tModel", "tModel" },
			{ "add_publisherAssertions", "publisherAssertion" }, { "set_publisherAssertions", "publisherAssertion" } };

	private Element element;

	public Signer(Element element) {
		this.element = element;
	}

	/**
	 * The local name of the entities that the given request carries and that can be signed, or
	 * null when the request carries none.
	 */
	public static String getSigningElementName(Element request) {
		// Matched on the local name, which is null when the request was parsed without namespace
		// support. Such a request then yields null.
		for (int i = 0; i < SIGNED_ENTITIES.length; i++)
			if (SIGNED_ENTITIES[i][0].equals(request.getLocalName()))
				return SIGNED_ENTITIES[i][1];
		return null;
	}

	/**
	 * Returns a signed copy of the element, owned by the element's document; the element itself is
	 * left unchanged.
	 */
	public Element sign(PrivateKey privateKey, X509Certificate certificate) throws SignatureException {
		try {
			// The entity is signed as the root of its own document. With Reference URI "" the
			// digest then covers only this entity and not the whole request.
			Element root = standalone(element);
			XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
			// Enveloped comes first, so the Signature element is left out of the digest. Exclusive
			// canonicalization then keeps out namespace declarations the entity does not use.
			List transforms = List.of(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
					factory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null));
			// URI "" means the whole document the signature sits in, which here is just the
			// standalone entity.
			Reference reference = factory.newReference("", factory.newDigestMethod(DigestMethod.SHA256, null), transforms, null, null);
			SignedInfo signedInfo = factory.newSignedInfo(
					factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
					factory.newSignatureMethod(signatureMethod(privateKey), null), Collections.singletonList(reference));
			KeyInfoFactory keyInfoFactory = factory.getKeyInfoFactory();
			// The certificate is embedded in KeyInfo. Verifier takes its key from this
			// certificate.
			KeyInfo keyInfo = keyInfoFactory.newKeyInfo(Collections.singletonList(
					keyInfoFactory.newX509Data(Collections.singletonList(certificate))));
			// With the root as parent, the Signature element is appended as the root's last child.
			factory.newXMLSignature(signedInfo, keyInfo).sign(new DOMSignContext(privateKey, root));
			// The signed copy belongs to the original document but is not inserted into it. The
			// caller must put it in place of the unsigned entity.
			return (Element) element.getOwnerDocument().importNode(root, true);
		} catch (SignatureException ex) {
			// Passed through as is, so it is not wrapped a second time below.
			throw ex;
		} catch (Exception ex) {
			// Any other failure, such as parsing, a missing algorithm or a bad key, becomes a
			// SignatureException that keeps the cause.
			throw new SignatureException("Cannot sign " + element.getLocalName() + ": " + ex.getMessage(), ex);
		}
	}

	private static String signatureMethod(PrivateKey key) throws SignatureException {
		String algorithm = key.getAlgorithm();
		if ("RSA".equals(algorithm))
			return "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";
		if ("DSA".equals(algorithm))
			return "http://www.w3.org/2009/xmldsig11#dsa-sha256";
		if ("EC".equals(algorithm))
			return "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha256";
		// Any other key type, for example "Ed25519", is refused before signing starts.
		throw new SignatureException("Unsupported key algorithm: " + algorithm);
	}

	/**
	 * Copies the element as the root of a new document, with the namespace declarations it needs.
	 */
	static Element standalone(Element element) throws Exception {
		// Serialized and parsed again so that the copy is a document of its own. Signer and
		// Verifier must both use this method for their digests to match.
		byte[] bytes = XMLUtils.ElementToString(element).getBytes("UTF-8");
		return XMLUtils.newDocument(new ByteArrayInputStream(bytes)).getDocumentElement();
	}
}
