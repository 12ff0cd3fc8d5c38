/*
 * Implements a UDDI version 3.0 client that turns each inquiry, publication, security,
 * subscription and value-set call into a request object, serializes it into a DOM document and
 * posts it to the inquiry, publish or subscription endpoint. Typed calls pass through
 * send(AbstractRegistryObject, ...), which checks the version and can sign the request's entity
 * elements. Raw Element calls pass through send(String, ...), which signs the given element and
 * wraps it in a root named after the API. Both routes end in send(Element, URL), which
 * canonicalizes and transmits the request, turns a fault reply into a UDDIException and verifies
 * reply signatures when the request calls for it. The inquiry and publish URLs and initProperties
 * are inherited; only the subscription URL is held here.
 */
package jeus.uddi.v3.client;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import jeus.uddi.client.CommonUDDIClient;
import jeus.uddi.client.CommonUDDIException;
import jeus.uddi.client.transport.TransportException;
import jeus.uddi.client.transport.TransportFactory;
import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.dsig.Signer;
import jeus.uddi.dsig.Verifier;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.api.InquiryAPI;
import jeus.uddi.v3.api.PublicationAPI;
import jeus.uddi.v3.api.SecurityAPI;
import jeus.uddi.v3.api.SubscriptionAPI;
import jeus.uddi.v3.api.ValueSetAPI;
import jeus.uddi.v3.api.request.inquiry.FindBinding;
import jeus.uddi.v3.api.request.inquiry.FindBusiness;
import jeus.uddi.v3.api.request.inquiry.FindRelatedBusinesses;
import jeus.uddi.v3.api.request.inquiry.FindService;
import jeus.uddi.v3.api.request.inquiry.FindTModel;
import jeus.uddi.v3.api.request.inquiry.GetBindingDetail;
import jeus.uddi.v3.api.request.inquiry.GetBusinessDetail;
import jeus.uddi.v3.api.request.inquiry.GetOperationalInfo;
import jeus.uddi.v3.api.request.inquiry.GetServiceDetail;
import jeus.uddi.v3.api.request.inquiry.GetTModelDetail;
import jeus.uddi.v3.api.request.publication.AddPublisherAssertions;
import jeus.uddi.v3.api.request.publication.DeleteBinding;
import jeus.uddi.v3.api.request.publication.DeleteBusiness;
import jeus.uddi.v3.api.request.publication.DeletePublisherAssertions;
import jeus.uddi.v3.api.request.publication.DeleteService;
import jeus.uddi.v3.api.request.publication.DeleteTModel;
import jeus.uddi.v3.api.request.publication.GetAssertionStatusReport;
import jeus.uddi.v3.api.request.publication.GetPublisherAssertions;
import jeus.uddi.v3.api.request.publication.GetRegisteredInfo;
import jeus.uddi.v3.api.request.publication.SaveBinding;
import jeus.uddi.v3.api.request.publication.SaveBusiness;
import jeus.uddi.v3.api.request.publication.SaveService;
import jeus.uddi.v3.api.request.publication.SaveTModel;
import jeus.uddi.v3.api.request.publication.SetPublisherAssertions;
import jeus.uddi.v3.api.request.security.DiscardAuthToken;
import jeus.uddi.v3.api.request.security.GetAuthToken;
import jeus.uddi.v3.api.request.subscription.DeleteSubscription;
import jeus.uddi.v3.api.request.subscription.GetSubscriptionResults;
import jeus.uddi.v3.api.request.subscription.GetSubscriptions;
import jeus.uddi.v3.api.request.subscription.SaveSubscription;
import jeus.uddi.v3.api.request.valueset.ValidateValues;
import jeus.uddi.v3.api.response.AssertionStatusReport;
import jeus.uddi.v3.api.response.AuthToken;
import jeus.uddi.v3.api.response.BindingDetail;
import jeus.uddi.v3.api.response.BusinessDetail;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.api.response.CompletionStatus;
import jeus.uddi.v3.api.response.DispositionReport;
import jeus.uddi.v3.api.response.OperationalInfos;
import jeus.uddi.v3.api.response.PublisherAssertions;
import jeus.uddi.v3.api.response.RegisteredInfo;
import jeus.uddi.v3.api.response.RelatedBusinessesList;
import jeus.uddi.v3.api.response.ServiceDetail;
import jeus.uddi.v3.api.response.ServiceList;
import jeus.uddi.v3.api.response.SubscriptionResultsList;
import jeus.uddi.v3.api.response.Subscriptions;
import jeus.uddi.v3.api.response.TModelDetail;
import jeus.uddi.v3.api.response.TModelList;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.DiscoveryURLs;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.IdentifierBag;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.TModelBag;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.subscription.CoveragePeriod;
import jeus.uddi.v3.datatype.subscription.Subscription;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Each API method fills one request object, picks an endpoint and wraps the returned element in
 * the matching response type. Inquiry and value-set calls use getInquiryURL(). Publication and
 * security calls use getPublishURL(). Subscription calls use subscriptionURL, so they fail until
 * that URL is set.
 */
public class UDDIClient extends CommonUDDIClient implements InquiryAPI, PublicationAPI, SecurityAPI, SubscriptionAPI, ValueSetAPI {

	//uddi version
	public static final String VERSION = "3.0";

	/**
	 * Configuration key that the Properties constructor reads to set the subscription endpoint.
	 */
	public static final String SUBSCRIPTION_URL_PROP_NAME="jeus.uddi.client.subscriptionURL";

