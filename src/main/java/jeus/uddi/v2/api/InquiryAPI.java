/*
 * Client-side contract for the UDDI v2 inquiry calls; every method name lowercases to an entry in
 * the v2 set that InquiryService accepts, while validate_values is declared separately in
 * ValueSetAPI. Key lookups come in pairs, one overload taking a single key String and one a Vector
 * of keys. Every call declares the same three exceptions.
 */
package jeus.uddi.v2.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v2.api.response.BindingDetail;
import jeus.uddi.v2.api.response.BusinessDetail;
import jeus.uddi.v2.api.response.BusinessDetailExt;
import jeus.uddi.v2.api.response.BusinessList;
import jeus.uddi.v2.api.response.RelatedBusinessesList;
import jeus.uddi.v2.api.response.ServiceDetail;
import jeus.uddi.v2.api.response.ServiceList;
import jeus.uddi.v2.api.response.TModelDetail;
import jeus.uddi.v2.api.response.TModelList;
import jeus.uddi.v2.client.UDDIException;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.DiscoveryURLs;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.IdentifierBag;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.v2.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;

/**
 * UDDI v2 inquiry calls.
 */
public interface InquiryAPI {
	/**
	 * Takes a serviceKey and a tModelBag and returns a BindingDetail, not a list type as the other
	 * find calls do.
	 */
	BindingDetail find_binding(String serviceKey, FindQualifiers findQualifiers, TModelBag tModelBag, int maxRows)
			throws BindException, UDDIException, TransportException;
	/**
	 * Shortcut taking one name String; the overload below takes a Vector of names plus identifier,
	 * category, tModel and discoveryURL bags.
	 */
	BusinessList find_business(FindQualifiers findQualifiers, String name, int maxRows)
			throws BindException, UDDIException, TransportException;
	BusinessList find_business(FindQualifiers findQualifiers, Vector names, IdentifierBag identifierBag, CategoryBag categoryBag, TModelBag tModelBag, DiscoveryURLs discoveryURLs, int maxRows)
			throws BindException, UDDIException, TransportException;
	/**
	 * Takes one businessKey and one KeyedReference rather than bags, and returns a
	 * RelatedBusinessesList.
	 */
	RelatedBusinessesList find_relatedBusinesses(FindQualifiers findQualifiers, String businessKey, KeyedReference keyedReference, int maxRows)
			throws BindException, UDDIException, TransportException;
	/**
	 * Both find_service overloads take the owning businessKey first, then either one name or a
	 * Vector of names with category and tModel bags.
	 */
	ServiceList find_service(String businessKey, FindQualifiers findQualifiers, String name, int maxRows)
			throws BindException, UDDIException, TransportException;
	ServiceList find_service(String businessKey, FindQualifiers findQualifiers, Vector names, CategoryBag categoryBag, TModelBag tModelBag, int maxRows)
			throws BindException, UDDIException, TransportException;
	/**
	 * Unlike find_business and find_service, find_tModel has a single overload, taking one name
	 * String and both bags.
	 */
	TModelList find_tModel(FindQualifiers findQualifiers, String name, CategoryBag categoryBag, IdentifierBag identifierBag, int maxRows)
			throws BindException, UDDIException, TransportException;
	BindingDetail get_bindingDetail(String bindingKey)
			throws BindException, UDDIException, TransportException;
	BindingDetail get_bindingDetail(Vector bindingKeyStringVector)
			throws BindException, UDDIException, TransportException;
	BusinessDetail get_businessDetail(String businessKey)
			throws BindException, UDDIException, TransportException;
	BusinessDetail get_businessDetail(Vector businessKeyVector)
			throws BindException, UDDIException, TransportException;
	/**
	 * Exists only in v2: the v3 inquiry set in InquiryService has get_operationalInfo in place of
	 * this call.
	 */
	BusinessDetailExt get_businessDetailExt(String businessKey)
			throws BindException, UDDIException, TransportException;
	BusinessDetailExt get_businessDetailExt(Vector businessKeyVector)
			throws BindException, UDDIException, TransportException;
	ServiceDetail get_serviceDetail(String serviceKey)
			throws BindException, UDDIException, TransportException;
	ServiceDetail get_serviceDetail(Vector serviceKeyStringVector)
			throws BindException, UDDIException, TransportException;
	TModelDetail get_tModelDetail(String tModelKey)
			throws BindException, UDDIException, TransportException;
	TModelDetail get_tModelDetail(Vector tModelKeyStringVector)
			throws BindException, UDDIException, TransportException;
}
