/*
 * Turns typed UDDI version 2 inquiry, publication and value-set calls into XML request messages,
 * and returns the server's reply wrapped in the matching response type. Each API method fills a
 * fresh request object from its arguments. It hands that object to send with either the inquiry
 * URL or the publication URL from the base client. send(RegistryObject, URL) checks the request's
 * version, writes the request into a new DOM document and passes the root element on to
 * send(Element, URL). That method canonicalizes the element to a UTF-8 string, posts it through a
 * transport built from the inherited initProperties, and throws a UDDIException when the reply is
 * an error element. The class declares no instance fields of its own; endpoints and properties
 * live in CommonUDDIClient.
 */
package jeus.uddi.v2.client;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import jeus.uddi.client.CommonUDDIClient;
import jeus.uddi.client.CommonUDDIException;
import jeus.uddi.client.transport.TransportException;
import jeus.uddi.client.transport.TransportFactory;
import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.api.InquiryAPI;
import jeus.uddi.v2.api.PublicationAPI;
import jeus.uddi.v2.api.ValueSetAPI;
import jeus.uddi.v2.api.request.ValidateValues;
import jeus.uddi.v2.api.request.inquiry.FindBinding;
import jeus.uddi.v2.api.request.inquiry.FindBusiness;
import jeus.uddi.v2.api.request.inquiry.FindRelatedBusinesses;
import jeus.uddi.v2.api.request.inquiry.FindService;
import jeus.uddi.v2.api.request.inquiry.FindTModel;
import jeus.uddi.v2.api.request.inquiry.GetBindingDetail;
import jeus.uddi.v2.api.request.inquiry.GetBusinessDetail;
import jeus.uddi.v2.api.request.inquiry.GetBusinessDetailExt;
import jeus.uddi.v2.api.request.inquiry.GetServiceDetail;
import jeus.uddi.v2.api.request.inquiry.GetTModelDetail;
import jeus.uddi.v2.api.request.publication.AddPublisherAssertions;
import jeus.uddi.v2.api.request.publication.DeleteBinding;
import jeus.uddi.v2.api.request.publication.DeleteBusiness;
import jeus.uddi.v2.api.request.publication.DeletePublisherAssertions;
import jeus.uddi.v2.api.request.publication.DeleteService;
import jeus.uddi.v2.api.request.publication.DeleteTModel;
import jeus.uddi.v2.api.request.publication.DiscardAuthToken;
import jeus.uddi.v2.api.request.publication.GetAssertionStatusReport;
import jeus.uddi.v2.api.request.publication.GetAuthToken;
import jeus.uddi.v2.api.request.publication.GetPublisherAssertions;
import jeus.uddi.v2.api.request.publication.GetRegisteredInfo;
import jeus.uddi.v2.api.request.publication.SaveBinding;
import jeus.uddi.v2.api.request.publication.SaveBusiness;
import jeus.uddi.v2.api.request.publication.SaveService;
import jeus.uddi.v2.api.request.publication.SaveTModel;
import jeus.uddi.v2.api.request.publication.SetPublisherAssertions;
import jeus.uddi.v2.api.response.AssertionStatusReport;
import jeus.uddi.v2.api.response.AuthToken;
import jeus.uddi.v2.api.response.BindingDetail;
import jeus.uddi.v2.api.response.BusinessDetail;
import jeus.uddi.v2.api.response.BusinessDetailExt;
import jeus.uddi.v2.api.response.BusinessList;
import jeus.uddi.v2.api.response.CompletionStatus;
import jeus.uddi.v2.api.response.DispositionReport;
import jeus.uddi.v2.api.response.PublisherAssertions;
import jeus.uddi.v2.api.response.RegisteredInfo;
import jeus.uddi.v2.api.response.RelatedBusinessesList;
import jeus.uddi.v2.api.response.ServiceDetail;
import jeus.uddi.v2.api.response.ServiceList;
import jeus.uddi.v2.api.response.TModelDetail;
import jeus.uddi.v2.api.response.TModelList;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.DiscoveryURLs;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.IdentifierBag;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.TModelBag;
import jeus.uddi.v2.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class provides useful interfaces for Client to communicate with the
 * UDDIServer. The Client can communicate with UDDIServer according to the
 * Transport selected by client properties.
 */