	/**
	 * Endpoint for the subscription API. It stays null until a setter is called or a valid URL is
	 * configured, and subscription calls fail with E_invalidURL while it is null.
	 */
	private URL subscriptionURL;

	/**
	 * Leaves every endpoint to the superclass defaults; subscriptionURL starts null.
	 */
	public UDDIClient() {
	}

	/**
	 * Sets only the inquiry and publish endpoints, so setSubscriptionURL must be called before any
	 * subscription call.
	 */
	public UDDIClient(URL pInquiryURL, URL pPublishURL) {
		super(pInquiryURL, pPublishURL);
	}

	public UDDIClient(Properties config) {
		super(config);
		// Read from the inherited initProperties only after super(config) has run. An absent key
		// leaves subscriptionURL null.
		String url = initProperties.getProperty(SUBSCRIPTION_URL_PROP_NAME);
		if (url!=null) {
			try {
				// A value that is blank after trimming is ignored by setSubscriptionURL(String),
				// so the field also stays null in that case.
				setSubscriptionURL(url);
			} catch (MalformedURLException e) {
				// A malformed value is only printed; construction still succeeds with
				// subscriptionURL null, and later subscription calls fail with E_invalidURL.
				e.printStackTrace();
			}
		}
	}

	public URL getSubscriptionURL() {
		return subscriptionURL;
	}

	/**
	 * Null is rejected with a NullPointerException. A non-blank string is parsed into a URL, which
	 * can throw MalformedURLException. A string that trims to length 0, such as three spaces, is
	 * ignored and the previous endpoint is kept rather than cleared.
	 */
	public void setSubscriptionURL(String url) throws MalformedURLException {
		if (url==null) throw new NullPointerException("url is null.");
		if (url.trim().length()>0) setSubscriptionURL(new URL(url));
	}

	/**
	 * Accepts null, which turns subscription calls back into E_invalidURL failures until a URL is
	 * set again.
	 */
	public void setSubscriptionURL(URL url) {
		subscriptionURL = url;
}

