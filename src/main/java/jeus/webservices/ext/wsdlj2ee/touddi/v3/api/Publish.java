/*
 * Publishes WSDL-derived data to a registry through a UDDIClient. Each public method sends a
 * single object per save call, together with the stored authInfo. categoryBag builds the shared
 * categorization, tModel adds an overview document of type wsdlInterface, and save wraps one
 * tModel in a Vector for save_tModel. The methods are linked by keys: a binding tModel takes a
 * port type tModel key, a service takes a business key, and a binding template takes a service key
 * and two tModel keys. Only the business and service methods return the registry's detail.
 */
package jeus.webservices.ext.wsdlj2ee.touddi.v3.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.judy.util.TModelKeys;
import jeus.uddi.v3.api.response.BusinessDetail;
import jeus.uddi.v3.api.response.ServiceDetail;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.OverviewDoc;
import jeus.uddi.v3.datatype.OverviewURL;
import jeus.uddi.v3.datatype.binding.AccessPoint;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.binding.InstanceDetails;
import jeus.uddi.v3.datatype.binding.TModelInstanceDetails;
import jeus.uddi.v3.datatype.binding.TModelInstanceInfo;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;

/**
 * Saves WSDL port types and bindings as tModels, and services with their ports, mapped as in the
 * technical note "Using WSDL in a UDDI Registry".
 */
public class Publish {
	private UDDIClient client;
	/**
	 * Passed unchanged to every save call; this class never checks or renews it.
	 */
	private String authInfo;

	public Publish(UDDIClient client, String authInfo) {
		this.client = client;
		this.authInfo = authInfo;
	}

	/** The wsdl:types category with the given value, plus the namespace category unless it is empty. */
	static CategoryBag categoryBag(String wsdlType, String namespaceURI) {
		CategoryBag bag = new CategoryBag();
		bag.addKeyedReference(new KeyedReference(TModelKeys.WSDL_TYPES_TMODEL_KEY, "WSDL type", wsdlType));
		if (namespaceURI != null && namespaceURI.length() > 0)
			bag.addKeyedReference(new KeyedReference(TModelKeys.XML_NAMESPACE_TMODEL_KEY, wsdlType + " namespace", namespaceURI));
		return bag;
	}

	private TModel tModel(String localName, String wsdlURI, CategoryBag bag) {
		TModel tModel = new TModel(localName);
		// The overview URL is the WSDL location, so the tModel leads back to its source document.
		tModel.addOverviewDoc(new OverviewDoc(new OverviewURL(wsdlURI, "wsdlInterface")));
		tModel.setCategoryBag(bag);
		return tModel;
	}

	/**
	 * Sends a one-element Vector and discards the save_tModel result, so the new tModel key is not
	 * returned to the caller.
	 */
	private void save(TModel tModel) throws UDDIException, BindException, TransportException {
		Vector v = new Vector();
		v.add(tModel);
		client.save_tModel(authInfo, v);
	}

	public void publish_portType_tModel(String namespaceURI, String localName, String wsdlURI) throws UDDIException, BindException, TransportException {
		save(tModel(localName, wsdlURI, categoryBag("portType", namespaceURI)));
	}

	public void publish_binding_tModel(String namespaceURI, String localName, String wsdlURI, String portTypeTModelKey,
			String protocolTModelKey, String transportTModelKey) throws UDDIException, BindException, TransportException {
		CategoryBag bag = categoryBag("binding", namespaceURI);
		// Added without a check, so a null portTypeTModelKey is still placed in the bag.
		bag.addKeyedReference(new KeyedReference(TModelKeys.WSDL_PORT_TYPE_REFERENCE_TMODEL_KEY, "portType reference", portTypeTModelKey));
		if (protocolTModelKey != null && protocolTModelKey.length() > 0)
			bag.addKeyedReference(new KeyedReference(TModelKeys.WSDL_CATEGORIZATION_PROTOCOL_TMODEL_KEY, "protocol", protocolTModelKey));
		if (transportTModelKey != null && transportTModelKey.length() > 0)
			bag.addKeyedReference(new KeyedReference(TModelKeys.WSDL_CATEGORIZATION_TRANSPORT_TMODEL_KEY, "transport", transportTModelKey));
		// Always added last, after the optional protocol and transport references, marking the
		// tModel as wsdlSpec.
		bag.addKeyedReference(new KeyedReference(TModelKeys.TYPES_TMODEL_KEY, "uddi-org:types", "wsdlSpec"));
		save(tModel(localName, wsdlURI, bag));
	}

	public BusinessDetail publish_business(String name) throws UDDIException, BindException, TransportException {
		Vector v = new Vector();
		// The returned BusinessDetail is the only place this class exposes the key of the new
		// business.
		v.add(new BusinessEntity(name));
		return client.save_business(authInfo, v);
	}

	public ServiceDetail publish_service(String businessKey, String namespaceURI, String localName) throws UDDIException, BindException, TransportException {
		BusinessService service = new BusinessService(localName);
		service.setBusinessKey(businessKey);
		CategoryBag bag = categoryBag("service", namespaceURI);
		// Stores the local name as a category in addition to using it as the service name.
		bag.addKeyedReference(new KeyedReference(TModelKeys.XML_LOCAL_NAME_TMODEL_KEY, "service local name", localName));
		service.setCategoryBag(bag);
		Vector v = new Vector();
		v.add(service);
		return client.save_service(authInfo, v);
	}

	public void publish_bindingTemplate(String serviceKey, String endpoint, String urlType, String portName,
			String bindingTModelKey, String portTypeTModelKey) throws UDDIException, BindException, TransportException {
		BindingTemplate template = new BindingTemplate(new AccessPoint(endpoint, urlType));
		template.setServiceKey(serviceKey);
		InstanceDetails details = new InstanceDetails();
		// The port name goes into the instance details of the binding entry only.
		details.setInstanceParms(portName);
		TModelInstanceInfo bindingInfo = new TModelInstanceInfo(bindingTModelKey);
		bindingInfo.setInstanceDetails(details);
		TModelInstanceDetails infos = new TModelInstanceDetails();
		infos.addTModelInstanceInfo(bindingInfo);
		// The binding entry is added first, then the port type entry. The port type entry has no
		// instance details.
		infos.addTModelInstanceInfo(new TModelInstanceInfo(portTypeTModelKey));
		template.setTModelInstanceDetails(infos);
		Vector v = new Vector();
		v.add(template);
		// The save_binding result is discarded, so this method reports only through exceptions.
		client.save_binding(authInfo, v);
	}
}