public class UDDIClient extends CommonUDDIClient implements InquiryAPI, PublicationAPI, ValueSetAPI {
    /**
     * Protocol version this client speaks. send(RegistryObject, URL) rejects any request whose
     * getVersion() is not exactly this string.
     */
    public static final String VERSION = "2.0";

    /**
     * Leaves endpoints and properties to the base class defaults. If getInquiryURL() or
     * getPublishURL() then yields null, the API calls that use it fail in send(Element, URL) with
     * an E_invalidURL TransportException.
     */
    public UDDIClient() {
    }

    /**
     * Passes the inquiry and publication endpoints straight to the base class constructor.
     */
    public UDDIClient(URL InquiryURL, URL PublicationURL) {
        super(InquiryURL, PublicationURL);
    }

    /**
     * Passes the client properties to the base class. The transport used in send(Element, URL) is
     * built from the inherited initProperties field.
     */
    public UDDIClient(Properties props) {
        super(props);
    }

    /**
     * Serializes a typed request and sends it. The version guard runs before any XML is built. For
     * example, a request reporting "3.0" fails at once with the message "E_unrecognizedVersion:
     * RegistryObject.getVersion() = 3.0".
     */
    public Element send(RegistryObject req, URL endpointURL) throws BindException, TransportException, UDDIException {

        if (!VERSION.equals(req.getVersion())) {
            throw new TransportException("E_unrecognizedVersion: RegistryObject.getVersion() = " + req.getVersion());
        }

        // Each call builds its own empty DOM document to hold the serialized request.
        Document doc = null;
        try {
            doc = XMLUtils.createDocument();
        } catch (ParserConfigurationException e) {
            // A parser configuration failure is rethrown as an unchecked RuntimeException, outside
            // the declared BindException, TransportException and UDDIException.
            throw new RuntimeException(e);
        }

        ((AbstractRegistryObject) req).toXML(doc);

        // The cast above requires req to be an AbstractRegistryObject. The first child of the
        // document must be the request element written by toXML, because only that element is
        // canonicalized and sent.
        return send((Element) doc.getFirstChild(), endpointURL);
    }

    /**
     * Sends a raw request element to endpointURL and returns the root element of the reply. The
     * null check runs before any transport work, so a missing endpoint is reported as
     * E_invalidURL.
     */
    public Element send(Element inputEl, URL endpointURL) throws TransportException, UDDIException {
        if (endpointURL == null) {
            throw new TransportException("E_invalidURL: endpointURL is null.");
        }

        // A new TransportFactory is created from the inherited initProperties on every call rather
        // than being kept in this client.
        TransportFactory transportFactory = TransportFactory.newInstance(initProperties);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The element is canonicalized into an in-memory byte buffer. The buffer is then decoded
        // as UTF-8 to give the string body for the transport.
        XMLUtils.canonicalize(inputEl, baos);

        Element el = null;
        try {
            // The transport receives the request as a string plus the endpoint and returns the
            // parsed reply element.
            el = transportFactory.getTransport().send(baos.toString("UTF-8"), endpointURL);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // still converts the exception to a TransportException to fit the declared exceptions.
            throw new TransportException(e);
        }
        // A reply that CommonUDDIException.isValidElement accepts is treated as an error and
        // thrown as a UDDIException carrying that element. So every element this method returns is
        // one that check rejected.
        if (CommonUDDIException.isValidElement(el)) {
            throw new UDDIException(el);
        }
        return el;
    }

    // Inquiry APIs-----------------------------------------------------------

