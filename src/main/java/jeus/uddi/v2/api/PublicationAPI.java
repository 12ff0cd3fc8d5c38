/*
 * Client-side contract for the UDDI v2 publication calls; its sixteen method names lowercase to
 * exactly the sixteen operations PublishService accepts. Every call except get_authToken takes an
 * authInfo String first. Most calls come as a single-item overload paired with a Vector overload.
 * Deletes, discard_authToken and the add of assertions return a DispositionReport, while saves
 * return the detail of the kind saved.
 */
package jeus.uddi.v2.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v2.api.response.AssertionStatusReport;
import jeus.uddi.v2.api.response.AuthToken;
import jeus.uddi.v2.api.response.BindingDetail;
import jeus.uddi.v2.api.response.BusinessDetail;
import jeus.uddi.v2.api.response.CompletionStatus;
import jeus.uddi.v2.api.response.DispositionReport;
import jeus.uddi.v2.api.response.PublisherAssertions;
import jeus.uddi.v2.api.response.RegisteredInfo;
import jeus.uddi.v2.api.response.ServiceDetail;
import jeus.uddi.v2.api.response.TModelDetail;
import jeus.uddi.v2.client.UDDIException;
import jeus.uddi.v2.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;

/**
 * UDDI v2 publication calls, with the authToken calls.
 */
public interface PublicationAPI {
	/**
	 * The add, delete and set assertion calls each pair a single-assertion overload with a Vector
	 * one; AddPublisherAssertions, the request class for add, rejects an empty list with
	 * BindException when marshalled.
	 */
	DispositionReport add_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion)
			throws BindException, UDDIException, TransportException;
	DispositionReport add_publisherAssertions(String authInfo, Vector publisherAssertionVector)
			throws BindException, UDDIException, TransportException;
	/**
	 * Each delete takes either one key String or a Vector of keys, the same shape DeleteBinding
	 * builds from key Strings.
	 */
	DispositionReport delete_binding(String authInfo, String bindingKey)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_binding(String authInfo, Vector bindingKeyVector)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_business(String authInfo, String businessKey)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_business(String authInfo, Vector businessKeyVector)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_publisherAssertions(String authInfo, Vector publisherAssertionVector)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_service(String authInfo, String serviceKey)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_service(String authInfo, Vector serviceKeyStringVector)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_tModel(String authInfo, String tModelKey)
			throws BindException, UDDIException, TransportException;
	DispositionReport delete_tModel(String authInfo, Vector tModelKeyStringVector)
			throws BindException, UDDIException, TransportException;
	/**
	 * The completion status can be given either as a String or as a CompletionStatus object.
	 */
	AssertionStatusReport get_assertionStatusReport(String authInfo, String completionStatus)
			throws BindException, UDDIException, TransportException;
	AssertionStatusReport get_assertionStatusReport(String authInfo, CompletionStatus completionStatus)
			throws BindException, UDDIException, TransportException;
	PublisherAssertions get_publisherAssertions(String authInfo)
			throws BindException, UDDIException, TransportException;
	RegisteredInfo get_registeredInfo(String authInfo)
			throws BindException, UDDIException, TransportException;
	/**
	 * The save calls take only a Vector, with no single-item overload, and return the detail type
	 * matching what was saved.
	 */
	BindingDetail save_binding(String authInfo, Vector bindingTemplates)
			throws BindException, UDDIException, TransportException;
	BusinessDetail save_business(String authInfo, Vector businessEntities)
			throws BindException, UDDIException, TransportException;
	ServiceDetail save_service(String authInfo, Vector businessServices)
			throws BindException, UDDIException, TransportException;
	TModelDetail save_tModel(String authInfo, Vector tModels)
			throws BindException, UDDIException, TransportException;
	/**
	 * Unlike add and delete, set_publisherAssertions returns PublisherAssertions rather than a
	 * DispositionReport.
	 */
	PublisherAssertions set_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion)
			throws BindException, UDDIException, TransportException;
	PublisherAssertions set_publisherAssertions(String authInfo, Vector publisherAssertionVector)
			throws BindException, UDDIException, TransportException;
	/**
	 * The only call without authInfo; it takes a user ID and a credential and returns an
	 * AuthToken.
	 */
	AuthToken get_authToken(String userID, String cred)
			throws BindException, UDDIException, TransportException;
	/**
	 * Returns a DispositionReport, like the deletes.
	 */
	DispositionReport discard_authToken(String authInfo)
			throws BindException, UDDIException, TransportException;
}
