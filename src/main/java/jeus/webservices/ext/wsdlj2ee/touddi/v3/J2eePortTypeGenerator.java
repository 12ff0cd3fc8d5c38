/*
 * Publishes one WSDL port type to a UDDI v3 registry as a tModel, unless the registry already
 * holds one for the same namespace and local name. generate takes the registry URLs, credentials
 * and WSDL URI from the parser. It queries first and logs in only when publishing is needed. The
 * binding and service publishers in this package look this tModel up and throw without it, so this
 * must run before them.
 */
package jeus.webservices.ext.wsdlj2ee.touddi.v3;

import org.apache.axis.wsdl.symbolTable.SymbolTable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.AuthToken;
import jeus.uddi.v3.api.response.TModelInfos;
import jeus.uddi.v3.api.response.TModelList;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.xmlbinding.BindException;
import jeus.util.logging.JeusLogger;
import jeus.webservices.ext.wsdlj2ee.touddi.Generator;
import jeus.webservices.ext.wsdlj2ee.touddi.Parser;
import jeus.webservices.ext.wsdlj2ee.touddi.WSDL2UDDIException;
import jeus.webservices.ext.wsdlj2ee.touddi.v3.api.Publish;
import jeus.webservices.ext.wsdlj2ee.touddi.v3.api.Query;

public class J2eePortTypeGenerator implements Generator {
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.webservices.wsdl");

	protected Parser parser;
	protected PortType portType;
	protected SymbolTable symbolTable;

	/**
	 * @param parser Parser
	 * @param portType PortType
	 * @param symbolTable
	 */
	public J2eePortTypeGenerator(Parser parser, PortType portType, SymbolTable symbolTable) {
		this.parser = parser;
		this.portType = portType;
		this.symbolTable = symbolTable;
	}
	
	/**
	 * A malformed registry URL ends the call with a WSDL2UDDIException, with nothing published.
	 */
	public void generate() throws UDDIException, BindException, TransportException, WSDL2UDDIException {
		try {
			String wsdluri = parser.getWSDLURI();
			
			QName name = portType.getQName();
			String namespaceURI = name.getNamespaceURI();
			String localPart = name.getLocalPart();

			// UDDI Client 설정
			String uddiInquiryURI = parser.getUddiInquiryURI();
			String uddiPublishURI = parser.getUddiPublishURI();
			// A malformed inquiry or publish URL throws here, before any registry call is made.
			UDDIClient client = new UDDIClient(new URL(uddiInquiryURI), new URL(uddiPublishURI));
			
			// Registry에 PortType이 사전 등록되어 있는지 확인
			Query query = new Query(client);
			TModelList list = query.query_portType_tModel(namespaceURI, localPart);
			TModelInfos tmodelInfos = list.getTModelInfos();
			// Any non-empty result counts as already registered, whichever entry matched; nothing
			// is updated or replaced.
			if (tmodelInfos != null && tmodelInfos.size() > 0) {
				if(logger.isLoggable(Level.INFO))
				logger.log(Level.INFO, new String(localPart +"(" + namespaceURI +") " +"PortType is already registered in the UDDI Registry."));
			} else {
				// AuthToken 확보.
				String uddiUsername = parser.getUddiUsername();
				String uddiPassword = parser.getUddiPassword();
				AuthToken authToken = null;
				authToken = client.get_authToken(uddiUsername, uddiPassword);
				// A null token means the login failed, and the exception stops the call before
				// anything is published.
				if (authToken == null) {
					if(logger.isLoggable(Level.SEVERE))
					logger.log(Level.SEVERE, new String("Fail to login with your username and password!"));
					throw new WSDL2UDDIException("Fail to login with your username and password!");
				}
				
				// Publish
				Publish publish = new Publish(client, authToken.getAuthInfoString());
				// Publishes with the same namespace and local name that the query above was given,
				// along with the WSDL URI.
				publish.publish_portType_tModel(namespaceURI, localPart, wsdluri);
			}
		} catch (MalformedURLException e) {
			throw new WSDL2UDDIException("Invalid UDDI registry URL: " + e.getMessage());
		} 
	}
}