    @Override
    public BindingDetail find_binding(String serviceKey, FindQualifiers findQualifiers, TModelBag tModelBag,
            int maxRows) throws BindException, UDDIException, TransportException {
        // Builds a find_binding request for one service, optionally narrowed by tModelBag and find
        // qualifiers, and sends it to the inquiry endpoint. maxRows is set only when positive: 0
        // or -1 leaves the limit off the request, while 10 sets a limit of 10. The find methods
        // below follow the same rule.
        FindBinding findBinding = new FindBinding();
        findBinding.setServiceKey(serviceKey);
        findBinding.setFindQualifiers(findQualifiers);
        findBinding.setTModelBag(tModelBag);
        if (maxRows > 0) {
            findBinding.setMaxRows(maxRows);
        }

        // The reply element is parsed by the BindingDetail constructor. A BindException from
        // parsing reaches the caller unchanged.
        return new BindingDetail(send(findBinding, getInquiryURL()));
    }

    /**
     * Name-only form of find_business. The string is always wrapped in exactly one Name, so this
     * overload searches by a single name. Use the Vector overload for several names or for
     * identifier, category, tModel or discovery-URL criteria.
     */
    @Override
    public BusinessList find_business(FindQualifiers findQualifiers, String name, int maxRows) throws BindException,
            UDDIException, TransportException {
        FindBusiness findBusiness = new FindBusiness();
        findBusiness.setFindQualifiers(findQualifiers);
        findBusiness.addName(new Name(name));
        if (maxRows > 0) {
            findBusiness.setMaxRows(maxRows);
        }

        return new BusinessList(send(findBusiness, getInquiryURL()));
    }

    /**
     * Full form of find_business. Each criterion is copied onto the request as given. The names
     * Vector replaces the request's name list as a whole instead of being wrapped like the
     * single-name overload.
     */
    @Override
    public BusinessList find_business(FindQualifiers findQualifiers, Vector names, IdentifierBag identifierBag,
            CategoryBag categoryBag, TModelBag tModelBag, DiscoveryURLs discoveryURLs, int maxRows)
            throws BindException, UDDIException, TransportException {
        FindBusiness findBusiness = new FindBusiness();
        findBusiness.setFindQualifiers(findQualifiers);
        findBusiness.setNameVector(names);
        findBusiness.setIdentifierBag(identifierBag);
        findBusiness.setCategoryBag(categoryBag);
        findBusiness.setTModelBag(tModelBag);
        findBusiness.setDiscoveryURLs(discoveryURLs);
        if (maxRows > 0) {
            findBusiness.setMaxRows(maxRows);
        }

        return new BusinessList(send(findBusiness, getInquiryURL()));
    }

    /**
     * Searches for businesses related to businessKey, optionally filtered by one keyedReference.
     * The reply is parsed as a RelatedBusinessesList rather than a BusinessList.
     */
    @Override
    public RelatedBusinessesList find_relatedBusinesses(FindQualifiers findQualifiers, String businessKey,
            KeyedReference keyedReference, int maxRows) throws BindException, UDDIException, TransportException {
        FindRelatedBusinesses findRelatedBusinesses = new FindRelatedBusinesses();
        findRelatedBusinesses.setFindQualifiers(findQualifiers);
        findRelatedBusinesses.setBusinessKey(businessKey);
        findRelatedBusinesses.setKeyedReference(keyedReference);
        if (maxRows > 0) {
            findRelatedBusinesses.setMaxRows(maxRows);
        }

        return new RelatedBusinessesList(send(findRelatedBusinesses, getInquiryURL()));
    }

    /**
     * Searches the services of one business by a single name. Like find_business, it always adds
     * exactly one Name built from the string.
     */
    @Override
    public ServiceList find_service(String businessKey, FindQualifiers findQualifiers, String name, int maxRows)
            throws BindException, UDDIException, TransportException {
        FindService findService = new FindService();
        findService.setBusinessKey(businessKey);
        findService.setFindQualifiers(findQualifiers);
        findService.addName(new Name(name));
        if (maxRows > 0) {
            findService.setMaxRows(maxRows);
        }

        return new ServiceList(send(findService, getInquiryURL()));

    }

