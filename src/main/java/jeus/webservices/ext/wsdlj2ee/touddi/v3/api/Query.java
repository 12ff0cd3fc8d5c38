/*
 * Looks up WSDL-derived registry entries through the UDDIClient given to the constructor. It finds
 * port-type tModels by local name, binding tModels that point at a port type's tModel key, and
 * services by local name. Each query builds its category bag with Publish.categoryBag for the
 * matching kind and leaves the other search criteria null.
 */
package jeus.webservices.ext.wsdlj2ee.touddi.v3.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.judy.util.TModelKeys;
import jeus.uddi.v3.api.response.ServiceList;
import jeus.uddi.v3.api.response.TModelList;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.xmlbinding.BindException;

/**
 * Finds the registry entries of WSDL port types, bindings and services, categorized as in the
 * technical note "Using WSDL in a UDDI Registry".
 */
public class Query {
	private UDDIClient client;

	public Query(UDDIClient client) {
		this.client = client;
	}

	public TModelList query_portType_tModel(String namespaceURI, String localName) throws UDDIException, BindException, TransportException {
		CategoryBag bag = Publish.categoryBag("portType", namespaceURI);
		return client.find_tModel(null, null, localName, bag, null, 0, 0);
	}

	public TModelList query_binding_tModel(String portTypeTModelKey) throws UDDIException, BindException, TransportException {
		CategoryBag bag = Publish.categoryBag("binding", null);
		// This reference, under the WSDL port-type reference tModel key, ties the search to one
		// port type, so a key from a query_portType_tModel result can be passed in; no namespace
		// is given for bindings.
		bag.addKeyedReference(new KeyedReference(TModelKeys.WSDL_PORT_TYPE_REFERENCE_TMODEL_KEY, "portType reference", portTypeTModelKey));
		return client.find_tModel(null, null, null, bag, null, 0, 0);
	}

	public ServiceList query_service(String namespaceURI, String localName) throws UDDIException, BindException, TransportException {
		Vector names = new Vector();
		names.add(new Name(localName));
		return client.find_service(null, null, null, names, Publish.categoryBag("service", namespaceURI), null, null, 0, 0);
	}
}
