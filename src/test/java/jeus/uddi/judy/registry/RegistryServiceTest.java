/*
 * Starts the registry once for the class and checks two answers from its inquiry endpoint. One is
 * a tModel detail fetched through the v3 client. The other is the reply to a hand-built SOAP
 * envelope naming an operation the service does not know. Both tests read the base URL from a
 * static field, so the class setup must run first.
 */
package jeus.uddi.judy.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import jeus.uddi.v3.api.response.TModelDetail;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.datatype.tmodel.TModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/** The web application starts, loads its default tModels and answers through its SOAP services. */
public class RegistryServiceTest {
    /**
     * Base URL of the running registry; each endpoint is formed by appending "/inquiry" or
     * "/publish" to it.
     */
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        url = RegistryServer.start();
    }

    @Test
    public void defaultTModelsAreServedByTheInquiryService() throws Exception {
        UDDIClient client = new UDDIClient(new URL(url + "/inquiry"), new URL(url + "/publish"));
        TModelDetail detail = client.get_tModelDetail(null, "uddi:uddi.org:v3_inquiry");
        // Only the first tModel of the detail is checked; an empty vector would throw here before
        // any assertion runs.
        TModel tModel = (TModel) detail.getTModelVector().elementAt(0);
        assertEquals("uddi:uddi.org:v3_inquiry", tModel.getTModelKey());
        assertEquals("uddi-org:v3_inquiry", tModel.getNameString());
    }

    @Test
    public void unknownOperationAnswersAFaultWithADispositionReport() throws Exception {
        // The envelope is written as text, with the SOAP 1.1 envelope namespace and a body element
        // in the UDDI v3 namespace, so the request bypasses the client's marshalling.
        String envelope = "<Envelope xmlns='http://schemas.xmlsoap.org/soap/envelope/'><Body>"
                + "<get_nothing xmlns='urn:uddi-org:api_v3'/></Body></Envelope>";
        SOAPMessage request = MessageFactory.newInstance().createMessage(null,
                new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
        SOAPMessage reply = SOAPConnectionFactory.newInstance().createConnection().call(request, url + "/inquiry");
        SOAPFault fault = reply.getSOAPBody().getFault();
        // Only the suffix is compared, so the check holds whatever namespace prefix the fault code
        // carries.
        assertTrue(fault.getFaultCode().endsWith("Client"));
        // The UDDI result element is found by namespace and local name inside the fault detail;
        // its errno attribute is read back as a string.
        Element result = (Element) fault.getDetail().getElementsByTagNameNS("urn:uddi-org:api_v3", "result").item(0);
        assertEquals("10050", result.getAttribute("errno"));
    }
}