    /**
     * Full form of find_service. The names Vector replaces the request's name list, and the
     * category and tModel bags are copied as given.
     */
    @Override
    public ServiceList find_service(String businessKey, FindQualifiers findQualifiers, Vector names,
            CategoryBag categoryBag, TModelBag tModelBag, int maxRows) throws BindException, UDDIException,
            TransportException {
        FindService findService = new FindService();
        findService.setBusinessKey(businessKey);
        findService.setFindQualifiers(findQualifiers);
        findService.setNameVector(names);
        findService.setCategoryBag(categoryBag);
        findService.setTModelBag(tModelBag);
        if (maxRows > 0) {
            findService.setMaxRows(maxRows);
        }

        return new ServiceList(send(findService, getInquiryURL()));

    }

    /**
     * Unlike find_business and find_service, this search takes one name as a plain string passed
     * straight to setName, not wrapped in a Name object.
     */
    @Override
    public TModelList find_tModel(FindQualifiers findQualifiers, String name, CategoryBag categoryBag,
            IdentifierBag identifierBag, int maxRows) throws BindException, UDDIException, TransportException {
        FindTModel findTModel = new FindTModel();
        findTModel.setFindQualifiers(findQualifiers);
        findTModel.setName(name);
        findTModel.setCategoryBag(categoryBag);
        findTModel.setIdentifierBag(identifierBag);
        if (maxRows > 0) {
            findTModel.setMaxRows(maxRows);
        }

        return new TModelList(send(findTModel, getInquiryURL()));
    }

    /**
     * Single-key form: the key becomes the one binding key on the request. The Vector overload
     * below replaces the key list instead. Both overloads parse the reply as a BindingDetail.
     */
    @Override
    public BindingDetail get_bindingDetail(String bindingKey) throws BindException, UDDIException, TransportException {
        GetBindingDetail getBindingDetail = new GetBindingDetail();
        getBindingDetail.addBindingKeyString(bindingKey);

        return new BindingDetail(send(getBindingDetail, getInquiryURL()));
    }

    /**
     * Takes a Vector of binding key strings, handed unchanged to setBindingKeyStrings.
     */
    @Override
    public BindingDetail get_bindingDetail(Vector bindingKeyStringVector) throws BindException, UDDIException,
            TransportException {
        GetBindingDetail getBindingDetail = new GetBindingDetail();
        getBindingDetail.setBindingKeyStrings(bindingKeyStringVector);

        return new BindingDetail(send(getBindingDetail, getInquiryURL()));
    }

    /**
     * Single-key business lookup on the inquiry endpoint. The Vector overload below sends several
     * keys in one request.
     */
    @Override
    public BusinessDetail get_businessDetail(String businessKey) throws BindException, UDDIException,
            TransportException {
        GetBusinessDetail getBusinessDetail = new GetBusinessDetail();
        getBusinessDetail.addBusinessKeyString(businessKey);

        return new BusinessDetail(send(getBusinessDetail, getInquiryURL()));
    }

    /**
     * Replaces the request's key list with the given Vector of business key strings.
     */
    @Override
    public BusinessDetail get_businessDetail(Vector businessKeyVector) throws BindException, UDDIException,
            TransportException {
        GetBusinessDetail getBusinessDetail = new GetBusinessDetail();
        getBusinessDetail.setBusinessKeyStrings(businessKeyVector);

        return new BusinessDetail(send(getBusinessDetail, getInquiryURL()));
    }

    /**
     * Same request shape as get_businessDetail, but uses the extended request type and parses the
     * reply as a BusinessDetailExt.
     */
    @Override
    public BusinessDetailExt get_businessDetailExt(String businessKey) throws BindException, UDDIException,
            TransportException {
        GetBusinessDetailExt getBusinessDetailExt = new GetBusinessDetailExt();
        getBusinessDetailExt.addBusinessKeyString(businessKey);

        return new BusinessDetailExt(send(getBusinessDetailExt, getInquiryURL()));
    }

    /**
     * Vector form of the extended lookup; the key strings are copied onto the request as one list.
     */
    @Override
    public BusinessDetailExt get_businessDetailExt(Vector businessKeyVector) throws BindException, UDDIException,
            TransportException {
        GetBusinessDetailExt getBusinessDetailExt = new GetBusinessDetailExt();
        getBusinessDetailExt.setBusinessKeyStrings(businessKeyVector);

        return new BusinessDetailExt(send(getBusinessDetailExt, getInquiryURL()));
    }

