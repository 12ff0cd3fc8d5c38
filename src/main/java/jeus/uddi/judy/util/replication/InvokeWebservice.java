/*
 * Sends a DOM document as the body of a new SAAJ SOAP message to the given endpoint and blocks
 * until the reply arrives, which is returned as is.
 */
package jeus.uddi.judy.util.replication;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;

public class InvokeWebservice {
	public static  SOAPMessage invoke(  String accessPoint,   Document document)  throws SOAPException {
		SOAPMessage reqMessage = MessageFactory.newInstance().createMessage();

		SOAPBody soapBody = reqMessage.getSOAPPart().getEnvelope().getBody(); 
		
		soapBody.addDocument(document);
		
		SOAPConnectionFactory connectinFactory = SOAPConnectionFactory.newInstance();
		SOAPConnection connection = connectinFactory.createConnection(); 
		// A new connection is made for each call.
		return connection.call(reqMessage, accessPoint);
	}
}
