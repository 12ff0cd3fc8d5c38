/*
 * Declares the v3 inquiry calls of a client. The find_ methods search using find qualifiers and
 * two int paging arguments, maxRows and listHead. The get_ methods fetch records by key, and each
 * comes in two forms: one takes a single key string and one takes a Vector of key strings. Every
 * method declares BindException, UDDIException and TransportException, so callers must handle all
 * three.
 */
package jeus.uddi.v3.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.request.inquiry.FindRelatedBusinesses;
import jeus.uddi.v3.api.request.inquiry.FindTModel;
import jeus.uddi.v3.api.response.BindingDetail;
import jeus.uddi.v3.api.response.BusinessDetail;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.api.response.OperationalInfos;
import jeus.uddi.v3.api.response.RelatedBusinessesList;
import jeus.uddi.v3.api.response.ServiceDetail;
import jeus.uddi.v3.api.response.ServiceList;
import jeus.uddi.v3.api.response.TModelDetail;
import jeus.uddi.v3.api.response.TModelList;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.DiscoveryURLs;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.IdentifierBag;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;

/**
 * The UDDI v3 inquiry API.
 */
public interface InquiryAPI {

	/**
	 * find_binding is scoped by a serviceKey and narrowed by a tModelBag, a nested FindTModel
	 * request and a category bag; it has no name criterion.
	 */
	BindingDetail find_binding(String authInfo, String serviceKey, FindQualifiers findQualifiers, TModelBag tModelBag, FindTModel findTModel, CategoryBag categoryBag, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	/**
	 * Short form of find_business with a single name; the long form adds a Vector of names and the
	 * other criteria.
	 */
	BusinessList find_business(String authInfo, FindQualifiers findQualifiers, String name, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	/**
	 * nameVector is a raw Vector, so the type of its elements is not checked at compile time.
	 */
	BusinessList find_business(String authInfo, FindQualifiers findQualifiers, Vector nameVector, IdentifierBag identifierBag, CategoryBag categoryBag, TModelBag tModelBag, FindTModel findTModel, DiscoveryURLs discoveryURLs, FindRelatedBusinesses findRelatedBusinesses, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	/**
	 * find_relatedBusinesses takes a businessKey plus fromKey, toKey and a KeyedReference rather
	 * than name or bag criteria.
	 */
	RelatedBusinessesList find_relatedBusinesses(String authInfo, FindQualifiers findQualifiers, String businessKey, String fromKey, String toKey, KeyedReference keyedReference, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	/**
	 * Both find_service forms take businessKey before findQualifiers, whereas find_business takes
	 * findQualifiers right after authInfo.
	 */
	ServiceList find_service(String authInfo, String businessKey, FindQualifiers findQualifiers, String name, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	ServiceList find_service(String authInfo, String businessKey, FindQualifiers findQualifiers, Vector nameVector, CategoryBag categoryBag, TModelBag tModelBag, FindTModel findTModel, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	/**
	 * find_tModel has only one form, which takes a single name string and no Vector of names.
	 */
	TModelList find_tModel(String authInfo, FindQualifiers findQualifiers, String name, CategoryBag categoryBag, IdentifierBag identifierBag, int maxRows, int listHead) throws BindException, UDDIException, TransportException;
	BindingDetail get_bindingDetail(String authInfo, String bindingKey) throws BindException, UDDIException, TransportException;
	/**
	 * Each Vector form returns one response object for the whole set of keys.
	 */
	BindingDetail get_bindingDetail(String authInfo, Vector bindingKeyStrings) throws BindException, UDDIException, TransportException;
	BusinessDetail get_businessDetail(String authInfo, String businessKey) throws BindException, UDDIException, TransportException;
	BusinessDetail get_businessDetail(String authInfo, Vector businessKeyStrings) throws BindException, UDDIException, TransportException;
	OperationalInfos get_operationalInfo(String authInfo, String entityKey) throws BindException, UDDIException, TransportException;
	OperationalInfos get_operationalInfo(String authInfo, Vector entityKeyStrings) throws BindException, UDDIException, TransportException;
	ServiceDetail get_serviceDetail(String authInfo, String serviceKey) throws BindException, UDDIException, TransportException;
	ServiceDetail get_serviceDetail(String authInfo, Vector serviceKeyStrings) throws BindException, UDDIException, TransportException;
	TModelDetail get_tModelDetail(String authInfo, String tModelKey) throws BindException, UDDIException, TransportException;
	TModelDetail get_tModelDetail(String authInfo, Vector tModelKeyStrings) throws BindException, UDDIException, TransportException;
}
