/*
 * Sends an XML request over SOAP and returns the first element of the response body. The request
 * text is parsed from UTF-8 bytes into a DOM document, placed in the body of a new SOAP message
 * and posted synchronously to the endpoint; the reply's first body element is copied into a fresh
 * document. Any failure is logged with the request, and with the response when one arrived, then
 * rethrown as a TransportException.
 */
package jeus.uddi.client.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import jeus.uddi.util.log.LoggerFactory;
import jeus.uddi.util.log.UDDILogger;
import jeus.uddi.util.xml.XMLUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TransportImpl extends TransportBase {

    private static UDDILogger log = LoggerFactory.getLogger(TransportImpl.class);

    public Element send(String request, URL endPointURL) throws TransportException {
        SOAPMessage resMessage = null;

        try {
            Document document = XMLUtils.newDocument(new ByteArrayInputStream(request.getBytes("UTF-8")));
            document.normalize();

            MessageFactory msgFactory = MessageFactory.newInstance();
            SOAPMessage reqMessage = msgFactory.createMessage();
            SOAPPart soapPart = reqMessage.getSOAPPart();

            SOAPBody soapBody = soapPart.getEnvelope().getBody();
            soapBody.addDocument(document);

            SOAPConnectionFactory connectinFactory = SOAPConnectionFactory.newInstance();
            SOAPConnection connection = connectinFactory.createConnection();

            // print out the request message in debug level
            if (log.isDebugEnabled()) {
                log.debug("\nTargetEndpointAddress = " + endPointURL + "\nRequest message:\n" + request);
            }

            // Blocking call; resMessage is assigned here so the catch block can log the response
            // if a later step fails.
            resMessage = connection.call(reqMessage, endPointURL);

            Element response = XMLUtils.getFirstChildElement(resMessage.getSOAPBody());

            if (log.isDebugEnabled() && response != null) {
            	String str = "\nResponse message: NamespaceURI={" + response.getNamespaceURI() + "}\n";
                log.debug(str + XMLUtils.PrettyElementToString(response));
            }

            // Save this root element
            Document _document = XMLUtils.createDocument();
            // A deep import copies the element into a document owned by this method, so the
            // returned element belongs to that document, not the SOAP message.
            Node _response = _document.importNode(response, true);
            _document.appendChild(_response);

            return (Element) _response;
        } catch (Exception ex) {
            log.error("Request message:\n" + request, ex);
            if (resMessage != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                try {
                    // A failure while writing out the response is swallowed, so the original
                    // exception is the one wrapped and thrown.
                    resMessage.writeTo(os);
                    log.error("Response message:\n" + os.toString("UTF-8"), ex);
                } catch (Exception e) {
                }
            }

            throw new TransportException(ex);
        }
    }
}
