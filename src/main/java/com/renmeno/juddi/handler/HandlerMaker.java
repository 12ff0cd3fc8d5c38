/*
 * Builds one shared table that finds the converter for a UDDI element. getInstance creates it
 * once, under a lock. The constructor registers each handler with a reference to the table, and
 * handlers that keep it call lookup later to convert their child elements. Each add stores the
 * same handler instance under a tag-name key and a class-name key. lookup folds the name it is
 * given the same way before reading the map, so either key reaches the handler whatever its case.
 */
package com.renmeno.juddi.handler;

import java.util.HashMap;

import jeus.uddi.judy.handler.*;

/**
 * Holds one handler per UDDI element, found by the element's local name or by the class name of
 * its datatype, case ignored.
 */
public class HandlerMaker {
    /**
     * Package prefix of the datatypes registered in the earlier sections. Joined with a relative
     * name such as "binding.HostingRedirector", it gives the full class name stored as a lookup
     * key.
     */
    private static final String CR = "com.renmeno.juddi.datatype.";
    /**
     * Second package prefix, used from the NotifySubscriptionListener entry to the end of the
     * constructor. Class-name keys built from it only match datatypes under this package.
     */
    private static final String JD = "jeus.uddi.judy.datatype.";

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static HandlerMaker maker = null;

    /**
     * Holds two entries per registration, both pointing at the same handler: the lower-cased tag
     * name and the lower-cased class name. It is filled only in the constructor and only read by
     * lookup.
     */
    private HashMap<String, AbstractHandler> handlers = new HashMap<String, AbstractHandler>();

    /**
     * Synchronized so that two first callers cannot both see null and build two tables; the lock
     * also publishes the finished map to any thread that gets the instance through here.
     */
    public static synchronized HandlerMaker getInstance() {
        // The constructor returns, with every entry added, before maker is assigned, so no caller
        // receives a half-built table.
        if (maker == null) maker = new HandlerMaker();
        return maker;
    }