    /**
     * Single-key service lookup. The reply is parsed as a ServiceDetail, the same type that
     * save_service returns.
     */
    @Override
    public ServiceDetail get_serviceDetail(String serviceKey) throws BindException, UDDIException, TransportException {
        GetServiceDetail getServiceDetail = new GetServiceDetail();
        getServiceDetail.addServiceKeyString(serviceKey);

        return new ServiceDetail(send(getServiceDetail, getInquiryURL()));
    }

    /**
     * Vector form of the service lookup; the given list replaces the request's keys.
     */
    @Override
    public ServiceDetail get_serviceDetail(Vector serviceKeyStringVector) throws BindException, UDDIException,
            TransportException {
        GetServiceDetail getServiceDetail = new GetServiceDetail();
        getServiceDetail.setServiceKeyStrings(serviceKeyStringVector);

        return new ServiceDetail(send(getServiceDetail, getInquiryURL()));
    }

    /**
     * Single-key tModel lookup. The reply is parsed as a TModelDetail, the same type that
     * save_tModel returns.
     */
    @Override
    public TModelDetail get_tModelDetail(String tModelKey) throws BindException, UDDIException, TransportException {
        GetTModelDetail getTModelDetail = new GetTModelDetail();
        getTModelDetail.addTModelKeyString(tModelKey);

        return new TModelDetail(send(getTModelDetail, getInquiryURL()));
    }

    /**
     * Vector form of the tModel lookup; the given list replaces the request's keys.
     */
    @Override
    public TModelDetail get_tModelDetail(Vector tModelKeyStringVector) throws BindException, UDDIException,
            TransportException {
        GetTModelDetail getTModelDetail = new GetTModelDetail();
        getTModelDetail.setTModelKeyStrings(tModelKeyStringVector);

        return new TModelDetail(send(getTModelDetail, getInquiryURL()));
    }

    // end of Inquiry APIs------------------------------------------

    // Publication APIs---------------------------------------------

