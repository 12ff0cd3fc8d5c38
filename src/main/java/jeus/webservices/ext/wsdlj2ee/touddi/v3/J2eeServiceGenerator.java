/*
 * Publishes one WSDL service to a UDDI v3 registry: a business entity named after the service, a
 * business service under it, and one binding template per port. generate logs in first, then
 * reuses the first business found by the service's local name or publishes a new one. If a
 * matching service already exists, its key is taken and nothing more is done. Otherwise the
 * service is published and each port is linked to the tModels for its port type and binding. Those
 * tModels must already be registered, so the port type and binding publishers have to run first.
 */
package jeus.webservices.ext.wsdlj2ee.touddi.v3;

import org.apache.axis.wsdl.symbolTable.SymbolTable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Level;

import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.xml.namespace.QName;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.AuthToken;
import jeus.uddi.v3.api.response.BusinessDetail;
import jeus.uddi.v3.api.response.BusinessInfos;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.api.response.ServiceDetail;
import jeus.uddi.v3.api.response.ServiceInfos;
import jeus.uddi.v3.api.response.ServiceList;
import jeus.uddi.v3.api.response.TModelInfos;
import jeus.uddi.v3.api.response.TModelList;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.xmlbinding.BindException;
import jeus.util.logging.JeusLogger;
import jeus.webservices.ext.wsdlj2ee.touddi.Generator;
import jeus.webservices.ext.wsdlj2ee.touddi.Parser;
import jeus.webservices.ext.wsdlj2ee.touddi.WSDL2UDDIException;
import jeus.webservices.ext.wsdlj2ee.touddi.v3.api.Publish;
import jeus.webservices.ext.wsdlj2ee.touddi.v3.api.Query;

public class J2eeServiceGenerator implements Generator {
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.webservices.wsdl");

	protected Parser parser;
	protected Service service;
	protected SymbolTable symbolTable;

	/**
	 * @param parser Parser
	 * @param service Service
	 * @param symbolTable
	 */
	public J2eeServiceGenerator(Parser parser, Service service, SymbolTable symbolTable) {
		this.parser = parser;
		this.service = service;
		this.symbolTable = symbolTable;
	}
	