    /**
     * Handlers receive this while the constructor is still running, so a handler must not call
     * lookup from its own constructor, because only the entries added above it exist at that
     * point. Handlers that keep the reference use it later, during marshal and unmarshal.
     */
    private HandlerMaker() {
        // keys, bags and the structures they make up
        add(new AuthInfoHandler(this), AuthInfoHandler.TAG_NAME, CR + "request.AuthInfo");
        // Registration order matters only when two keys fold to the same string, since HashMap.put
        // then replaces the earlier handler with the later one.
        add(new BusinessKeyHandler(this), BusinessKeyHandler.TAG_NAME, CR + "BusinessKey");
        add(new ServiceKeyHandler(this), ServiceKeyHandler.TAG_NAME, CR + "ServiceKey");
        add(new BindingKeyHandler(this), BindingKeyHandler.TAG_NAME, CR + "BindingKey");
        add(new TModelKeyHandler(this), TModelKeyHandler.TAG_NAME, CR + "TModelKey");
        // Example: this call stores the handler under "keyedreference" and
        // "com.renmeno.juddi.datatype.keyedreference". Both lookup("KeyedReference") and a lookup
        // of the datatype's class name return it.
        add(new KeyedReferenceHandler(this), KeyedReferenceHandler.TAG_NAME, CR + "KeyedReference");
        add(new CategoryBagHandler(this), CategoryBagHandler.TAG_NAME, CR + "CategoryBag");
        add(new IdentifierBagHandler(this), IdentifierBagHandler.TAG_NAME, CR + "IdentifierBag");
        add(new TModelBagHandler(this), TModelBagHandler.TAG_NAME, CR + "TModelBag");
        // Each entry gets its own handler instance, constructed once here and shared by every
        // later lookup for the life of the table.
        add(new NameHandler(this), NameHandler.TAG_NAME, CR + "Name");
        add(new DescriptionHandler(this), DescriptionHandler.TAG_NAME, CR + "Description");
        add(new OverviewDocHandler(this), OverviewDocHandler.TAG_NAME, CR + "OverviewDoc");
        add(new AddressHandler(this), AddressHandler.TAG_NAME, CR + "Address");
        add(new AddressLineHandler(this), AddressLineHandler.TAG_NAME, CR + "AddressLine");
        add(new PersonNameHandler(this), PersonNameHandler.TAG_NAME, CR + "PersonName");
        add(new PhoneHandler(this), PhoneHandler.TAG_NAME, CR + "Phone");
        add(new EmailHandler(this), EmailHandler.TAG_NAME, CR + "Email");
        add(new DiscoveryURLHandler(this), DiscoveryURLHandler.TAG_NAME, CR + "DiscoveryURL");
        add(new DiscoveryURLsHandler(this), DiscoveryURLsHandler.TAG_NAME, CR + "DiscoveryURLs");
        // Class-name keys carry the sub-package the datatype lives in. A lookup with
        // "com.renmeno.juddi.datatype.Contact" misses, since only the business sub-package form is
        // stored.
        add(new ContactHandler(this), ContactHandler.TAG_NAME, CR + "business.Contact");
        add(new ContactsHandler(this), ContactsHandler.TAG_NAME, CR + "business.Contacts");
        add(new BusinessEntityHandler(this), BusinessEntityHandler.TAG_NAME, CR + "business.BusinessEntity");
        add(new BusinessEntityExtHandler(this), BusinessEntityExtHandler.TAG_NAME, CR + "business.BusinessEntityExt");
        add(new BusinessServiceHandler(this), BusinessServiceHandler.TAG_NAME, CR + "service.BusinessService");
        add(new BusinessServicesHandler(this), BusinessServicesHandler.TAG_NAME, CR + "service.BusinessServices");
        // Keys match as exact strings after lower-casing, so a subclass of a registered datatype
        // is not found by its own class name; only the listed names match.
        add(new BindingTemplateHandler(this), BindingTemplateHandler.TAG_NAME, CR + "binding.BindingTemplate");
        add(new BindingTemplatesHandler(this), BindingTemplatesHandler.TAG_NAME, CR + "binding.BindingTemplates");
        add(new AccessPointHandler(this), AccessPointHandler.TAG_NAME, CR + "binding.AccessPoint");
        add(new HostingRedirectorHandler(this), HostingRedirectorHandler.TAG_NAME, CR + "binding.HostingRedirector");
        add(new TModelInstanceDetailsHandler(this), TModelInstanceDetailsHandler.TAG_NAME, CR + "binding.TModelInstanceDetails");
        add(new TModelInstanceInfoHandler(this), TModelInstanceInfoHandler.TAG_NAME, CR + "binding.TModelInstanceInfo");
        add(new InstanceDetailsHandler(this), InstanceDetailsHandler.TAG_NAME, CR + "binding.InstanceDetails");
        add(new TModelHandler(this), TModelHandler.TAG_NAME, CR + "tmodel.TModel");
        add(new PublisherAssertionHandler(this), PublisherAssertionHandler.TAG_NAME, CR + "assertion.PublisherAssertion");
        add(new FindQualifiersHandler(this), FindQualifiersHandler.TAG_NAME, CR + "request.FindQualifiers");
        // response parts
        add(new ErrInfoHandler(this), ErrInfoHandler.TAG_NAME, CR + "response.ErrInfo");
        // Response parts are keyed under the response sub-package, except KeysOwned and
        // SharedRelationships, which sit directly under the datatype prefix.
        add(new ResultHandler(this), ResultHandler.TAG_NAME, CR + "response.Result");
        add(new DispositionReportHandler(this), DispositionReportHandler.TAG_NAME, CR + "response.DispositionReport");
        add(new KeysOwnedHandler(this), KeysOwnedHandler.TAG_NAME, CR + "KeysOwned");
        add(new AssertionStatusItemHandler(this), AssertionStatusItemHandler.TAG_NAME, CR + "response.AssertionStatusItem");
        add(new BusinessInfoHandler(this), BusinessInfoHandler.TAG_NAME, CR + "response.BusinessInfo");
        add(new BusinessInfosHandler(this), BusinessInfosHandler.TAG_NAME, CR + "response.BusinessInfos");
        add(new ServiceInfoHandler(this), ServiceInfoHandler.TAG_NAME, CR + "response.ServiceInfo");
        add(new ServiceInfosHandler(this), ServiceInfosHandler.TAG_NAME, CR + "response.ServiceInfos");
        add(new TModelInfoHandler(this), TModelInfoHandler.TAG_NAME, CR + "response.TModelInfo");
        add(new TModelInfosHandler(this), TModelInfosHandler.TAG_NAME, CR + "response.TModelInfos");
        add(new RelatedBusinessInfoHandler(this), RelatedBusinessInfoHandler.TAG_NAME, CR + "response.RelatedBusinessInfo");
        add(new RelatedBusinessInfosHandler(this), RelatedBusinessInfosHandler.TAG_NAME, CR + "response.RelatedBusinessInfos");
        add(new SharedRelationshipsHandler(this), SharedRelationshipsHandler.TAG_NAME, CR + "SharedRelationships");
        // inquiry messages
        add(new FindBusinessHandler(this), FindBusinessHandler.TAG_NAME, CR + "request.FindBusiness");
        // Each inquiry request has its own entry. The matching result messages follow from
        // BusinessList on and are keyed under the response sub-package.
        add(new FindServiceHandler(this), FindServiceHandler.TAG_NAME, CR + "request.FindService");
        add(new FindBindingHandler(this), FindBindingHandler.TAG_NAME, CR + "request.FindBinding");
        add(new FindTModelHandler(this), FindTModelHandler.TAG_NAME, CR + "request.FindTModel");
        add(new FindRelatedBusinessesHandler(this), FindRelatedBusinessesHandler.TAG_NAME, CR + "request.FindRelatedBusinesses");
        add(new GetBusinessDetailHandler(this), GetBusinessDetailHandler.TAG_NAME, CR + "request.GetBusinessDetail");
        add(new GetBusinessDetailExtHandler(this), GetBusinessDetailExtHandler.TAG_NAME, CR + "request.GetBusinessDetailExt");
        add(new GetServiceDetailHandler(this), GetServiceDetailHandler.TAG_NAME, CR + "request.GetServiceDetail");
        add(new GetBindingDetailHandler(this), GetBindingDetailHandler.TAG_NAME, CR + "request.GetBindingDetail");
        add(new GetTModelDetailHandler(this), GetTModelDetailHandler.TAG_NAME, CR + "request.GetTModelDetail");
        add(new ValidateValuesHandler(this), ValidateValuesHandler.TAG_NAME, CR + "request.ValidateValues");
        add(new BusinessListHandler(this), BusinessListHandler.TAG_NAME, CR + "response.BusinessList");
        add(new ServiceListHandler(this), ServiceListHandler.TAG_NAME, CR + "response.ServiceList");
        add(new TModelListHandler(this), TModelListHandler.TAG_NAME, CR + "response.TModelList");
        add(new RelatedBusinessesListHandler(this), RelatedBusinessesListHandler.TAG_NAME, CR + "response.RelatedBusinessesList");
        add(new BusinessDetailHandler(this), BusinessDetailHandler.TAG_NAME, CR + "response.BusinessDetail");
        add(new BusinessDetailExtHandler(this), BusinessDetailExtHandler.TAG_NAME, CR + "response.BusinessDetailExt");
        add(new ServiceDetailHandler(this), ServiceDetailHandler.TAG_NAME, CR + "response.ServiceDetail");
        add(new BindingDetailHandler(this), BindingDetailHandler.TAG_NAME, CR + "response.BindingDetail");
        add(new TModelDetailHandler(this), TModelDetailHandler.TAG_NAME, CR + "response.TModelDetail");
        // publication and security messages
        add(new SaveBusinessHandler(this), SaveBusinessHandler.TAG_NAME, CR + "request.SaveBusiness");
        // Either key alone is enough for lookup; the tag key and the class-name key do not depend
        // on each other.
        add(new SaveServiceHandler(this), SaveServiceHandler.TAG_NAME, CR + "request.SaveService");
        add(new SaveBindingHandler(this), SaveBindingHandler.TAG_NAME, CR + "request.SaveBinding");
        add(new SaveTModelHandler(this), SaveTModelHandler.TAG_NAME, CR + "request.SaveTModel");
        add(new DeleteBusinessHandler(this), DeleteBusinessHandler.TAG_NAME, CR + "request.DeleteBusiness");
        add(new DeleteServiceHandler(this), DeleteServiceHandler.TAG_NAME, CR + "request.DeleteService");
        add(new DeleteBindingHandler(this), DeleteBindingHandler.TAG_NAME, CR + "request.DeleteBinding");
        add(new DeleteTModelHandler(this), DeleteTModelHandler.TAG_NAME, CR + "request.DeleteTModel");
        add(new AddPublisherAssertionsHandler(this), AddPublisherAssertionsHandler.TAG_NAME, CR + "request.AddPublisherAssertions");
        add(new DeletePublisherAssertionsHandler(this), DeletePublisherAssertionsHandler.TAG_NAME, CR + "request.DeletePublisherAssertions");
        add(new SetPublisherAssertionsHandler(this), SetPublisherAssertionsHandler.TAG_NAME, CR + "request.SetPublisherAssertions");
        add(new GetPublisherAssertionsHandler(this), GetPublisherAssertionsHandler.TAG_NAME, CR + "request.GetPublisherAssertions");
        add(new GetAssertionStatusReportHandler(this), GetAssertionStatusReportHandler.TAG_NAME, CR + "request.GetAssertionStatusReport");
        add(new GetRegisteredInfoHandler(this), GetRegisteredInfoHandler.TAG_NAME, CR + "request.GetRegisteredInfo");
        add(new GetAuthTokenHandler(this), GetAuthTokenHandler.TAG_NAME, CR + "request.GetAuthToken");
        add(new DiscardAuthTokenHandler(this), DiscardAuthTokenHandler.TAG_NAME, CR + "request.DiscardAuthToken");
        // Responses of the publication group are registered after all of its requests; this order
        // has no effect unless two keys collide.
        add(new PublisherAssertionsHandler(this), PublisherAssertionsHandler.TAG_NAME, CR + "response.PublisherAssertions");
        add(new AssertionStatusReportHandler(this), AssertionStatusReportHandler.TAG_NAME, CR + "response.AssertionStatusReport");
        add(new RegisteredInfoHandler(this), RegisteredInfoHandler.TAG_NAME, CR + "response.RegisteredInfo");
        add(new AuthTokenHandler(this), AuthTokenHandler.TAG_NAME, CR + "response.AuthToken");
        // subscription
        add(new SubscriptionKeyHandler(this), SubscriptionKeyHandler.TAG_NAME, CR + "subscription.SubscriptionKey");
        // Subscription datatypes are keyed under the subscription sub-package, but Subscriptions
        // and SubscriptionResultsList are keyed under response.
        add(new SubscriptionFilterHandler(this), SubscriptionFilterHandler.TAG_NAME, CR + "subscription.SubscriptionFilter");
        add(new SubscriptionHandler(this), SubscriptionHandler.TAG_NAME, CR + "subscription.Subscription");
        add(new SubscriptionsHandler(this), SubscriptionsHandler.TAG_NAME, CR + "response.Subscriptions");
        add(new CoveragePeriodHandler(this), CoveragePeriodHandler.TAG_NAME, CR + "subscription.CoveragePeriod");
        add(new KeyBagHandler(this), KeyBagHandler.TAG_NAME, CR + "subscription.KeyBag");
        add(new SubscriptionResultsListHandler(this), SubscriptionResultsListHandler.TAG_NAME, CR + "response.SubscriptionResultsList");
        add(new SaveSubscriptionHandler(this), SaveSubscriptionHandler.TAG_NAME, CR + "request.SaveSubscription");
        add(new DeleteSubscriptionHandler(this), DeleteSubscriptionHandler.TAG_NAME, CR + "request.DeleteSubscription");
        add(new GetSubscriptionsHandler(this), GetSubscriptionsHandler.TAG_NAME, CR + "request.GetSubscriptions");
        add(new GetSubscriptionResultsHandler(this), GetSubscriptionResultsHandler.TAG_NAME, CR + "request.GetSubscriptionResults");
        // This entry switches to the JD prefix while still in the subscription group, so its
        // class-name key names a datatype outside the CR packages.
        add(new NotifySubscriptionListenerHandler(this), NotifySubscriptionListenerHandler.TAG_NAME, JD + "request.NotifySubscriptionListener");
        // version 3 structures and replication
        add(new KeyedReferenceGroupHandler(this), KeyedReferenceGroupHandler.TAG_NAME, JD + "KeyedReferenceGroup");
        // From the start of this section every class-name key uses the JD prefix.
        // KeyedReferenceGroup, EntityKey, HighWaterMark, ChangeRecord and ChangeRecords sit
        // directly under it; the rest are in its request or response sub-packages.
        add(new ListDescriptionHandler(this), ListDescriptionHandler.TAG_NAME, JD + "response.ListDescription");
        add(new EntityKeyHandler(this), EntityKeyHandler.TAG_NAME, JD + "EntityKey");
        add(new OperationalInfoHandler(this), OperationalInfoHandler.TAG_NAME, JD + "response.OperationalInfo");
        add(new OperationalInfosHandler(this), OperationalInfosHandler.TAG_NAME, JD + "response.OperationalInfos");
        add(new GetOperationalInfoHandler(this), GetOperationalInfoHandler.TAG_NAME, JD + "request.GetOperationalInfo");
        add(new NodeIDHandler(this), NodeIDHandler.TAG_NAME, JD + "response.NodeID");
        add(new OriginatingUSNHandler(this), OriginatingUSNHandler.TAG_NAME, JD + "response.OriginatingUSN");
        add(new NotifyingNodeHandler(this), NotifyingNodeHandler.TAG_NAME, JD + "request.NotifyingNode");
        add(new RequestingNodeHandler(this), RequestingNodeHandler.TAG_NAME, JD + "request.RequestingNode");
        add(new ResponseLimitCountHandler(this), ResponseLimitCountHandler.TAG_NAME, JD + "request.ResponseLimitCount");
        add(new ResponseLimitVectorHandler(this), ResponseLimitVectorHandler.TAG_NAME, JD + "request.ResponseLimitVector");
        add(new HighWaterMarkHandler(this), HighWaterMarkHandler.TAG_NAME, JD + "HighWaterMark");
        add(new HighWaterMarksHandler(this), HighWaterMarksHandler.TAG_NAME, JD + "response.HighWaterMarks");
        add(new ChangesAlreadySeenHandler(this), ChangesAlreadySeenHandler.TAG_NAME, JD + "request.ChangesAlreadySeen");
        add(new ChangesAvailableHandler(this), ChangesAvailableHandler.TAG_NAME, JD + "request.ChangesAvailable");
        add(new ChangeIDHandler(this), ChangeIDHandler.TAG_NAME, JD + "response.ChangeID");
        add(new AcknowledgedChangeHandler(this), AcknowledgedChangeHandler.TAG_NAME, JD + "response.AcknowledgedChange");
        // Each ChangeRecord variant below has its own key and handler, so a lookup by the
        // ChangeRecord class name never returns a variant's handler.
        add(new ChangeRecordHandler(this), ChangeRecordHandler.TAG_NAME, JD + "ChangeRecord");
        add(new ChangeRecordsHandler(this), ChangeRecordsHandler.TAG_NAME, JD + "ChangeRecords");
        add(new ChangeRecordAcknowledgementHandler(this), ChangeRecordAcknowledgementHandler.TAG_NAME, JD + "response.ChangeRecordAcknowledgement");
        add(new ChangeRecordCorrectionHandler(this), ChangeRecordCorrectionHandler.TAG_NAME, JD + "response.ChangeRecordCorrection");
        add(new ChangeRecordDeleteHandler(this), ChangeRecordDeleteHandler.TAG_NAME, JD + "response.ChangeRecordDelete");
        add(new ChangeRecordDeleteAssertionHandler(this), ChangeRecordDeleteAssertionHandler.TAG_NAME, JD + "response.ChangeRecordDeleteAssertion");
        add(new ChangeRecordHideHandler(this), ChangeRecordHideHandler.TAG_NAME, JD + "response.ChangeRecordHide");
        add(new ChangeRecordNewDataHandler(this), ChangeRecordNewDataHandler.TAG_NAME, JD + "response.ChangeRecordNewData");
        add(new ChangeRecordNewDataConditionalHandler(this), ChangeRecordNewDataConditionalHandler.TAG_NAME, JD + "response.ChangeRecordNewDataConditional");
        add(new ChangeRecordNullHandler(this), ChangeRecordNullHandler.TAG_NAME, JD + "response.ChangeRecordNull");
        add(new ChangeRecordPublisherAssertionHandler(this), ChangeRecordPublisherAssertionHandler.TAG_NAME, JD + "response.ChangeRecordPublisherAssertion");
        add(new GetChangeRecordsHandler(this), GetChangeRecordsHandler.TAG_NAME, JD + "request.GetChangeRecords");
        add(new GetHighWaterMarksHandler(this), GetHighWaterMarksHandler.TAG_NAME, JD + "request.GetHighWaterMarks");
        add(new NotifyChangeRecordsAvailableHandler(this), NotifyChangeRecordsAvailableHandler.TAG_NAME, JD + "request.NotifyChangeRecordsAvailable");
        // This is the last registration. lookup of any name not folded to one of these keys
        // returns null.
        add(new DoPingHandler(this), DoPingHandler.TAG_NAME, JD + "request.DoPing");
    }

    /**
     * Lower-cases both keys here, so callers of add may pass names in any case. Both puts store
     * the same handler object, so the tag key and the class-name key reach one instance.
     */
    private void add(AbstractHandler handler, String tagName, String className) {
        handlers.put(tagName.toLowerCase(), handler);
        // A key already present from an earlier add is overwritten by this handler without notice.
        handlers.put(className.toLowerCase(), handler);
    }

    /** The handler of an element name or a datatype class name, case ignored; null when none. */
    public AbstractHandler lookup(String name) {
        // The null check comes first because toLowerCase on null would throw. Example: "Phone" and
        // "com.renmeno.juddi.datatype.PHONE" fold to the two keys stored at the PhoneHandler
        // registration.
        return name == null ? null : handlers.get(name.toLowerCase());
    }
}
