/*
 * Publishes one WSDL binding to a UDDI v3 registry as a binding tModel linked to the tModel of its
 * port type. generate reads the registry URLs, credentials and WSDL URI from the parser, then asks
 * the registry for the port type's tModel. It fails if that tModel is missing, so the port type
 * must be published first. It then lists the binding tModels under that port type key and skips
 * publishing when a name matches. Otherwise it logs in and publishes, adding fixed SOAP and HTTP
 * keys when the binding's SOAP extension shows them.
 */
package jeus.webservices.ext.wsdlj2ee.touddi.v3;

import org.apache.axis.wsdl.symbolTable.SymbolTable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Level;

import javax.wsdl.Binding;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.xml.namespace.QName;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.AuthToken;
import jeus.uddi.v3.api.response.TModelInfo;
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

public class J2eeBindingGenerator implements Generator {
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.webservices.wsdl");

	/**
	 * Fixed registry keys attached to the published binding tModel, one when the binding is found
	 * to use SOAP and one when it uses HTTP transport; they are passed on as given.
	 */
	private final static String SOAP_PROTOCOL_KEY = "uuid:AA254698-93DE-3870-8DF3-A5C075D64A0E";
	private final static String HTTP_TRANSPORT_KEY = "uuid:68DE9E80-AD09-469D-8A37-088422BFBC36";
	
	protected Parser parser;
	protected Binding binding;
	protected SymbolTable symbolTable;

	/**
	 * @param parser Parser
	 * @param binding Binding
	 * @param symbolTable
	 */
	public J2eeBindingGenerator(Parser parser, Binding binding, SymbolTable symbolTable) {
		this.parser=parser;
		this.binding=binding;
		this.symbolTable=symbolTable;
	}
	
	/**
	 * A malformed inquiry or publish URL is reported as a WSDL2UDDIException, and nothing is
	 * published.
	 */
	public void generate() throws UDDIException, BindException, TransportException, WSDL2UDDIException {
		try {
			String wsdluri = parser.getWSDLURI();
			
			// Binding Information
			QName name = binding.getQName();
			String namespaceURI = name.getNamespaceURI();
			String localPart = name.getLocalPart();
			
			// PortType Information
			QName portTypeQName = binding.getPortType().getQName();
			String portTypeNamespaceURI = portTypeQName.getNamespaceURI();
			String portTypeLocalPart = portTypeQName.getLocalPart();

			// tModel Key
			String portTypeTModelKey = "";
			String protocolTModelKey = "";
			String transportTModelKey = "";
			
			// SOAPBinding 정보를 이용. Protocol과 Transport를 구분. Transport는 엄밀하게는 Address와 Transport를 모두 알아야 하나
			// 여기서는 http만 고려한다.
			boolean isProtocolSOAP = false;
			boolean isTransportHTTP = false;
			// Every extensibility element is scanned. Any SOAPBinding marks the protocol as SOAP,
			// and its transport URI counts as HTTP when it begins with the SOAP-over-HTTP prefix.
			// A binding with no SOAPBinding therefore keeps empty protocol and transport keys.
			Iterator it = binding.getExtensibilityElements().iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof SOAPBinding) {
					isProtocolSOAP = true;
					String transportURI = ((SOAPBinding) obj).getTransportURI();
					if (transportURI.startsWith("http://schemas.xmlsoap.org/soap/http")) {
						isTransportHTTP = true;
					}
				}
			}
			
			// UDDI Client 설정
			String uddiInquiryURI = parser.getUddiInquiryURI();
			String uddiPublishURI = parser.getUddiPublishURI();
			// Both URLs are built before any registry call, so a malformed one throws
			// MalformedURLException here, and the catch at the end rewraps it.
			UDDIClient client = new UDDIClient(new URL(uddiInquiryURI), new URL(uddiPublishURI));
			
			// Registry에 Binding이 사용하고자 하는 PortType이 등록되어 있는지 확인
			Query query = new Query(client);
			TModelList list = query.query_portType_tModel(portTypeNamespaceURI, portTypeLocalPart);
			TModelInfos tmodelInfos = list.getTModelInfos();
			// A null or empty result means the port type was never published. The binding tModel
			// needs its key, so generation stops here.
			if (tmodelInfos == null || tmodelInfos.size() == 0) {
				if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, new String("The PortType which " + localPart+"(" + namespaceURI +") " +"Binding would use is not registered in the UDDI Registry!"));
				throw new WSDL2UDDIException("The PortType which " + localPart+"(" + namespaceURI +") " +"Binding would use is not registered in the UDDI Registry!");
			}
			
			// PortType의 tModelKey 확보 (쿼리된 것 중 첫번째 것만 사용)
			portTypeTModelKey = tmodelInfos.getTModelInfo(0).getTModelKey();
			
			// Binding 사전 등록 여부 확인
			tmodelInfos = query.query_binding_tModel(portTypeTModelKey).getTModelInfos();
			boolean alreadyRegistered = false;
			if (tmodelInfos != null && tmodelInfos.size() > 0) {
				Iterator iter = (tmodelInfos.getTModelInfoVector()).iterator();
				while (iter.hasNext()) {
					TModelInfo tModelInfo = (TModelInfo) iter.next();
					// Matching is by prefix: the binding's local name only has to begin with a
					// registered name, e.g. local name OrderBinding matches a tModel named Order.
					// The loop does not stop at the first match, so every match is logged.
					if (localPart.startsWith(tModelInfo.getNameString())) {
						alreadyRegistered = true;
						if(logger.isLoggable(Level.INFO))
						logger.log(Level.INFO, new String(localPart +"(" + namespaceURI +") " +"Binding is already registered in the UDDI Registry."));
					}
				}
			}
			
			// Login and publishing happen only when nothing matched, so an existing registration
			// needs no authentication.
			if (!alreadyRegistered) {
				// Protocol 과 transport의 tModelKey 확보
				if (isProtocolSOAP) protocolTModelKey = SOAP_PROTOCOL_KEY;
				if (isTransportHTTP) transportTModelKey = HTTP_TRANSPORT_KEY;
				
				// AuthToken 확보.
				String uddiUsername = parser.getUddiUsername();
				String uddiPassword = parser.getUddiPassword();
				AuthToken authToken = null;
				authToken = client.get_authToken(uddiUsername, uddiPassword);
				// A null token is treated as a failed login and aborts before anything is
				// published.
				if (authToken == null) {
					if(logger.isLoggable(Level.SEVERE))
					logger.log(Level.SEVERE, new String("Fail to login with your username and password!"));
					throw new WSDL2UDDIException("Fail to login with your username and password!");
				}
				
				// Publish
				Publish publish = new Publish(client, authToken.getAuthInfoString());
				// The new binding tModel gets the WSDL URI, the port type key from the first
				// queried match, and the protocol and transport keys, which stay empty when not
				// detected.
				publish.publish_binding_tModel(namespaceURI, localPart, wsdluri, portTypeTModelKey, protocolTModelKey, transportTModelKey);
			}
		} catch (MalformedURLException e) {
			throw new WSDL2UDDIException("Invalid UDDI registry URL: " + e.getMessage());
		} 
	}
}