	/**
	 * Unsigned entry for any typed request; the argument must be an AbstractRegistryObject or the
	 * cast throws ClassCastException. No key or certificate is passed, and a SignatureException is
	 * rethrown as a RuntimeException because this method does not declare it.
	 */
	public Element send(RegistryObject uddiRequest, URL endpointURL) throws BindException, TransportException, UDDIException {
		try {
			return send((AbstractRegistryObject)uddiRequest, endpointURL, null, null);
		} catch (SignatureException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * The version check runs before any XML is built, so a request whose getVersion() is not "3.0"
	 * fails with E_unrecognizedVersion and nothing is sent. The request writes itself into a fresh
	 * document, and the document's first child is the root that gets sent. Signing runs only when
	 * privateKey and certificate are both non-null; if either one is null the request goes out
	 * unsigned and no error is raised.
	 */
	private Element send(AbstractRegistryObject request, URL endpointURL, PrivateKey privateKey, X509Certificate certificate) throws BindException, SignatureException, TransportException, UDDIException {
		if (!UDDIClient.VERSION.equals(request.getVersion())) throw new TransportException("E_unrecognizedVersion: RegistryObject.getVersion() = "+request.getVersion());
		Document document;
		try {
			document = XMLUtils.createDocument();
		} catch (ParserConfigurationException ex) {
			throw new RuntimeException(ex);
		}
		request.toXML(document);
		if (privateKey!=null && certificate!=null) {
			// Signer picks the element name to sign from the request root. A null name means
			// nothing is signed and the request is sent as built.
			String topElementName = Signer.getSigningElementName((Element)document.getFirstChild());
			if (topElementName!=null) {
				// Every element of that local name in the UDDI v3 namespace is signed on its own,
				// so a request holding several matching entities gets one signature per matching
				// element.
				NodeList topElements = document.getElementsByTagNameNS("urn:uddi-org:api_v3", topElementName);
				for (int i=0;i<topElements.getLength();i++) {
					Element topElement = (Element)topElements.item(i);
					Signer signer = new Signer(topElement);
					Element signedElement = signer.sign(privateKey, certificate);
					// The element returned by sign takes the place of the unsigned one in its
					// parent, so the document that is sent holds the signed form.
					topElement.getParentNode().replaceChild(signedElement, topElement);
				}
			}
		}
		// Whether signed or not, the root element goes to the transport-level send together with
		// the caller's endpoint.
		return send((Element)document.getFirstChild(), endpointURL);
	}

	/**
	 * Serves the raw Element overloads. The caller's element is signed first, when key and
	 * certificate are both non-null, so the signature covers it exactly as given before it is
	 * wrapped. The wrapped request always goes to the publish URL, whatever API name is passed.
	 */
	private Element send(String requestAPI, String authInfo, Element element, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, TransportException, UDDIException {
		Element _element = element;
		if (privateKey!=null && certificate!=null) {
			Signer signer = new Signer(_element);
			_element = signer.sign(privateKey, certificate);
		}
		Document document;
		try {
			document = XMLUtils.createDocument();
		} catch (ParserConfigurationException ex) {
			throw new RuntimeException(ex);
		}
		// The root is named after the API, for example save_business. The xmlns attribute adds the
		// default namespace declaration as a real attribute, which createElementNS does not do by
		// itself.
		Element request = document.createElementNS("urn:uddi-org:api_v3", requestAPI);
		request.setAttribute("xmlns", "urn:uddi-org:api_v3");
		// authInfo is appended before the entity, so it becomes the root's first child; with a
		// null authInfo no authInfo element is written.
		if (authInfo!=null) {
			Element authInfoEl = document.createElementNS("urn:uddi-org:api_v3","authInfo");
			authInfoEl.appendChild(document.createTextNode(authInfo));
			request.appendChild(authInfoEl);
		}
		// The element belongs to another document, so it is deep-copied into this one before
		// appending; appending it directly would raise a DOM WRONG_DOCUMENT_ERR.
		_element = (Element)document.importNode(_element, true);
		request.appendChild(_element);
		// The root is attached to the document only after its children are in place, and it
		// becomes the first child read on the next line.
		document.appendChild(request);
		return send((Element)document.getFirstChild(), getPublishURL());
	}


	/**
	 * Shared transport step for every request. A null endpoint, such as an unset subscription URL,
	 * fails here with E_invalidURL before any factory is created or anything is sent.
	 */
	public Element send(Element request, URL endpointURL) throws TransportException, UDDIException {
		if (endpointURL==null) throw new TransportException("E_invalidURL: endpointURL is null.");
		//init TransportFactory with Properties
		TransportFactory transportFactory = TransportFactory.newInstance(initProperties);
		// The request is canonicalized into bytes, and those bytes are decoded as UTF-8 so that
		// the transport receives the canonical form as a string.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		XMLUtils.canonicalize(request, os);
		Element response = null;
		try {
			// The factory built from initProperties supplies the transport that posts the string
			// to the endpoint and returns the reply as an Element.
			response = transportFactory.getTransport().send(os.toString("UTF-8"), endpointURL);
		} catch (UnsupportedEncodingException ex) {
			// Every Java runtime supports UTF-8, so this branch is not expected to run; if it
			// does, it is reported as a TransportException.
			throw new TransportException(ex);
		}
		//error
		if (CommonUDDIException.isValidElement(response)) throw new UDDIException(response);
		//signature
		if (Verifier.needVerification(request)) {
			// Whether to verify is decided from the outgoing request, not from the reply. Each
			// distinct parent of an XML-DSig Signature element is collected, so an element with
			// two Signature children goes to Verifier once. A reply with no signatures skips
			// verification and is returned as it came.
			Vector topElements = null;
			NodeList signatureElements = response.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature");
			if (signatureElements!=null && signatureElements.getLength()>0) {
				topElements = new Vector();
				for (int i=0;i<signatureElements.getLength();i++) {
					Element parent = (Element)signatureElements.item(i).getParentNode();
					// Vector.contains compares with equals, which keeps duplicate parents out of
					// the list.
					if (!topElements.contains(parent)) topElements.add(parent);
				}
			}
			if (topElements!=null && !topElements.isEmpty()) {
				for (int i=0;i<topElements.size();i++) {
					Element responseTopElement = (Element)topElements.get(i);
					// The first failed verification aborts the whole call with a RuntimeException
					// wrapping the SignatureException, and the reply is not returned.
					Verifier verifier = new Verifier(responseTopElement);
					try {
						verifier.verify();
					} catch (SignatureException ex) {
						throw new RuntimeException(ex);
					}
				}
			}
		}
		// This is the raw reply element; each API method wraps it in its own response type.
		return response;
	}

//--- inquiry request ---
	public BindingDetail find_binding(String authInfo, String serviceKey, FindQualifiers findQualifiers, TModelBag tModelBag, FindTModel findTModel, CategoryBag categoryBag, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		// Every criterion is set as passed, nulls included. maxRows and listHead are set only when
		// positive, so 0 or a negative value leaves that element out of the request.
		FindBinding request = new FindBinding();
		request.setAuthInfo(authInfo);
		request.setServiceKey(serviceKey);
		request.setFindQualifiers(findQualifiers);
		request.setTModelBag(tModelBag);
		request.setFindTModel(findTModel);
		request.setCategoryBag(categoryBag);
		// For example, maxRows=0 with listHead=3 sets only listHead, to 3.
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new BindingDetail(send(request, getInquiryURL()));
	}

	/**
	 * Shorthand for a search by one name. The string is wrapped in a single Name and added, and
	 * the same positive-only rule applies to maxRows and listHead.
	 */
	public BusinessList find_business(String authInfo, FindQualifiers findQualifiers, String name, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		FindBusiness request = new FindBusiness();
		request.setAuthInfo(authInfo);
		request.setFindQualifiers(findQualifiers);
		request.addName(new Name(name));
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new BusinessList(send(request, getInquiryURL()));
	}

	/**
	 * Full form of find_business. nameVector is set as the whole name list instead of adding one
	 * name, and every criterion is passed through even when null.
	 */
	public BusinessList find_business(String authInfo, FindQualifiers findQualifiers, Vector nameVector, IdentifierBag identifierBag, CategoryBag categoryBag, TModelBag tModelBag, FindTModel findTModel, DiscoveryURLs discoveryURLs, FindRelatedBusinesses findRelatedBusinesses, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		FindBusiness request = new FindBusiness();
		request.setAuthInfo(authInfo);
		request.setFindQualifiers(findQualifiers);
		request.setNameVector(nameVector);
		request.setIdentifierBag(identifierBag);
		request.setCategoryBag(categoryBag);
		request.setTModelBag(tModelBag);
		request.setFindTModel(findTModel);
		request.setDiscoveryURLs(discoveryURLs);
		request.setFindRelatedBusinesses(findRelatedBusinesses);
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new BusinessList(send(request, getInquiryURL()));
	}

	/**
	 * businessKey, fromKey and toKey are all set as given; this method does not check which of
	 * them is non-null.
	 */
	public RelatedBusinessesList find_relatedBusinesses(String authInfo, FindQualifiers findQualifiers, String businessKey, String fromKey, String toKey, KeyedReference keyedReference, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		FindRelatedBusinesses request = new FindRelatedBusinesses();
		request.setAuthInfo(authInfo);
		request.setFindQualifiers(findQualifiers);
		request.setBusinessKey(businessKey);
		request.setFromKey(fromKey);
		request.setToKey(toKey);
		request.setKeyedReference(keyedReference);
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new RelatedBusinessesList(send(request, getInquiryURL()));
	}

	/**
	 * Single-name service search scoped by businessKey. The name is wrapped in one Name, and
	 * maxRows and listHead are handled as in find_binding.
	 */
	public ServiceList find_service(String authInfo, String businessKey, FindQualifiers findQualifiers, String name, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		FindService request = new FindService();
		request.setAuthInfo(authInfo);
		request.setBusinessKey(businessKey);
		request.setFindQualifiers(findQualifiers);
		request.addName(new Name(name));
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new ServiceList(send(request, getInquiryURL()));
	}

	/**
	 * Multi-criteria service search; the name list comes from nameVector instead of being built
	 * from one string.
	 */
	public ServiceList find_service(String authInfo, String businessKey, FindQualifiers findQualifiers, Vector nameVector, CategoryBag categoryBag, TModelBag tModelBag, FindTModel findTModel, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		FindService request = new FindService();
		request.setAuthInfo(authInfo);
		request.setBusinessKey(businessKey);
		request.setFindQualifiers(findQualifiers);
		request.setNameVector(nameVector);
		request.setCategoryBag(categoryBag);
		request.setTModelBag(tModelBag);
		request.setFindTModel(findTModel);
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new ServiceList(send(request, getInquiryURL()));
	}

	/**
	 * Unlike find_business and find_service, the tModel name is set as a plain string and is not
	 * wrapped in a Name.
	 */
	public TModelList find_tModel(String authInfo, FindQualifiers findQualifiers, String name, CategoryBag categoryBag, IdentifierBag identifierBag, int maxRows, int listHead) throws BindException, UDDIException, TransportException {
		FindTModel request = new FindTModel();
		request.setAuthInfo(authInfo);
		request.setFindQualifiers(findQualifiers);
		request.setName(name);
		request.setCategoryBag(categoryBag);
		request.setIdentifierBag(identifierBag);
		if (maxRows>0) request.setMaxRows(maxRows);
		if (listHead>0) request.setListHead(listHead);
		return new TModelList(send(request, getInquiryURL()));
	}


	/**
	 * Single-key form: the key is added to the request's key list, which gives a list of one.
	 */
	public BindingDetail get_bindingDetail(String authInfo, String bindingKey) throws BindException, UDDIException, TransportException {
		GetBindingDetail request = new GetBindingDetail();
		request.setAuthInfo(authInfo);
		request.addBindingKeyString(bindingKey);
		return new BindingDetail(send(request, getInquiryURL()));
	}

	/**
	 * Vector form: the caller's list is set as the full key list, and the reply has the same
	 * BindingDetail type as the single-key form.
	 */
	public BindingDetail get_bindingDetail(String authInfo, Vector bindingKeyStrings) throws BindException, UDDIException, TransportException {
		GetBindingDetail request = new GetBindingDetail();
		request.setAuthInfo(authInfo);
		request.setBindingKeyStrings(bindingKeyStrings);
		return new BindingDetail(send(request, getInquiryURL()));
	}

	/**
	 * Single business key is added to a list of one and sent to the inquiry endpoint.
	 */
	public BusinessDetail get_businessDetail(String authInfo, String businessKey) throws BindException, UDDIException, TransportException {
		GetBusinessDetail request = new GetBusinessDetail();
		request.setAuthInfo(authInfo);
		request.addBusinessKeyString(businessKey);
		return new BusinessDetail(send(request, getInquiryURL()));
	}

	/**
	 * Same request as the single-key form, with the key list set from businessKeyStrings.
	 */
	public BusinessDetail get_businessDetail(String authInfo, Vector businessKeyStrings) throws BindException, UDDIException, TransportException {
		GetBusinessDetail request = new GetBusinessDetail();
		request.setAuthInfo(authInfo);
		request.setBusinessKeyStrings(businessKeyStrings);
		return new BusinessDetail(send(request, getInquiryURL()));
	}

	/**
	 * Single entity key is added to a list of one; the reply is parsed into OperationalInfos.
	 */
	public OperationalInfos get_operationalInfo(String authInfo, String entityKey) throws BindException, UDDIException, TransportException {
		GetOperationalInfo request = new GetOperationalInfo();
		request.setAuthInfo(authInfo);
		request.addEntityKey(entityKey);
		return new OperationalInfos(send(request, getInquiryURL()));
	}

	/**
	 * Vector form of get_operationalInfo; the keys are set as the request's whole list.
	 */
	public OperationalInfos get_operationalInfo(String authInfo, Vector entityKeyStrings) throws BindException, UDDIException, TransportException {
		GetOperationalInfo request = new GetOperationalInfo();
		request.setAuthInfo(authInfo);
		request.setEntityKeyStrings(entityKeyStrings);
		return new OperationalInfos(send(request, getInquiryURL()));
	}

	/**
	 * Single service key is added to a list of one and sent to the inquiry endpoint.
	 */
	public ServiceDetail get_serviceDetail(String authInfo, String serviceKey) throws BindException, UDDIException, TransportException {
		GetServiceDetail request = new GetServiceDetail();
		request.setAuthInfo(authInfo);
		request.addServiceKeyString(serviceKey);
		return new ServiceDetail(send(request, getInquiryURL()));
	}

	public ServiceDetail get_serviceDetail(String authInfo, Vector serviceKeyStrings) throws BindException, UDDIException, TransportException {
		GetServiceDetail request = new GetServiceDetail();
		request.setAuthInfo(authInfo);
		request.setServiceKeyStrings(serviceKeyStrings);
		return new ServiceDetail(send(request, getInquiryURL()));
	}

	/**
	 * Single tModel key is added to a list of one; the vector overload below sets the whole list.
	 */
	public TModelDetail get_tModelDetail(String authInfo, String tModelKey) throws BindException, UDDIException, TransportException {
		GetTModelDetail request = new GetTModelDetail();
		request.setAuthInfo(authInfo);
		request.addTModelKeyString(tModelKey);
		return new TModelDetail(send(request, getInquiryURL()));
	}

	public TModelDetail get_tModelDetail(String authInfo, Vector tModelKeyStrings) throws BindException, UDDIException, TransportException {
		GetTModelDetail request = new GetTModelDetail();
		request.setAuthInfo(authInfo);
		request.setTModelKeyStrings(tModelKeyStrings);
		return new TModelDetail(send(request, getInquiryURL()));
	}


//--- publish request ---
	public DispositionReport add_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion) throws BindException, UDDIException, TransportException {
		try {
			return add_publisherAssertions(authInfo, publisherAssertion, null, null);
		} catch (SignatureException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Vector form sends all assertions in one unsigned request; it has no signing overload.
	 */
	public DispositionReport add_publisherAssertions(String authInfo, Vector publisherAssertionVector) throws BindException, UDDIException, TransportException {
		AddPublisherAssertions request = new AddPublisherAssertions();
		request.setAuthInfo(authInfo);
		request.setPublisherAssertionVector(publisherAssertionVector);
		return new DispositionReport(send(request, getPublishURL()));
	}

	/**
	 * Typed signed form. Signing happens only when both privateKey and certificate are non-null,
	 * and which elements get signed is decided in send(AbstractRegistryObject, ...).
	 */
	public DispositionReport add_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		AddPublisherAssertions request = new AddPublisherAssertions();
		request.setAuthInfo(authInfo);
		request.addPublisherAssertion(publisherAssertion);
		return new DispositionReport(send(request, getPublishURL(), privateKey, certificate));
	}

	/**
	 * Only the local name is checked, not the namespace. getLocalName returns null for an element
	 * made by the non-namespace createElement, so such an element fails here with the message
	 * "Invalid Element: null".
	 */
	public DispositionReport add_publisherAssertions(String authInfo, Element publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (!"publisherAssertion".equals(publisherAssertion.getLocalName())) throw new RuntimeException("Invalid Element: "+publisherAssertion.getLocalName());
		return new DispositionReport(send("add_publisherAssertions", authInfo, publisherAssertion, privateKey, certificate));
	}

	/**
	 * Deletions go to the publish endpoint; a fault reply surfaces as a UDDIException thrown from
	 * send, not as a DispositionReport.
	 */
	public DispositionReport delete_binding(String authInfo, String bindingKey) throws BindException, UDDIException, TransportException {
		DeleteBinding request = new DeleteBinding();
		request.setAuthInfo(authInfo);
		request.addBindingKeyString(bindingKey);
		return new DispositionReport(send(request, getPublishURL()));
	}

	public DispositionReport delete_binding(String authInfo, Vector bindingKeyStrings) throws BindException, UDDIException, TransportException {
		DeleteBinding request = new DeleteBinding();
		request.setAuthInfo(authInfo);
		request.setBindingKeyStrings(bindingKeyStrings);
		return new DispositionReport(send(request, getPublishURL()));
	}

	/**
	 * Single business key is added to a list of one; the vector overload below sets the whole
	 * list.
	 */
	public DispositionReport delete_business(String authInfo, String businessKey) throws BindException, UDDIException, TransportException {
		DeleteBusiness request = new DeleteBusiness();
		request.setAuthInfo(authInfo);
		request.addBusinessKeyString(businessKey);
		return new DispositionReport(send(request, getPublishURL()));
	}

	public DispositionReport delete_business(String authInfo, Vector businessKeyStrings) throws BindException, UDDIException, TransportException {
		DeleteBusiness request = new DeleteBusiness();
		request.setAuthInfo(authInfo);
		request.setBusinessKeyStrings(businessKeyStrings);
		return new DispositionReport(send(request, getPublishURL()));
	}

	/**
	 * Single assertion is added to the request's list; the reply is a DispositionReport.
	 */
	public DispositionReport delete_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion) throws BindException, UDDIException, TransportException {
		DeletePublisherAssertions request = new DeletePublisherAssertions();
		request.setAuthInfo(authInfo);
		request.addPublisherAssertion(publisherAssertion);
		return new DispositionReport(send(request, getPublishURL()));
	}

	public DispositionReport delete_publisherAssertions(String authInfo, Vector publisherAssertionVector) throws BindException, UDDIException, TransportException {
		DeletePublisherAssertions request = new DeletePublisherAssertions();
		request.setAuthInfo(authInfo);
		request.setPublisherAssertionVector(publisherAssertionVector);
		return new DispositionReport(send(request, getPublishURL()));
	}

	/**
	 * Single service key is added to a list of one and sent to the publish endpoint.
	 */
	public DispositionReport delete_service(String authInfo, String serviceKey) throws BindException, UDDIException, TransportException {
		DeleteService request = new DeleteService();
		request.setAuthInfo(authInfo);
		request.addServiceKeyString(serviceKey);
		return new DispositionReport(send(request, getPublishURL()));
	}

	public DispositionReport delete_service(String authInfo, Vector serviceKeyStrings) throws BindException, UDDIException, TransportException {
		DeleteService request = new DeleteService();
		request.setAuthInfo(authInfo);
		request.setServiceKeyStrings(serviceKeyStrings);
		return new DispositionReport(send(request, getPublishURL()));
	}

	/**
	 * Single tModel key is added to a list of one and sent to the publish endpoint.
	 */
	public DispositionReport delete_tModel(String authInfo, String tModelKey) throws BindException, UDDIException, TransportException {
		DeleteTModel request = new DeleteTModel();
		request.setAuthInfo(authInfo);
		request.addTModelKeyString(tModelKey);
		return new DispositionReport(send(request, getPublishURL()));
	}

	public DispositionReport delete_tModel(String authInfo, Vector tModelKeyStrings) throws BindException, UDDIException, TransportException {
		DeleteTModel request = new DeleteTModel();
		request.setAuthInfo(authInfo);
		request.setTModelKeyStrings(tModelKeyStrings);
		return new DispositionReport(send(request, getPublishURL()));
	}

	/**
	 * String form: the completion status is passed as text with no checking; the next overload
	 * takes a CompletionStatus object.
	 */
	public AssertionStatusReport get_assertionStatusReport(String authInfo, String completionStatus) throws BindException, UDDIException, TransportException {
		GetAssertionStatusReport request = new GetAssertionStatusReport();
		request.setAuthInfo(authInfo);
		request.setCompletionStatus(completionStatus);
		return new AssertionStatusReport(send(request, getPublishURL()));
	}

	public AssertionStatusReport get_assertionStatusReport(String authInfo, CompletionStatus completionStatus) throws BindException, UDDIException, TransportException {
		GetAssertionStatusReport request = new GetAssertionStatusReport();
		request.setAuthInfo(authInfo);
		request.setCompletionStatus(completionStatus);
		return new AssertionStatusReport(send(request, getPublishURL()));
	}

	/**
	 * Carries only authInfo, and the reply is parsed into PublisherAssertions.
	 */
	public PublisherAssertions get_publisherAssertions(String authInfo) throws BindException, UDDIException, TransportException {
		GetPublisherAssertions request = new GetPublisherAssertions();
		request.setAuthInfo(authInfo);
		return new PublisherAssertions(send(request, getPublishURL()));
	}

	/**
	 * infoSelection is passed through as a string with no checking.
	 */
	public RegisteredInfo get_registeredInfo(String authInfo, String infoSelection) throws BindException, UDDIException, TransportException {
		GetRegisteredInfo request = new GetRegisteredInfo();
		request.setAuthInfo(authInfo);
		request.setInfoSelection(infoSelection);
		return new RegisteredInfo(send(request, getPublishURL()));
	}

	/**
	 * Unsigned batch form: all templates go in one request.
	 */
	public BindingDetail save_binding(String authInfo, Vector bindingTemplateVector) throws BindException, UDDIException, TransportException {
		SaveBinding request = new SaveBinding();
		request.setAuthInfo(authInfo);
		request.setBindingTemplateVector(bindingTemplateVector);
		return new BindingDetail(send(request, getPublishURL()));
	}

	/**
	 * The key checks run only when both signing values are given. Then bindingKey and serviceKey
	 * must both be non-null and non-empty, or a SignatureException is thrown before any request is
	 * built. For example, a template with serviceKey set but bindingKey "" fails with "bindingKey
	 * MUST be provided."
	 */
	public BindingDetail save_binding(String authInfo, BindingTemplate bindingTemplate, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (privateKey!=null && certificate!=null) {
			if (bindingTemplate.getBindingKey()==null || bindingTemplate.getBindingKey().equals("")) throw new SignatureException("bindingKey MUST be provided.");
			if (bindingTemplate.getServiceKey()==null || bindingTemplate.getServiceKey().equals("")) throw new SignatureException("serviceKey MUST be provided.");
		}
		SaveBinding request = new SaveBinding();
		request.setAuthInfo(authInfo);
		request.addBindingTemplate(bindingTemplate);
		return new BindingDetail(send(request, getPublishURL(), privateKey, certificate));
	}

	/**
	 * Raw template element: only its local name is checked, and send(String, ...) builds the
	 * save_binding wrapper around it.
	 */
	public BindingDetail save_binding(String authInfo, Element bindingTemplate, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (!"bindingTemplate".equals(bindingTemplate.getLocalName())) throw new RuntimeException("Invalid Element: "+bindingTemplate.getLocalName());
		return new BindingDetail(send("save_binding", authInfo, bindingTemplate, privateKey, certificate));
	}

	/**
	 * Unsigned batch form: every business entity in the vector goes in one request.
	 */
	public BusinessDetail save_business(String authInfo, Vector businessEntityVector) throws BindException, UDDIException, TransportException {
		SaveBusiness request = new SaveBusiness();
		request.setAuthInfo(authInfo);
		request.setBusinessEntityVector(businessEntityVector);
		return new BusinessDetail(send(request, getPublishURL()));
	}

	/**
	 * A non-empty businessKey is required only when both key and certificate are given. With just
	 * one of them, the check is skipped and the request also goes out unsigned.
	 */
	public BusinessDetail save_business(String authInfo, BusinessEntity businessEntity, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (privateKey!=null && certificate!=null) {
			if (businessEntity.getBusinessKey()==null || businessEntity.getBusinessKey().equals("")) throw new SignatureException("businessKey MUST be provided.");
		}
		SaveBusiness request = new SaveBusiness();
		request.setAuthInfo(authInfo);
		request.addBusinessEntity(businessEntity);
		return new BusinessDetail(send(request, getPublishURL(), privateKey, certificate));
	}

	/**
	 * Raw entity element: the local name must be businessEntity before it is wrapped in
	 * save_business.
	 */
	public BusinessDetail save_business(String authInfo, Element businessEntity, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (!"businessEntity".equals(businessEntity.getLocalName())) throw new RuntimeException("Invalid Element: "+businessEntity.getLocalName());
		return new BusinessDetail(send("save_business", authInfo, businessEntity, privateKey, certificate));
	}

	/**
	 * Unsigned batch form for services, sent to the publish endpoint.
	 */
	public ServiceDetail save_service(String authInfo, Vector businessServiceVector) throws BindException, UDDIException, TransportException {
		SaveService request = new SaveService();
		request.setAuthInfo(authInfo);
		request.setBusinessServiceVector(businessServiceVector);
		return new ServiceDetail(send(request, getPublishURL()));
	}

	/**
	 * When signing, serviceKey is checked before businessKey, so a service missing both keys
	 * reports serviceKey.
	 */
	public ServiceDetail save_service(String authInfo, BusinessService businessService, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (privateKey!=null && certificate!=null) {
			if (businessService.getServiceKey()==null || businessService.getServiceKey().equals("")) throw new SignatureException("serviceKey MUST be provided.");
			if (businessService.getBusinessKey()==null || businessService.getBusinessKey().equals("")) throw new SignatureException("businessKey MUST be provided.");
		}
		SaveService request = new SaveService();
		request.setAuthInfo(authInfo);
		request.addBusinessService(businessService);
		return new ServiceDetail(send(request, getPublishURL(), privateKey, certificate));
	}

	/**
	 * Raw service element: the local name must be businessService before it is wrapped in
	 * save_service.
	 */
	public ServiceDetail save_service(String authInfo, Element businessService, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (!"businessService".equals(businessService.getLocalName())) throw new RuntimeException("Invalid Element: "+businessService.getLocalName());
		return new ServiceDetail(send("save_service", authInfo, businessService, privateKey, certificate));
	}

	/**
	 * Unsigned batch form for tModels.
	 */
	public TModelDetail save_tModel(String authInfo, Vector tModelVector) throws BindException, UDDIException, TransportException {
		SaveTModel request = new SaveTModel();
		request.setAuthInfo(authInfo);
		request.setTModelVector(tModelVector);
		return new TModelDetail(send(request, getPublishURL()));
	}

	/**
	 * When signing, a null tModelKey and an empty "" one both fail with the same
	 * SignatureException.
	 */
	public TModelDetail save_tModel(String authInfo, TModel tModel, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (privateKey!=null && certificate!=null) {
			if (tModel.getTModelKey()==null || tModel.getTModelKey().equals("")) throw new SignatureException("tModelKey MUST be provided.");
		}
		SaveTModel request = new SaveTModel();
		request.setAuthInfo(authInfo);
		request.addTModel(tModel);
		return new TModelDetail(send(request, getPublishURL(), privateKey, certificate));
	}

	/**
	 * Raw tModel element: the local name must be tModel before it is wrapped in save_tModel.
	 */
	public TModelDetail save_tModel(String authInfo, Element tModel, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (!"tModel".equals(tModel.getLocalName())) throw new RuntimeException("Invalid Element: "+tModel.getLocalName());
		return new TModelDetail(send("save_tModel", authInfo, tModel, privateKey, certificate));
	}

	/**
	 * Unsigned shorthand that delegates with a null key and certificate; the checked
	 * SignatureException is rethrown unchecked.
	 */
	public PublisherAssertions set_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion) throws BindException, UDDIException, TransportException {
		try {
			return set_publisherAssertions(authInfo, publisherAssertion, null, null);
		} catch (SignatureException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Unlike add_publisherAssertions, the reply is parsed into PublisherAssertions instead of a
	 * DispositionReport.
	 */
	public PublisherAssertions set_publisherAssertions(String authInfo, Vector publisherAssertionVector) throws BindException, UDDIException, TransportException {
		SetPublisherAssertions request = new SetPublisherAssertions();
		request.setAuthInfo(authInfo);
		request.setPublisherAssertionVector(publisherAssertionVector);
		return new PublisherAssertions(send(request, getPublishURL()));
	}

	/**
	 * Typed signed form; signing needs both privateKey and certificate to be non-null.
	 */
	public PublisherAssertions set_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		SetPublisherAssertions request = new SetPublisherAssertions();
		request.setAuthInfo(authInfo);
		request.addPublisherAssertion(publisherAssertion);
		return new PublisherAssertions(send(request, getPublishURL(), privateKey, certificate));
	}

	/**
	 * Raw assertion element: the local name must be publisherAssertion before it is wrapped in
	 * set_publisherAssertions.
	 */
	public PublisherAssertions set_publisherAssertions(String authInfo, Element publisherAssertion, PrivateKey privateKey, X509Certificate certificate) throws SignatureException, BindException, UDDIException, TransportException {
		if (!"publisherAssertion".equals(publisherAssertion.getLocalName())) throw new RuntimeException("Invalid Element: "+publisherAssertion.getLocalName());
		return new PublisherAssertions(send("set_publisherAssertions", authInfo, publisherAssertion, privateKey, certificate));
	}

//--- security request ---
	public AuthToken get_authToken(String userID, String cred) throws BindException, UDDIException, TransportException {
		GetAuthToken request = new GetAuthToken();
		request.setUserID(userID);
		request.setCred(cred);
		return new AuthToken(send(request, getPublishURL()));
	}

	/**
	 * The token to discard travels as the request's authInfo to the publish endpoint.
	 */
	public DispositionReport discard_authToken(String authInfo) throws BindException, UDDIException, TransportException {
		DiscardAuthToken request = new DiscardAuthToken();
		request.setAuthInfo(authInfo);
		return new DispositionReport(send(request, getPublishURL()));
	}

//--- subscription request ---
	public void delete_subscription(String authInfo, String subscriptionKey) throws BindException, UDDIException, TransportException {
		DeleteSubscription request = new DeleteSubscription();
		request.setAuthInfo(authInfo);
		request.addSubscriptionKeyString(subscriptionKey);
		send(request, getSubscriptionURL());
	}

	/**
	 * Vector form: all keys are set as one list, and the reply is discarded as in the single-key
	 * form.
	 */
	public void delete_subscription(String authInfo, Vector subscriptionKeyStrings) throws BindException, UDDIException, TransportException {
		DeleteSubscription request = new DeleteSubscription();
		request.setAuthInfo(authInfo);
		request.setSubscriptionKeyStrings(subscriptionKeyStrings);
		send(request, getSubscriptionURL());
	}

	/**
	 * The subscription key, coverage period and chunk token are all set as given, nulls included.
	 */
	public SubscriptionResultsList get_subscriptionResults(String authInfo, String subscriptionKey, CoveragePeriod coveragePeriod, String chunkToken) throws BindException, UDDIException, TransportException {
		GetSubscriptionResults request = new GetSubscriptionResults();
		request.setAuthInfo(authInfo);
		request.setSubscriptionKey(subscriptionKey);
		request.setCoveragePeriod(coveragePeriod);
		request.setChunkToken(chunkToken);
		return new SubscriptionResultsList(send(request, getSubscriptionURL()));
	}

	/**
	 * Carries only authInfo; the reply is parsed into Subscriptions.
	 */
	public Subscriptions get_subscriptions(String authInfo) throws BindException, UDDIException, TransportException {
		GetSubscriptions request = new GetSubscriptions();
		request.setAuthInfo(authInfo);
		return new Subscriptions(send(request, getSubscriptionURL()));
	}

	/**
	 * Single subscription is added to the request's list, giving a list of one.
	 */
	public Subscriptions save_subscription(String authInfo, Subscription subscription) throws BindException, UDDIException, TransportException {
		SaveSubscription request = new SaveSubscription();
		request.setAuthInfo(authInfo);
		request.addSubscription(subscription);
		return new Subscriptions(send(request, getSubscriptionURL()));
	}

	/**
	 * Vector form: every subscription goes in one request to the subscription endpoint.
	 */
	public Subscriptions save_subscription(String authInfo, Vector subscriptionVector) throws BindException, UDDIException, TransportException {
		SaveSubscription request = new SaveSubscription();
		request.setAuthInfo(authInfo);
		request.setSubscriptionVector(subscriptionVector);
		return new Subscriptions(send(request, getSubscriptionURL()));
	}

//--- value set request ---
	public DispositionReport validate_values_businessEntity(Vector businessEntityVector) throws BindException, UDDIException, TransportException {
		ValidateValues request = new ValidateValues();
		request.setBusinessEntityVector(businessEntityVector);
		return new DispositionReport(send(request, getInquiryURL()));
	}

	/**
	 * Same pattern as validate_values_businessEntity, with only the service list set.
	 */
	public DispositionReport validate_values_businessService(Vector businessServiceVector) throws BindException, UDDIException, TransportException {
		ValidateValues request = new ValidateValues();
		request.setBusinessServiceVector(businessServiceVector);
		return new DispositionReport(send(request, getInquiryURL()));
	}

	/**
	 * Only the binding template list is set, and the reply is a DispositionReport.
	 */
	public DispositionReport validate_values_bindingTemplate(Vector bindingTemplateVector) throws BindException, UDDIException, TransportException {
		ValidateValues request = new ValidateValues();
		request.setBindingTemplateVector(bindingTemplateVector);
		return new DispositionReport(send(request, getInquiryURL()));
	}

	/**
	 * Only the tModel list is set on the request.
	 */
	public DispositionReport validate_values_TModel(Vector tModelVector) throws BindException, UDDIException, TransportException {
		ValidateValues request = new ValidateValues();
		request.setTModelVector(tModelVector);
		return new DispositionReport(send(request, getInquiryURL()));
	}

	/**
	 * Only the publisher assertion list is set; the request goes to the inquiry endpoint like the
	 * other validations.
	 */
	public DispositionReport validate_values_publisherAssertion(Vector publisherAssertionVector) throws BindException, UDDIException, TransportException {
		ValidateValues request = new ValidateValues();
		request.setPublisherAssertionVector(publisherAssertionVector);
		return new DispositionReport(send(request, getInquiryURL()));
	}
}
