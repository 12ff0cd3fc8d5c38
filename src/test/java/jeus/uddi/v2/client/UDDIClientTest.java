/*
 * Runs the v2 client with no network by swapping its transport. The client's init properties name
 * RecordingTransport, which stores each outgoing request in a static field and answers with the
 * static reply the test has set. Each test sets the reply, calls one client operation, then parses
 * the recorded request to check what was sent. Because both fields are static, client() resets the
 * recorded request before every call.
 */
package jeus.uddi.v2.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

import jeus.uddi.client.transport.TransportBase;
import jeus.uddi.client.transport.TransportException;
import jeus.uddi.client.transport.TransportFactory;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.v2.api.response.BusinessInfo;
import jeus.uddi.v2.api.response.BusinessList;
import jeus.uddi.v2.api.response.Result;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Drives the v2 client through a transport that records the request and answers with a fixed
 * reply.
 */
public class UDDIClientTest {
	private static final String NS = "urn:uddi-org:api_v2";
	private static String request;
	private static String reply;

	/**
	 * Stands in for the network: it keeps the request text for the test and returns the canned
	 * reply parsed into the element the client reads as the answer.
	 */
	public static class RecordingTransport extends TransportBase {
		public Element send(String req, URL url) throws TransportException {
			request = req;
			return parse(reply);
		}
	}

	/**
	 * Any parse failure is wrapped in a TransportException, so send can use this method within its
	 * own throws clause.
	 */
	private static Element parse(String xml) throws TransportException {
		try {
			return XMLUtils.newDocument(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		} catch (Exception e) {
			throw new TransportException(e);
		}
	}

	private static UDDIClient client() throws Exception {
		request = null;
		URL url = new URL("http://localhost/uddi");
		// The anonymous subclass sets initProperties in an instance initializer, which runs after
		// the UDDIClient constructor has returned, so the transport property is in place for later
		// calls.
		return new UDDIClient(url, url) {
			{
				initProperties = new Properties();
				initProperties.setProperty(TransportFactory.PROPERTY_NAME, RecordingTransport.class.getName());
			}
		};
	}

	@Test
	public void findBusinessSendsV2RequestAndReadsList() throws Exception {
		reply = "<businessList xmlns='" + NS + "' generic='2.0' operator='op'><businessInfos>"
				+ "<businessInfo businessKey='bk1'><name>Acme</name><serviceInfos/></businessInfo>"
				+ "</businessInfos></businessList>";
		// The row limit of 5 must appear on the request as the maxRows attribute.
		BusinessList list = client().find_business(null, "Acme", 5);

		Element sent = parse(request);
		assertEquals(NS, sent.getNamespaceURI());
		assertEquals("find_business", sent.getLocalName());
		assertEquals("2.0", sent.getAttribute("generic"));
		assertEquals("5", sent.getAttribute("maxRows"));
		assertEquals("Acme", sent.getElementsByTagNameNS(NS, "name").item(0).getTextContent());
		BusinessInfo info = (BusinessInfo) list.getBusinessInfos().getBusinessInfoVector().get(0);
		assertEquals("bk1", info.getBusinessKey());
		assertEquals("Acme", ((Name) info.getNameVector().get(0)).getValue());
	}

	@Test
	public void faultReplyBecomesUDDIExceptionWithDispositionReport() throws Exception {
		// The reply is a SOAP fault carrying a v2 dispositionReport in its detail, with errno
		// 10210 and errCode E_invalidKeyPassed for key bk9.
		reply = "<s:Fault xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'><faultcode>s:Client</faultcode>"
				+ "<faultstring>Client Error</faultstring><detail><dispositionReport xmlns='" + NS
				+ "' generic='2.0' operator='op'><result errno='10210'><errInfo errCode='E_invalidKeyPassed'>"
				+ "bk9</errInfo></result></dispositionReport></detail></s:Fault>";
		try {
			client().delete_business("token", "bk9");
			fail("fault not raised");
		} catch (UDDIException e) {
			Result result = (Result) e.getDispositionReport().getResultVector().get(0);
			assertEquals(10210, result.getErrno());
			assertEquals("E_invalidKeyPassed", result.getErrInfo().getErrCode());
		}
		// The request is recorded even though the call failed, so the delete that was sent can be
		// checked after the catch.
		Element sent = parse(request);
		assertEquals("delete_business", sent.getLocalName());
		assertEquals("2.0", sent.getAttribute("generic"));
		assertEquals("token", sent.getElementsByTagNameNS(NS, "authInfo").item(0).getTextContent());
		assertEquals("bk9", sent.getElementsByTagNameNS(NS, "businessKey").item(0).getTextContent());
	}

	@Test
	public void publicationWithoutAuthInfoIsRefusedBeforeSending() throws Exception {
		Vector tModels = new Vector();
		tModels.add(new TModel(null, "t"));
		try {
			// With a null authInfo the call must fail with a BindException before reaching the
			// transport, so the request field stays null from client().
			client().save_tModel(null, tModels);
			fail("missing authInfo accepted");
		} catch (BindException e) {
			assertNull(request);
		}
	}
}