	/**
	 * A malformed registry URL is reported as a WSDL2UDDIException. Unlike the other
	 * generators, login is done up front even if everything already exists.
	 */
	public void generate() throws UDDIException, BindException, TransportException, WSDL2UDDIException {
		try {
			// Service 정보
			QName name = service.getQName();
			String namespaceURI = name.getNamespaceURI();
			String localPart = name.getLocalPart();
						
			// UDDI Client 설정
			String uddiInquiryURI = parser.getUddiInquiryURI();
			String uddiPublishURI = parser.getUddiPublishURI();
			UDDIClient client = new UDDIClient(new URL(uddiInquiryURI), new URL(uddiPublishURI));
			
			// Query 클라이언트
			Query query = new Query(client);
			
			// AuthToken 확보.
			String uddiUsername = parser.getUddiUsername();
			String uddiPassword = parser.getUddiPassword();
			// Login comes before any query, so bad credentials fail the call even when the
			// business and service are already registered.
			AuthToken authToken = client.get_authToken(uddiUsername, uddiPassword);
			if (authToken == null) {
				if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, new String("Fail to login with your username and password!"));
				throw new WSDL2UDDIException("Fail to login with your username and password!");
			}
			
			// Publish 클라이언트
			Publish publish = new Publish(client, authToken.getAuthInfoString());

			// Businesses are looked up by the service's local name alone. With several hits only
			// the first one's key is used, so a business with the same name is shared rather than
			// duplicated.
			BusinessList businessList = client.find_business(null, null, localPart, 20, -1);
			BusinessInfos businessInfos = businessList.getBusinessInfos();

			String businessKey = "";
			if (businessInfos != null && businessInfos.size() > 0) {
				if(logger.isLoggable(Level.INFO))
					logger.log(Level.INFO, new String(localPart + " BusinessEntity is already registered in the UDDI Registry."));				
				businessKey = businessList.getBusinessInfos().getBusinessInfo(0).getBusinessKey();
			} else {			
				// BusinessEntity 등록. 동일 이름이 있으면 그대로 사용
				BusinessDetail businessDetail = publish.publish_business(localPart);
				// The key of the first entity in the publish response becomes the parent of the
				// service published below.
				BusinessEntity businessEntity = (BusinessEntity) businessDetail.getBusinessEntityVector().get(0);
				businessKey = businessEntity.getBusinessKey();
			}
			
			// Service 등록 여부 확인
			String serviceKey = "";
			ServiceList serviceList = query.query_service(namespaceURI, localPart);
			ServiceInfos serviceInfos = serviceList.getServiceInfos();
			// When the service already exists its ports are not revisited, and no binding
			// templates are published, so ports missing from the registry stay missing.
			if (serviceInfos != null && serviceInfos.size() > 0) {
				if(logger.isLoggable(Level.INFO))
				logger.log(Level.INFO, new String(localPart +"(" + namespaceURI +") " +"Service is already registered in the UDDI Registry."));
				
				serviceKey = serviceInfos.getServiceInfo(0).getServiceKey();
			} else {				
				// Publishes the service under businessKey and keeps the key of the first returned
				// service, which becomes the parent of every port's binding template.
				ServiceDetail serviceDetail = publish.publish_service(businessKey, namespaceURI, localPart);
				BusinessService serviceEntity = (BusinessService) serviceDetail.getBusinessServiceVector().get(0);
				serviceKey = serviceEntity.getServiceKey();
				
				// Each port becomes one binding template. A port whose port type or binding is
				// absent from the registry throws, and the service and any templates already
				// published for earlier ports stay in place.
				Iterator iter = service.getPorts().keySet().iterator();
				while (iter.hasNext()) {
					Port port = (Port) service.getPorts().get(iter.next());
	
					// PortName
					String portName = port.getName();
	
					// Endpoint
					String endpoint = "unknown";
					// The endpoint stays "unknown" when the port has no SOAPAddress; when there
					// are several, the last one read wins.
					String urlType = "endPoint";
					Iterator it = port.getExtensibilityElements().iterator();
					while (it.hasNext()) {
						Object object = it.next();
						if (object instanceof SOAPAddress) {
							endpoint = ((SOAPAddress) object).getLocationURI();
						}
					}
	
					// PortType 정보
					QName portTypeQName = port.getBinding().getPortType().getQName();
					String portTypeNamespaceURI = portTypeQName.getNamespaceURI();
					String portTypeLocalPart = portTypeQName.getLocalPart();
	
					// Registry에 Service가 사용하고자 하는 PortType이 등록되어 있는지 확인
					TModelList list = query.query_portType_tModel(portTypeNamespaceURI, portTypeLocalPart);
					TModelInfos tmodelInfos = list.getTModelInfos();
					// The port type tModel is required because its key is part of the binding
					// template; as in the binding publisher, the first match is used.
					if (tmodelInfos == null || tmodelInfos.size() == 0) {
						if(logger.isLoggable(Level.SEVERE))
						logger.log(Level.SEVERE, new String("The PortType which " + localPart+"(" + namespaceURI +") " +"Service would use is not registered in the UDDI Registry!"));
						throw new WSDL2UDDIException("The PortType which " + localPart+"(" + namespaceURI +") " +"Service would use is not registered in the UDDI Registry!");
					}
					
					// PortType의 tModelKey 확보 (쿼리된 것 중 첫번째 것만 사용)
					String portTypeTModelKey = tmodelInfos.getTModelInfo(0).getTModelKey();
					
					// Registry에 PortType을 사용하는 Binding이 등록되어 있는지 확인
					TModelList list2 = query.query_binding_tModel(portTypeTModelKey);
					TModelInfos tmodelInfos2 = list2.getTModelInfos();
					// Any binding found for the portType is accepted here; the key below is taken
					// from the one named as this port's binding, else from the first.
					if (tmodelInfos2 == null || tmodelInfos2.size() == 0) {
						if(logger.isLoggable(Level.SEVERE))
						logger.log(Level.SEVERE, new String("The PortType which " + localPart+"(" + namespaceURI +") " +"Binding would use is not registered in the UDDI Registry!"));
						throw new WSDL2UDDIException("The PortType which " + localPart+"(" + namespaceURI +") " +"Binding would use is not registered in the UDDI Registry!");
					}
					
					// Binding의 tModelKey 확보 (port의 binding과 이름이 같은 것, 없으면 첫번째 것)
					String bindingTModelKey = tmodelInfos2.getTModelInfo(0).getTModelKey();
					String bindingLocalPart = port.getBinding().getQName().getLocalPart();
					// The port's binding local name must match a tModel name exactly. The loop
					// never breaks, so the last equal name wins: names [A, B, B] with binding B
					// give the third entry's key, and no match leaves the first entry's key.
					for (int i = 0; i < tmodelInfos2.size(); i++) {
						if (bindingLocalPart.equals(tmodelInfos2.getTModelInfo(i).getNameString()))
							bindingTModelKey = tmodelInfos2.getTModelInfo(i).getTModelKey();
					}
										
					// The template joins the service key, endpoint address, port name and both
					// tModel keys; urlType is always endPoint here.
					publish.publish_bindingTemplate(serviceKey, endpoint, urlType, portName, bindingTModelKey, portTypeTModelKey);
				}
			}
		} catch (MalformedURLException e) {
			throw new WSDL2UDDIException("Invalid UDDI registry URL: " + e.getMessage());
		} 
	}
}
