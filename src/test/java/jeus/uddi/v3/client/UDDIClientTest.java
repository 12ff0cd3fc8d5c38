/*
 * Tests the client's marshalling, configuration, signing and fault handling without a registry.
 * The properties name RecordingTransport as the transport class, and its send stores the parsed
 * request and answers with the parsed text set beforehand. Each test therefore sets
 * RecordingTransport.response before a client call and inspects RecordingTransport.request
 * afterwards. Both fields are static, so every client and every test here shares them. Request
 * parts are located by local name in the v3 namespace through child.
 */
package jeus.uddi.v3.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Properties;
import java.util.Vector;

import jeus.uddi.client.transport.TransportBase;
import jeus.uddi.client.transport.TransportException;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.business.BusinessEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Drives the v3 client through a transport that records the request and answers with a set
 * response.
 */
public class UDDIClientTest {

	private static final String V3 = "urn:uddi-org:api_v3";

	public static class RecordingTransport extends TransportBase {
		static Element request;
		static String response;

		/**
		 * The endpoint URL is passed in but not used, so the configured addresses are never
		 * contacted.
		 */
		public Element send(String request, URL endPointURL) throws TransportException {
			try {
				// Parse failures come back as TransportException, including a response left null,
				// whose getBytes call throws inside the try.
				RecordingTransport.request = parse(request);
				return parse(response);
			} catch (Exception ex) {
				throw new TransportException(ex);
			}
		}
	}

	private static UDDIClient client;

	@BeforeClass
	public static void setUp() throws Exception {
		Properties props = new Properties();
		props.setProperty("jeus.uddi.client.transport", RecordingTransport.class.getName());
		props.setProperty("jeus.uddi.client.inquiryURL", "http://127.0.0.1:1/inquiry");
		props.setProperty("jeus.uddi.client.publishURL", "http://127.0.0.1:1/publish");
		client = new UDDIClient(props);
	}

