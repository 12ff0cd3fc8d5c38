/*
 * Declares the v3 publication calls of a client, each taking authInfo first. The delete_ methods
 * take one key string or a Vector of them. The save_ methods take either a Vector of wrappers,
 * unsigned, or a single wrapper or DOM Element together with a PrivateKey and an X509Certificate.
 * Every form with a key and certificate also declares SignatureException besides BindException,
 * UDDIException and TransportException.
 */
package jeus.uddi.v3.api;

import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.AssertionStatusReport;
import jeus.uddi.v3.api.response.BindingDetail;
import jeus.uddi.v3.api.response.BusinessDetail;
import jeus.uddi.v3.api.response.CompletionStatus;
import jeus.uddi.v3.api.response.DispositionReport;
import jeus.uddi.v3.api.response.PublisherAssertions;
import jeus.uddi.v3.api.response.RegisteredInfo;
import jeus.uddi.v3.api.response.ServiceDetail;
import jeus.uddi.v3.api.response.TModelDetail;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * The UDDI v3 publication API.
 */
public interface PublicationAPI {

	/**
	 * add_publisherAssertions has four forms: one assertion, a Vector of them, and two signing
	 * forms that take a key and certificate with either a wrapper or a DOM Element.
	 */
	DispositionReport add_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion) throws BindException, UDDIException, TransportException;
	DispositionReport add_publisherAssertions(String authInfo, Vector publisherAssertionVector) throws BindException, UDDIException, TransportException;
	DispositionReport add_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * The Element form takes the assertion as a DOM element rather than as a PublisherAssertion
	 * wrapper.
	 */
	DispositionReport add_publisherAssertions(String authInfo, Element publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * Each delete_ method takes either one key string or a Vector of key strings and returns a
	 * DispositionReport.
	 */
	DispositionReport delete_binding(String authInfo, String bindingKey) throws BindException, UDDIException, TransportException;
	DispositionReport delete_binding(String authInfo, Vector bindingKeyStrings) throws BindException, UDDIException, TransportException;
	DispositionReport delete_business(String authInfo, String businessKey) throws BindException, UDDIException, TransportException;
	DispositionReport delete_business(String authInfo, Vector businessKeyStrings) throws BindException, UDDIException, TransportException;
	/**
	 * Unlike add_ and set_, delete_publisherAssertions has no signing forms.
	 */
	DispositionReport delete_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion) throws BindException, UDDIException, TransportException;
	DispositionReport delete_publisherAssertions(String authInfo, Vector publisherAssertionVector) throws BindException, UDDIException, TransportException;
	DispositionReport delete_service(String authInfo, String serviceKey) throws BindException, UDDIException, TransportException;
	DispositionReport delete_service(String authInfo, Vector serviceKeyStrings) throws BindException, UDDIException, TransportException;
	DispositionReport delete_tModel(String authInfo, String tModelKey) throws BindException, UDDIException, TransportException;
	DispositionReport delete_tModel(String authInfo, Vector tModelKeyStrings) throws BindException, UDDIException, TransportException;
	/**
	 * The completion status can be given as a String or as a CompletionStatus wrapper.
	 */
	AssertionStatusReport get_assertionStatusReport(String authInfo, String completionStatus) throws BindException, UDDIException, TransportException;
	AssertionStatusReport get_assertionStatusReport(String authInfo, CompletionStatus completionStatus) throws BindException, UDDIException, TransportException;
	/**
	 * Takes no selector beyond authInfo and returns a PublisherAssertions response.
	 */
	PublisherAssertions get_publisherAssertions(String authInfo) throws BindException, UDDIException, TransportException;
	/**
	 * The selection is passed as a plain String; no wrapper form exists.
	 */
	RegisteredInfo get_registeredInfo(String authInfo, String infoSelection) throws BindException, UDDIException, TransportException;
	/**
	 * Each save_ method has three forms: a Vector of wrappers with no signing, one wrapper with a
	 * key and certificate, and one DOM Element with a key and certificate. No unsigned
	 * single-object form exists.
	 */
	BindingDetail save_binding(String authInfo, Vector bindingTemplateVector) throws BindException, UDDIException, TransportException;
	BindingDetail save_binding(String authInfo, BindingTemplate bindingTemplate, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * The Element form lets a caller pass a template already held as DOM, without a
	 * BindingTemplate wrapper.
	 */
	BindingDetail save_binding(String authInfo, Element bindingTemplate, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * businessEntityVector is a raw Vector, so its element type is not checked at compile time.
	 */
	BusinessDetail save_business(String authInfo, Vector businessEntityVector) throws BindException, UDDIException, TransportException;
	BusinessDetail save_business(String authInfo, BusinessEntity businessEntity, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	BusinessDetail save_business(String authInfo, Element businessEntity, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	ServiceDetail save_service(String authInfo, Vector businessServiceVector) throws BindException, UDDIException, TransportException;
	ServiceDetail save_service(String authInfo, BusinessService businessService, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	ServiceDetail save_service(String authInfo, Element businessService, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * save_tModel returns a TModelDetail, the same response type that get_tModelDetail returns in
	 * the inquiry API.
	 */
	TModelDetail save_tModel(String authInfo, Vector tModelVector) throws BindException, UDDIException, TransportException;
	TModelDetail save_tModel(String authInfo, TModel tModel, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	TModelDetail save_tModel(String authInfo, Element tModel, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * set_publisherAssertions mirrors the four add_publisherAssertions forms but returns
	 * PublisherAssertions instead of a DispositionReport.
	 */
	PublisherAssertions set_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion) throws BindException, UDDIException, TransportException;
	PublisherAssertions set_publisherAssertions(String authInfo, Vector publisherAssertionVector) throws BindException, UDDIException, TransportException;
	PublisherAssertions set_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
	/**
	 * As with the other Element forms, the assertion arrives as a DOM element alongside the key
	 * and certificate.
	 */
	PublisherAssertions set_publisherAssertions(String authInfo, Element publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException;
}