    @Override
    public DispositionReport add_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion)
            throws BindException, UDDIException, TransportException {
        // Publication calls differ from inquiry calls in two ways: each request carries the
        // caller's authInfo token, and it is sent to getPublishURL() instead of getInquiryURL().
        // This overload adds one assertion, while the Vector overload replaces the whole list.
        AddPublisherAssertions addPublisherAssertions = new AddPublisherAssertions();
        addPublisherAssertions.setAuthInfo(authInfo);
        addPublisherAssertions.addPublisherAssertion(publisherAssertion);

        return new DispositionReport(send(addPublisherAssertions, getPublishURL()));
    }

    /**
     * Vector form: the given assertions replace the request's assertion list in one call. The
     * reply is parsed as a DispositionReport.
     */
    @Override
    public DispositionReport add_publisherAssertions(String authInfo, Vector publisherAssertionVector)
            throws BindException, UDDIException, TransportException {
        AddPublisherAssertions addPublisherAssertions = new AddPublisherAssertions();
        addPublisherAssertions.setAuthInfo(authInfo);
        addPublisherAssertions.setPublisherAssertionVector(publisherAssertionVector);

        return new DispositionReport(send(addPublisherAssertions, getPublishURL()));
    }

    /**
     * Deletes one binding by key. Like every delete call here, the reply is parsed as a
     * DispositionReport rather than a detail type.
     */
    @Override
    public DispositionReport delete_binding(String authInfo, String bindingKey) throws BindException, UDDIException,
            TransportException {
        DeleteBinding deleteBinding = new DeleteBinding();
        deleteBinding.setAuthInfo(authInfo);
        deleteBinding.addBindingKeyString(bindingKey);

        return new DispositionReport(send(deleteBinding, getPublishURL()));
    }

    /**
     * Vector form: all binding keys go in one request under one authInfo.
     */
    @Override
    public DispositionReport delete_binding(String authInfo, Vector bindingKeyVector) throws BindException,
            UDDIException, TransportException {
        DeleteBinding deleteBinding = new DeleteBinding();
        deleteBinding.setAuthInfo(authInfo);
        deleteBinding.setBindingKeyStrings(bindingKeyVector);

        return new DispositionReport(send(deleteBinding, getPublishURL()));
    }

    /**
     * Deletes one business by key through the publication endpoint.
     */
    @Override
    public DispositionReport delete_business(String authInfo, String businessKey) throws BindException, UDDIException,
            TransportException {
        DeleteBusiness deleteBusiness = new DeleteBusiness();
        deleteBusiness.setAuthInfo(authInfo);
        deleteBusiness.addBusinessKeyString(businessKey);

        return new DispositionReport(send(deleteBusiness, getPublishURL()));
    }

    /**
     * Vector form: the given key strings replace the request's business key list.
     */
    @Override
    public DispositionReport delete_business(String authInfo, Vector businessKeyVector) throws BindException,
            UDDIException, TransportException {
        DeleteBusiness deleteBusiness = new DeleteBusiness();
        deleteBusiness.setAuthInfo(authInfo);
        deleteBusiness.setBusinessKeyStrings(businessKeyVector);

        return new DispositionReport(send(deleteBusiness, getPublishURL()));
    }

    /**
     * Removes one assertion; the request shape mirrors add_publisherAssertions, with the same
     * authInfo and single-assertion handling.
     */
    @Override
    public DispositionReport delete_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion)
            throws BindException, UDDIException, TransportException {
        DeletePublisherAssertions deletePublisherAssertions = new DeletePublisherAssertions();
        deletePublisherAssertions.setAuthInfo(authInfo);
        deletePublisherAssertions.addPublisherAssertion(publisherAssertion);

        return new DispositionReport(send(deletePublisherAssertions, getPublishURL()));
    }

    /**
     * Vector form: the given assertions replace the request's list.
     */
    @Override
    public DispositionReport delete_publisherAssertions(String authInfo, Vector publisherAssertionVector)
            throws BindException, UDDIException, TransportException {
        DeletePublisherAssertions deletePublisherAssertions = new DeletePublisherAssertions();
        deletePublisherAssertions.setAuthInfo(authInfo);
        deletePublisherAssertions.setPublisherAssertionVector(publisherAssertionVector);

        return new DispositionReport(send(deletePublisherAssertions, getPublishURL()));
    }

    /**
     * Deletes one service by key through the publication endpoint.
     */
    @Override
    public DispositionReport delete_service(String authInfo, String serviceKey) throws BindException, UDDIException,
            TransportException {
        DeleteService deleteService = new DeleteService();
        deleteService.setAuthInfo(authInfo);
        deleteService.addServiceKeyString(serviceKey);

        return new DispositionReport(send(deleteService, getPublishURL()));
    }

    /**
     * Vector form: the given service key strings replace the request's key list.
     */
    @Override
    public DispositionReport delete_service(String authInfo, Vector serviceKeyStringVector) throws BindException,
            UDDIException, TransportException {
        DeleteService deleteService = new DeleteService();
        deleteService.setAuthInfo(authInfo);
        deleteService.setServiceKeyStrings(serviceKeyStringVector);

        return new DispositionReport(send(deleteService, getPublishURL()));
    }

    /**
     * Deletes one tModel by key through the publication endpoint.
     */
    @Override
    public DispositionReport delete_tModel(String authInfo, String tModelKey) throws BindException, UDDIException,
            TransportException {
        DeleteTModel deleteTModel = new DeleteTModel();
        deleteTModel.setAuthInfo(authInfo);
        deleteTModel.addTModelKeyString(tModelKey);

        return new DispositionReport(send(deleteTModel, getPublishURL()));
    }

    /**
     * Vector form: the given tModel key strings replace the request's key list.
     */
    @Override
    public DispositionReport delete_tModel(String authInfo, Vector tModelKeyStringVector) throws BindException,
            UDDIException, TransportException {
        DeleteTModel deleteTModel = new DeleteTModel();
        deleteTModel.setAuthInfo(authInfo);
        deleteTModel.setTModelKeyStrings(tModelKeyStringVector);

        return new DispositionReport(send(deleteTModel, getPublishURL()));
    }

    /**
     * This overload passes completionStatus to the request as a plain string. The overload below
     * takes a CompletionStatus object. Both send to the publication endpoint and parse the reply
     * as an AssertionStatusReport.
     */
    @Override
    public AssertionStatusReport get_assertionStatusReport(String authInfo, String completionStatus)
            throws BindException, UDDIException, TransportException {
        GetAssertionStatusReport getAssertionStatusReport = new GetAssertionStatusReport();
        getAssertionStatusReport.setAuthInfo(authInfo);
        getAssertionStatusReport.setCompletionStatus(completionStatus);

        return new AssertionStatusReport(send(getAssertionStatusReport, getPublishURL()));
    }

    /**
     * Typed form of the status filter; the object goes to the request's setCompletionStatus
     * overload.
     */
    @Override
    public AssertionStatusReport get_assertionStatusReport(String authInfo, CompletionStatus completionStatus)
            throws BindException, UDDIException, TransportException {
        GetAssertionStatusReport getAssertionStatusReport = new GetAssertionStatusReport();
        getAssertionStatusReport.setAuthInfo(authInfo);
        getAssertionStatusReport.setCompletionStatus(completionStatus);

        return new AssertionStatusReport(send(getAssertionStatusReport, getPublishURL()));
    }

    /**
     * Needs only authInfo. The reply is parsed as PublisherAssertions.
     */
    @Override
    public PublisherAssertions get_publisherAssertions(String authInfo) throws BindException, UDDIException,
            TransportException {
        GetPublisherAssertions getPublisherAssertions = new GetPublisherAssertions();
        getPublisherAssertions.setAuthInfo(authInfo);

        return new PublisherAssertions(send(getPublisherAssertions, getPublishURL()));
    }

    /**
     * Needs only authInfo. The reply is parsed as RegisteredInfo.
     */
    @Override
    public RegisteredInfo get_registeredInfo(String authInfo) throws BindException, UDDIException, TransportException {
        GetRegisteredInfo getRegisteredInfo = new GetRegisteredInfo();
        getRegisteredInfo.setAuthInfo(authInfo);

        return new RegisteredInfo(send(getRegisteredInfo, getPublishURL()));
    }

    /**
     * The save calls take only Vector forms and parse the reply as a detail type rather than a
     * DispositionReport. Here the bindings give a BindingDetail.
     */
    @Override
    public BindingDetail save_binding(String authInfo, Vector bindingTemplates) throws BindException, UDDIException,
            TransportException {
        SaveBinding saveBinding = new SaveBinding();
        saveBinding.setAuthInfo(authInfo);
        saveBinding.setBindingTemplateVector(bindingTemplates);

        return new BindingDetail(send(saveBinding, getPublishURL()));
    }

    /**
     * The business entities are copied onto the request as one list, and the reply is parsed as a
     * BusinessDetail.
     */
    @Override
    public BusinessDetail save_business(String authInfo, Vector businessEntities) throws BindException, UDDIException,
            TransportException {
        SaveBusiness saveBusiness = new SaveBusiness();
        saveBusiness.setAuthInfo(authInfo);
        saveBusiness.setBusinessEntityVector(businessEntities);

        return new BusinessDetail(send(saveBusiness, getPublishURL()));
    }

    /**
     * The business services are copied onto the request as one list, and the reply is parsed as a
     * ServiceDetail.
     */
    @Override
    public ServiceDetail save_service(String authInfo, Vector businessServices) throws BindException, UDDIException,
            TransportException {
        SaveService saveService = new SaveService();
        saveService.setAuthInfo(authInfo);
        saveService.setBusinessServiceVector(businessServices);

        return new ServiceDetail(send(saveService, getPublishURL()));
    }

    /**
     * The tModels are copied onto the request as one list, and the reply is parsed as a
     * TModelDetail.
     */
    @Override
    public TModelDetail save_tModel(String authInfo, Vector tModels) throws BindException, UDDIException,
            TransportException {
        SaveTModel saveTModel = new SaveTModel();
        saveTModel.setAuthInfo(authInfo);
        saveTModel.setTModelVector(tModels);

        return new TModelDetail(send(saveTModel, getPublishURL()));
    }

    /**
     * Unlike add_ and delete_publisherAssertions, this call parses the reply as
     * PublisherAssertions rather than a DispositionReport. This overload adds one assertion.
     */
    @Override
    public PublisherAssertions set_publisherAssertions(String authInfo, PublisherAssertion publisherAssertion)
            throws BindException, UDDIException, TransportException {
        SetPublisherAssertions setPublisherAssertions = new SetPublisherAssertions();
        setPublisherAssertions.setAuthInfo(authInfo);
        setPublisherAssertions.addPublisherAssertion(publisherAssertion);

        return new PublisherAssertions(send(setPublisherAssertions, getPublishURL()));
    }

    /**
     * Vector form: the given assertions replace the request's list before sending.
     */
    @Override
    public PublisherAssertions set_publisherAssertions(String authInfo, Vector publisherAssertionVector)
            throws BindException, UDDIException, TransportException {
        SetPublisherAssertions setPublisherAssertions = new SetPublisherAssertions();
        setPublisherAssertions.setAuthInfo(authInfo);
        setPublisherAssertions.setPublisherAssertionVector(publisherAssertionVector);

        return new PublisherAssertions(send(setPublisherAssertions, getPublishURL()));
    }

    // end of Publication APIs----------------------------------------

    @Override
    public AuthToken get_authToken(String userID, String cred) throws BindException, UDDIException, TransportException {
        // Sends the user ID and credential to the publication endpoint and wraps the reply in an
        // AuthToken. It is the only publication-endpoint call in this class that sets no authInfo.
        GetAuthToken getAuthToken = new GetAuthToken();
        getAuthToken.setUserID(userID);
        getAuthToken.setCred(cred);

        return new AuthToken(send(getAuthToken, getPublishURL()));
    }

    @Override
    public DispositionReport discard_authToken(String authInfo) throws BindException, UDDIException,
            TransportException {
        // Sends the given authInfo token to the publication endpoint to be discarded. The reply is
        // parsed as a DispositionReport.
        DiscardAuthToken discardAuthToken = new DiscardAuthToken();
        discardAuthToken.setAuthInfo(authInfo);

        return new DispositionReport(send(discardAuthToken, getPublishURL()));
    }

    // ValueSet APIs-------------------------------------------------------
    @Override
    public DispositionReport validate_values_businessEntity(Vector businessEntityVector) throws BindException,
            UDDIException, TransportException {
        // Value-set validation requests carry no authInfo and are sent to getInquiryURL(). Each
        // overload fills only the one list it names, here the business entities.
        ValidateValues validateValues = new ValidateValues();
        validateValues.setBusinessEntityVector(businessEntityVector);

        return new DispositionReport(send(validateValues, getInquiryURL()));
    }

    @Override
    public DispositionReport validate_values_businessService(Vector businessServiceVector) throws BindException,
            UDDIException, TransportException {
        // Fills only the business service list of the validation request before sending it to the
        // inquiry endpoint.
        ValidateValues validateValues = new ValidateValues();
        validateValues.setBusinessServiceVector(businessServiceVector);

        return new DispositionReport(send(validateValues, getInquiryURL()));
    }

    @Override
    public DispositionReport validate_values_TModel(Vector tModelVector) throws BindException, UDDIException,
            TransportException {
        // Fills only the tModel list of the validation request. Like the two overloads above, it
        // parses the reply as a DispositionReport.
        ValidateValues validateValues = new ValidateValues();
        validateValues.setTModelVector(tModelVector);

        return new DispositionReport(send(validateValues, getInquiryURL()));
    }
    // end of ValueSet APIs------------------------------------------------

}