	static Element parse(String xml) throws Exception {
		return XMLUtils.newDocument(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	private static Element child(Element parent, String name) {
		// getElementsByTagNameNS searches all descendants, so this returns the first element of
		// that name at any depth under parent, or null when there is none.
		return (Element) parent.getElementsByTagNameNS(V3, name).item(0);
	}

	@Test
	public void findBusinessMarshalsNameAndCategory() throws Exception {
		RecordingTransport.response = "<businessList xmlns='" + V3 + "'><businessInfos>"
				+ "<businessInfo businessKey='uddi:x:acme'><name>Acme</name></businessInfo></businessInfos></businessList>";
		Vector names = new Vector();
		names.add(new Name("Acme%", "en"));
		CategoryBag bag = new CategoryBag();
		bag.addKeyedReference(new KeyedReference("uddi:uddi.org:ubr:categorization:naics:2007", "software", "5112"));

		// The last two arguments are maxRows 10 and listHead 0. The request below carries
		// maxRows="10" and no listHead, and getAttribute reports an absent attribute as an empty
		// string.
		BusinessList list = client.find_business("token", null, names, null, bag, null, null, null, null, 10, 0);

		Element request = RecordingTransport.request;
		assertEquals(V3, request.getNamespaceURI());
		assertEquals("find_business", request.getLocalName());
		assertEquals("10", request.getAttribute("maxRows"));
		assertEquals("", request.getAttribute("listHead"));
		assertEquals("token", child(request, "authInfo").getTextContent());
		assertEquals("Acme%", child(request, "name").getTextContent());
		// The name's language is sent as xml:lang, in the XML namespace.
		assertEquals("en", child(request, "name").getAttributeNS("http://www.w3.org/XML/1998/namespace", "lang"));
		Element ref = child(child(request, "categoryBag"), "keyedReference");
		assertEquals("uddi:uddi.org:ubr:categorization:naics:2007", ref.getAttribute("tModelKey"));
		assertEquals("5112", ref.getAttribute("keyValue"));
		// The canned businessList is parsed into the BusinessList returned to the caller.
		assertEquals("uddi:x:acme", list.getBusinessInfos().getBusinessInfo(0).getBusinessKey());
	}

	@Test
	public void configuredSubscriptionURLIsUsedAndSystemPropertiesStayUnchanged() throws Exception {
		Properties props = new Properties();
		props.setProperty("jeus.uddi.client.transport", RecordingTransport.class.getName());
		props.setProperty(UDDIClient.SUBSCRIPTION_URL_PROP_NAME, "http://127.0.0.1:1/subscription");
		RecordingTransport.response = "<subscriptions xmlns='urn:uddi-org:sub_v3'/>";
		// This client is given only a transport and a subscription URL, with no inquiry or publish
		// URL, and the subscription call still reaches the transport.
		new UDDIClient(props).get_subscriptions("token");
		assertEquals("get_subscriptions", RecordingTransport.request.getLocalName());
		// Configuring the client through Properties must not set the transport as a System
		// property.
		assertNull(System.getProperty("jeus.uddi.client.transport"));
	}

	@Test
	public void signedBusinessEntityVerifiesAndChangedOneFails() throws Exception {
		// The temporary file is deleted at once, so keytool creates the PKCS12 store at a path
		// where no file exists.
		File store = File.createTempFile("uddi", ".p12");
		store.delete();
		// keytool from the running JDK generates a 2048-bit RSA key pair under the alias pub with
		// a certificate valid for two days. Its output is discarded and exit code 0 is required.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "pub",
				"-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=publisher", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertEquals(0, p.waitFor());
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			ks.load(in, "secret".toCharArray());
		}
		// The key and certificate are held in memory once the store is loaded, so the file is
		// removed.
		store.delete();
		PrivateKey key = (PrivateKey) ks.getKey("pub", "secret".toCharArray());
		X509Certificate cert = (X509Certificate) ks.getCertificate("pub");

		BusinessEntity entity = new BusinessEntity("Acme");
		entity.setBusinessKey("uddi:x:acme");
		RecordingTransport.response = "<businessDetail xmlns='" + V3 + "'/>";
		// Saving with a private key and certificate signs the entity. The recorded businessEntity
		// must hold exactly one XML Signature element.
		client.save_business("token", entity, key, cert);

		Element signed = child(RecordingTransport.request, "businessEntity");
		assertEquals(1, signed.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").getLength());
		String entityXml = XMLUtils.ElementToString(signed);
		// The signed entity is sent back unchanged as the detail response, and reading it returns
		// the entity with its key.
		RecordingTransport.response = "<businessDetail xmlns='" + V3 + "'>" + entityXml + "</businessDetail>";
		assertEquals("uddi:x:acme", ((BusinessEntity) client.get_businessDetail(null, "uddi:x:acme")
				.getBusinessEntityVector().get(0)).getBusinessKey());

		// Changing the name text from Acme to Evil after signing makes reading fail with a
		// RuntimeException whose cause is a SignatureException.
		RecordingTransport.response = "<businessDetail xmlns='" + V3 + "'>" + entityXml.replace(">Acme<", ">Evil<")
				+ "</businessDetail>";
		try {
			client.get_businessDetail(null, "uddi:x:acme");
			fail("a changed entity must not verify");
		} catch (RuntimeException ex) {
			assertTrue(ex.getCause() instanceof SignatureException);
		}
	}

	@Test
	public void faultWithDispositionReportBecomesUDDIException() throws Exception {
		// The fault's detail holds a dispositionReport. Its errno and errCode and the SOAP
		// faultstring must all come back on the UDDIException.
		RecordingTransport.response = "<soapenv:Fault xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'>"
				+ "<faultcode>soapenv:Client</faultcode><faultstring>Client Error</faultstring><detail>"
				+ "<dispositionReport xmlns='" + V3 + "'><result errno='10150'>"
				+ "<errInfo errCode='E_unknownUser'>no such user</errInfo></result></dispositionReport></detail></soapenv:Fault>";
		try {
			client.get_authToken("nobody", "pw");
			fail("a fault must raise UDDIException");
		} catch (UDDIException ex) {
			assertEquals(10150, ex.getErrno());
			assertEquals("E_unknownUser", ex.getErrCode());
			assertEquals("Client Error", ex.getFaultString());
		}
		// The request was still built and recorded: get_authToken, with the user ID as an
		// attribute.
		assertEquals("get_authToken", RecordingTransport.request.getLocalName());
		assertEquals("nobody", RecordingTransport.request.getAttribute("userID"));
	}
}
