/*
 * Answers a subscription-results request in two stages. First it checks the caller and the
 * subscription inside a data-store transaction. Then it runs the subscription's stored inquiry
 * again through the registry engine and cuts its answer down to the coverage period. execute
 * authenticates, checks ownership and expiry, commits, and then branches on the inquiry's concrete
 * type. Each branch passes every entry's lastUpdate to isCoveragedDate, then either builds KeyBags
 * or narrows the inquiry's own response object. executeInquiry is the single route to the registry
 * engine, and the data store taken at the start of each call is released in finally whatever the
 * outcome.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindBinding;
import com.renmeno.juddi.datatype.request.FindBusiness;
import com.renmeno.juddi.datatype.request.FindRelatedBusinesses;
import com.renmeno.juddi.datatype.request.FindService;
import com.renmeno.juddi.datatype.request.FindTModel;
import com.renmeno.juddi.datatype.request.GetAssertionStatusReport;
import com.renmeno.juddi.datatype.request.GetBindingDetail;
import com.renmeno.juddi.datatype.request.GetBusinessDetail;
import com.renmeno.juddi.datatype.request.GetServiceDetail;
import com.renmeno.juddi.datatype.request.GetSubscriptionResults;
import com.renmeno.juddi.datatype.request.GetTModelDetail;
import com.renmeno.juddi.datatype.response.AssertionStatusItem;
import com.renmeno.juddi.datatype.response.AssertionStatusReport;
import com.renmeno.juddi.datatype.response.BindingDetail;
import com.renmeno.juddi.datatype.response.BusinessDetail;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.BusinessInfos;
import com.renmeno.juddi.datatype.response.BusinessList;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfo;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfos;
import com.renmeno.juddi.datatype.response.RelatedBusinessesList;
import com.renmeno.juddi.datatype.response.ServiceDetail;
import com.renmeno.juddi.datatype.response.ServiceInfo;
import com.renmeno.juddi.datatype.response.ServiceInfos;
import com.renmeno.juddi.datatype.response.ServiceList;
import com.renmeno.juddi.datatype.response.SubscriptionResultsList;
import com.renmeno.juddi.datatype.response.TModelDetail;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.response.TModelInfos;
import com.renmeno.juddi.datatype.response.TModelList;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.datatype.subscription.KeyBag;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.datatype.subscription.SubscriptionFilter;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.BusyException;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.InvalidTimeException;
import com.renmeno.juddi.error.InvalidValueException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;
import com.renmeno.juddi.error.UserMismatchException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Date;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.task.ActualDeleteTask;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 *
 * Implements the UDDI V3.0 get_subscriptionResults() function.
 * The inquiry stored as the filter of the subscription is executed again and
 * only the entries whose last update falls within the requested coverage period
 * are returned, either as the actual result list or, for brief subscriptions,
 * as keyBags (one for existing and one for deleted entries).
 *
 * A missing start point or end point of the coverage period leaves that side
 * of the period unbounded; both bounds are inclusive.
 *
 */
public class GetSubscriptionResultsFunction extends AbstractFunction {
	
	/**
	 * Shared by all instances and used only in the two generic catch blocks of execute. The five
	 * specific registry errors caught first are rethrown without being logged.
	 */
	private final static JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.uddi.function");

	/**
	 * Constructor
	 *
	 * @param   registry	the registry engine instance.
	 */
	public GetSubscriptionResultsFunction(RegistryEngine registry) {
		// The base class keeps the engine as the registry field that executeInquiry reads. A null
		// engine makes each later inquiry fail with BusyException rather than failing at
		// construction.
		super(registry);
	}

	/**
	 * The function call of get_subscriptionResults :
	 * -# get the subscriptionKey, coveragePeriod and chunkToken from the request message
	 * -# check the subscription key and its owner, and reject an expired subscription
	 * -# execute the inquiry registered as the subscription filter
	 * -# keep only the entries updated within the coverage period
	 * -# in case of brief (true), send back the keys in KeyBags (keyBagVector),
	 *    deleted entries in a separate KeyBag marked as deleted
	 * -# in case of brief (false), send back the actual result list (resultList)
	 *
	 * @param   regObject   the data object containing all request messages.
	 * @return  a data object containing all response messages.
	 * @exception   RegistryException
	 */
	@Override
	public RegistryObject execute(RegistryObject regObject) throws RegistryException {

		// Get the subscriptionKey parameter from the request message.
		GetSubscriptionResults request = (GetSubscriptionResults)regObject;
		// authInfo is used twice: to find the calling publisher, and again as the credential of a
		// stored assertion-status-report inquiry that is run again for the caller.
		AuthInfo authInfo = request.getAuthInfo();
		// The key is checked for existence and then for ownership before the subscription is
		// fetched.
		String subscriptionKey = request.getSubscriptionKey();

		// Get the coveragePeriod parameter from the request message.
		CoveragePeriod coveragePeriod = request.getCoveragePeriod();

		// Get the chunk token (list head of the next chunk).
		int chunkToken = request.getChunkToken() != null ? Integer.parseInt(request.getChunkToken()) : 0;

		// Taken once, before the transaction, and compared only with the subscription's
		// expiresAfter. A subscription expiring exactly at this instant still counts as live
		// because after() is strict.
		Date current = new Date(System.currentTimeMillis());

		// One store per call. Every path through the try below, including early throws, ends in
		// release() in the finally block.
		DataStore dataStore = DataStoreFactory.getDataStore();

		// Only the validation steps run inside the store transaction, and it is committed before
		// any inquiry runs. After that commit, the rollbacks in the catch blocks have no work of
		// this method left to undo.
		try {
			// Begin a transaction of dataStore.
			dataStore.beginTrans();

			// Get the publisher who requests the subscription results.
			// If the (publisher) authentication is failed, throw the error.
			Publisher publisher = this.getPublisher(authInfo, dataStore);
			// The publisher ID is the only identity compared with the subscription owner below.
			String publisherID = publisher.getPublisherID();

			// Check if the subscription key is valid.
			if (!dataStore.isValidSubscriptionKey(subscriptionKey)) {
				// The existence check comes first, so an unknown key is reported as an invalid key
				// rather than as a user mismatch.
				throw new InvalidKeyPassedException("get_subscriptionResults: subscriptionKey=" + subscriptionKey);
			}

			// Check if the subscription belongs to the publisher.
			// If not, throw the error.
			if (!dataStore.isSubscriptionPublisher(subscriptionKey, publisherID)) {
				// Reached only for an existing key, so fetchSubscription below runs only for a
				// subscription owned by the caller.
				throw new UserMismatchException("get_subscriptionResults: userID=" + publisherID + ", subscriptionKey=" + subscriptionKey);
			}

			// Get the subscription.
			Subscription subscription = dataStore.fetchSubscription(subscriptionKey);

			// If the subscription expired, throw the error;
			// it is removed from dataStore once it expired before the deletion time.
			Date expiresAfter = subscription.getExpiresAfter();
			// A null expiresAfter means the subscription never expires here.
			if (expiresAfter != null && current.after(expiresAfter)) {
				// An expired subscription whose expiry is before the deletion time is deleted and
				// committed on the spot; one that expired more recently stays stored. Both cases
				// fail with the same error. Example: if the deletion time is one day back, a
				// subscription expired two days ago is deleted, and one expired an hour ago is
				// kept.
				if (expiresAfter.before(ActualDeleteTask.getDeletionTime().getTime())) {
					dataStore.deleteSubscription(subscriptionKey);
					// This commit must come before the throw below. The catch block for
					// InvalidKeyPassedException rolls back, which would otherwise discard the
					// delete.
					dataStore.commit();
				}
				throw new InvalidKeyPassedException("get_subscriptionResults: subscriptionKey=" + subscriptionKey + " (The subscription has expired.)");
			}

			// Commit the transaction of dataStore.
			dataStore.commit();

			// Get the brief attribute of the subscription.
			boolean brief = subscription.isBrief();

			// Get the maxEntities of the subscription.
			int maxEntities = subscription.getMaxEntities();
			// Stays 0 unless a paged find inquiry reports truncation, and 0 means no chunk token
			// goes into the response. With maxEntities 0 and no token, even a truncated result
			// leaves this at 0.
			int chunks = 0;
			
			// resultsList is filled only in non-brief mode and keyBagVector only in brief mode.
			// Either stays null or empty when nothing falls inside the period.
			RegistryObject resultsList = null;
			Vector keyBagVector = null;
			// The filter holds one stored inquiry, and its concrete type chooses the branch below.
			// A type matched by no branch gives an empty result rather than an error.
			SubscriptionFilter subscriptionFilter = subscription.getSubscriptionFilter();
			// Without a filter neither holder is filled, so the response carries the subscription
			// and period but no results.
			if (subscriptionFilter != null) {
				keyBagVector = new Vector();
				RegistryObject inquiry = subscriptionFilter.getRequest();

				if (inquiry instanceof FindBusiness) {
					FindBusiness _inquiry = (FindBusiness)inquiry;
					// Each branch forces version 3.0 and the ALL info selection on the inquiry
					// before running it. The isDeleted checks that follow handle entries marked
					// deleted in the response.
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					// A maxEntities of 0 or less leaves the inquiry's own row limit in place; a
					// positive value caps this page.
					if (maxEntities > 0) {
						_inquiry.setMaxRows(maxEntities);
					}
					// A token of 0, which is also the value when none was sent, keeps the
					// inquiry's default list head. Otherwise the page starts at the offset handed
					// out by an earlier response.
					if (chunkToken > 0) {
						_inquiry.setListHead(chunkToken);
					}

					// The cast expects the engine to answer a find_business with a BusinessList.
					// The truncated flag of that list is the only paging signal used.
					BusinessList businessList = (BusinessList)this.executeInquiry(_inquiry);
					if (businessList.isTruncated()) {
						// The next token is the old offset plus the page size. Example: with
						// maxEntities 10 and no token, a truncated result gives chunks 10. Calling
						// again with token "10" sets listHead 10 and, if still truncated, returns
						// 20. Coverage filtering runs after paging, so a page may hold fewer than
						// 10 entries while the token still advances by 10.
						chunks = maxEntities + chunkToken;
					}

					BusinessInfos businessInfos = businessList.getBusinessInfos();
					// Null containers or an empty list skip filtering altogether, leaving
					// resultsList null and adding no key bags.
					if (businessInfos != null && businessInfos.getBusinessInfoVector() != null) {
						Vector businessInfoVector = businessInfos.getBusinessInfoVector();
						if (businessInfoVector != null && !businessInfoVector.isEmpty()) {
							Vector coveragedVector = new Vector();
							for (int j = 0; j < businessInfoVector.size(); j++) {
								BusinessInfo businessInfo = (BusinessInfo)businessInfoVector.get(j);
								// lastUpdate is the only criterion for coverage, so each returned
								// entry is expected to carry one.
								Date lastUpdate = businessInfo.getLastUpdate().getTime();
								if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
									// Non-brief mode drops deleted entries here. Brief mode keeps
									// them so their keys can be reported in the deleted bag.
									if (brief || !businessInfo.isDeleted()) {
										coveragedVector.add(businessInfo);
									}
								}
							}
							// Both bags are built, but each is added only if it got a key. Live
							// keys come first in keyBagVector and deleted keys second.
							if (brief && !coveragedVector.isEmpty()) {
								KeyBag keyBag = new KeyBag();
								KeyBag deletedKeyBag = new KeyBag();
								// The deleted flag is what tells this bag apart from the live one
								// in the response.
								deletedKeyBag.setDeleted(true);
								for (int j = 0; j < coveragedVector.size(); j++) {
									BusinessInfo businessInfo = (BusinessInfo)coveragedVector.get(j);
									if (businessInfo.isDeleted()) {
										deletedKeyBag.addBusinessKey(businessInfo.getBusinessKey());
									}
									else {
										keyBag.addBusinessKey(businessInfo.getBusinessKey());
									}
								}

								if (keyBag.getBusinessKeyVector() != null && !keyBag.getBusinessKeyVector().isEmpty()) {
									keyBagVector.add(keyBag);
								}
								if (deletedKeyBag.getBusinessKeyVector() != null && !deletedKeyBag.getBusinessKeyVector().isEmpty()) {
									keyBagVector.add(deletedKeyBag);
								}
							}
							else if (!coveragedVector.isEmpty()) {
								// The inquiry's own response object becomes the result list, with
								// its entry vector replaced by the covered subset. Its truncated
								// flag is left as the inquiry returned it.
								businessList.setGeneric("3.0");
								businessInfos.setBusinessInfoVector(coveragedVector);
								resultsList = (RegistryObject)businessList;
							}
						}
					}
				}
				else if (inquiry instanceof FindRelatedBusinesses) {
					// Handled like find_business, with the same paging and token arithmetic, and
					// keyed by the businessKey of each related entry.
					FindRelatedBusinesses _inquiry = (FindRelatedBusinesses)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					if (maxEntities > 0) {
						_inquiry.setMaxRows(maxEntities);
					}
					if (chunkToken > 0) {
						_inquiry.setListHead(chunkToken);
					}

					RelatedBusinessesList relatedBusinessesList = (RelatedBusinessesList)this.executeInquiry(_inquiry);
					if (relatedBusinessesList.isTruncated()) {
						chunks = maxEntities + chunkToken;
					}

					RelatedBusinessInfos relatedBusinessInfos = relatedBusinessesList.getRelatedBusinessInfos();
					if (relatedBusinessInfos != null && relatedBusinessInfos.getRelatedBusinessInfoVector() != null) {
						Vector relatedBusinessInfoVector = relatedBusinessInfos.getRelatedBusinessInfoVector();
						if (relatedBusinessInfoVector != null && !relatedBusinessInfoVector.isEmpty()) {
							Vector coveragedVector = new Vector();
							for (int j = 0; j < relatedBusinessInfoVector.size(); j++) {
								RelatedBusinessInfo relatedBusinessInfo = (RelatedBusinessInfo)relatedBusinessInfoVector.get(j);
								// Related entries are filtered by their own last update, not by
								// that of the business the inquiry started from.
								Date lastUpdate = relatedBusinessInfo.getLastUpdate().getTime();
								if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
									if (brief || !relatedBusinessInfo.isDeleted()) {
										coveragedVector.add(relatedBusinessInfo);
									}
								}
							}
							if (brief && !coveragedVector.isEmpty()) {
								KeyBag keyBag = new KeyBag();
								KeyBag deletedKeyBag = new KeyBag();
								deletedKeyBag.setDeleted(true);
								for (int j = 0; j < coveragedVector.size(); j++) {
									RelatedBusinessInfo relatedBusinessInfo = (RelatedBusinessInfo)coveragedVector.get(j);
									if (relatedBusinessInfo.isDeleted()) {
										deletedKeyBag.addBusinessKey(relatedBusinessInfo.getBusinessKey());
									}
									else {
										keyBag.addBusinessKey(relatedBusinessInfo.getBusinessKey());
									}
								}

								if (keyBag.getBusinessKeyVector() != null && !keyBag.getBusinessKeyVector().isEmpty()) {
									keyBagVector.add(keyBag);
								}
								if (deletedKeyBag.getBusinessKeyVector() != null && !deletedKeyBag.getBusinessKeyVector().isEmpty()) {
									keyBagVector.add(deletedKeyBag);
								}
							}
							else if (!coveragedVector.isEmpty()) {
								relatedBusinessesList.setGeneric("3.0");
								relatedBusinessInfos.setRelatedBusinessInfoVector(coveragedVector);
								resultsList = (RegistryObject)relatedBusinessesList;
							}
						}
					}
				}
				else if (inquiry instanceof FindService) {
					// Same pattern keyed by serviceKey. The keys go through addServiceKey and the
					// bag checks read the service key vector, so a change of key kind must touch
					// both.
					FindService _inquiry = (FindService)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					if (maxEntities > 0) {
						_inquiry.setMaxRows(maxEntities);
					}
					if (chunkToken > 0) {
						_inquiry.setListHead(chunkToken);
					}

					// The service list is paged like the business lists, so chunks is computed the
					// same way.
					ServiceList serviceList = (ServiceList)this.executeInquiry(_inquiry);
					if (serviceList.isTruncated()) {
						chunks = maxEntities + chunkToken;
					}

					ServiceInfos serviceInfos = serviceList.getServiceInfos();
					if (serviceInfos != null && serviceInfos.getServiceInfoVector() != null) {
						Vector serviceInfoVector = serviceInfos.getServiceInfoVector();
						if (serviceInfoVector != null && !serviceInfoVector.isEmpty()) {
							Vector coveragedVector = new Vector();
							for (int j = 0; j < serviceInfoVector.size(); j++) {
								ServiceInfo serviceInfo = (ServiceInfo)serviceInfoVector.get(j);
								Date lastUpdate = serviceInfo.getLastUpdate().getTime();
								if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
									if (brief || !serviceInfo.isDeleted()) {
										coveragedVector.add(serviceInfo);
									}
								}
							}
							if (brief && !coveragedVector.isEmpty()) {
								KeyBag keyBag = new KeyBag();
								KeyBag deletedKeyBag = new KeyBag();
								deletedKeyBag.setDeleted(true);
								for (int j = 0; j < coveragedVector.size(); j++) {
									ServiceInfo serviceInfo = (ServiceInfo)coveragedVector.get(j);
									if (serviceInfo.isDeleted()) {
										deletedKeyBag.addServiceKey(serviceInfo.getServiceKey());
									}
									else {
										keyBag.addServiceKey(serviceInfo.getServiceKey());
									}
								}

								if (keyBag.getServiceKeyVector() != null && !keyBag.getServiceKeyVector().isEmpty()) {
									keyBagVector.add(keyBag);
								}
								if (deletedKeyBag.getServiceKeyVector() != null && !deletedKeyBag.getServiceKeyVector().isEmpty()) {
									keyBagVector.add(deletedKeyBag);
								}
							}
							else if (!coveragedVector.isEmpty()) {
								serviceList.setGeneric("3.0");
								serviceInfos.setServiceInfoVector(coveragedVector);
								resultsList = (RegistryObject)serviceList;
							}
						}
					}
				}
				else if (inquiry instanceof FindBinding) {
					// The binding inquiry also gets maxRows and listHead, so its results are
					// chunked like the find_business ones.
					FindBinding _inquiry = (FindBinding)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					if (maxEntities > 0) {
						_inquiry.setMaxRows(maxEntities);
					}
					if (chunkToken > 0) {
						_inquiry.setListHead(chunkToken);
					}

					BindingDetail bindingDetail = (BindingDetail)this.executeInquiry(_inquiry);
					if (bindingDetail.isTruncated()) {
						chunks = maxEntities + chunkToken;
					}

					// A BindingDetail holds templates directly, with no Infos wrapper, so a single
					// null check guards the vector.
					Vector bindingTemplateVector = bindingDetail.getBindingTemplateVector();
					if (bindingTemplateVector != null && !bindingTemplateVector.isEmpty()) {
						Vector coveragedVector = new Vector();
						for (int j = 0; j < bindingTemplateVector.size(); j++) {
							BindingTemplate bindingTemplate = (BindingTemplate)bindingTemplateVector.get(j);
							Date lastUpdate = bindingTemplate.getLastUpdate().getTime();
							if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
								if (brief || !bindingTemplate.isDeleted()) {
									coveragedVector.add(bindingTemplate);
								}
							}
						}
						if (brief && !coveragedVector.isEmpty()) {
							KeyBag keyBag = new KeyBag();
							KeyBag deletedKeyBag = new KeyBag();
							deletedKeyBag.setDeleted(true);
							for (int j = 0; j < coveragedVector.size(); j++) {
								BindingTemplate bindingTemplate = (BindingTemplate)coveragedVector.get(j);
								if (bindingTemplate.isDeleted()) {
									deletedKeyBag.addBindingKey(bindingTemplate.getBindingKey());
								}
								else {
									keyBag.addBindingKey(bindingTemplate.getBindingKey());
								}
							}

							if (keyBag.getBindingKeyVector() != null && !keyBag.getBindingKeyVector().isEmpty()) {
								keyBagVector.add(keyBag);
							}
							if (deletedKeyBag.getBindingKeyVector() != null && !deletedKeyBag.getBindingKeyVector().isEmpty()) {
								keyBagVector.add(deletedKeyBag);
							}
						}
						else if (!coveragedVector.isEmpty()) {
							bindingDetail.setGeneric("3.0");
							bindingDetail.setBindingTemplateVector(coveragedVector);
							resultsList = (RegistryObject)bindingDetail;
						}
					}
				}
				else if (inquiry instanceof FindTModel) {
					// Same pattern keyed by tModelKey through the tModel key vector.
					FindTModel _inquiry = (FindTModel)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					if (maxEntities > 0) {
						_inquiry.setMaxRows(maxEntities);
					}
					if (chunkToken > 0) {
						_inquiry.setListHead(chunkToken);
					}

					// A truncated tModel list advances the token by maxEntities like the other
					// paged branches.
					TModelList tModelList = (TModelList)this.executeInquiry(_inquiry);
					if (tModelList.isTruncated()) {
						chunks = maxEntities + chunkToken;
					}

					TModelInfos tModelInfos = tModelList.getTModelInfos();
					if (tModelInfos != null && tModelInfos.getTModelInfoVector() != null) {
						Vector tModelInfoVector = tModelInfos.getTModelInfoVector();
						if (tModelInfoVector != null && !tModelInfoVector.isEmpty()) {
							Vector coveragedVector = new Vector();
							for (int j = 0; j < tModelInfoVector.size(); j++) {
								TModelInfo tModelInfo = (TModelInfo)tModelInfoVector.get(j);
								Date lastUpdate = tModelInfo.getLastUpdate().getTime();
								if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
									if (brief || !tModelInfo.isDeleted()) {
										coveragedVector.add(tModelInfo);
									}
								}
							}
							if (brief && !coveragedVector.isEmpty()) {
								KeyBag keyBag = new KeyBag();
								KeyBag deletedKeyBag = new KeyBag();
								deletedKeyBag.setDeleted(true);
								for (int j = 0; j < coveragedVector.size(); j++) {
									TModelInfo tModelInfo = (TModelInfo)coveragedVector.get(j);
									if (tModelInfo.isDeleted()) {
										deletedKeyBag.addTModelKey(tModelInfo.getTModelKey());
									}
									else {
										keyBag.addTModelKey(tModelInfo.getTModelKey());
									}
								}

								if (keyBag.getTModelKeyVector() != null && !keyBag.getTModelKeyVector().isEmpty()) {
									keyBagVector.add(keyBag);
								}
								if (deletedKeyBag.getTModelKeyVector() != null && !deletedKeyBag.getTModelKeyVector().isEmpty()) {
									keyBagVector.add(deletedKeyBag);
								}
							}
							else if (!coveragedVector.isEmpty()) {
								tModelList.setGeneric("3.0");
								tModelInfos.setTModelInfoVector(coveragedVector);
								resultsList = (RegistryObject)tModelList;
							}
						}
					}
				}
				else if (inquiry instanceof GetBusinessDetail) {
					// Detail requests get no maxRows or listHead and never set chunks, so results
					// for these filters are never chunked.
					GetBusinessDetail _inquiry = (GetBusinessDetail)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					BusinessDetail businessDetail = (BusinessDetail)this.executeInquiry(_inquiry);

					// Entities come back as full BusinessEntity objects rather than infos, but are
					// filtered by the same lastUpdate and deleted rules.
					Vector businessVector = businessDetail.getBusinessEntityVector();
					if (businessVector != null && !businessVector.isEmpty()) {
						Vector coveragedVector = new Vector();
						for (int j = 0; j < businessVector.size(); j++) {
							BusinessEntity business = (BusinessEntity)businessVector.get(j);
							Date lastUpdate = business.getLastUpdate().getTime();
							if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
								if (brief || !business.isDeleted()) {
									coveragedVector.add(business);
								}
							}
						}
						if (brief && !coveragedVector.isEmpty()) {
							KeyBag keyBag = new KeyBag();
							KeyBag deletedKeyBag = new KeyBag();
							deletedKeyBag.setDeleted(true);
							for (int j = 0; j < coveragedVector.size(); j++) {
								BusinessEntity business = (BusinessEntity)coveragedVector.get(j);
								if (business.isDeleted()) {
									deletedKeyBag.addBusinessKey(business.getBusinessKey());
								}
								else {
									keyBag.addBusinessKey(business.getBusinessKey());
								}
							}

							if (keyBag.getBusinessKeyVector() != null && !keyBag.getBusinessKeyVector().isEmpty()) {
								keyBagVector.add(keyBag);
							}
							if (deletedKeyBag.getBusinessKeyVector() != null && !deletedKeyBag.getBusinessKeyVector().isEmpty()) {
								keyBagVector.add(deletedKeyBag);
							}
						}
						else if (!coveragedVector.isEmpty()) {
							businessDetail.setGeneric("3.0");
							businessDetail.setBusinessEntityVector(coveragedVector);
							resultsList = (RegistryObject)businessDetail;
						}
					}
				}
				else if (inquiry instanceof GetServiceDetail) {
					// Same detail handling for services, keyed by serviceKey.
					GetServiceDetail _inquiry = (GetServiceDetail)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					ServiceDetail serviceDetail = (ServiceDetail)this.executeInquiry(_inquiry);
					Vector serviceVector = serviceDetail.getBusinessServiceVector();
					if (serviceVector != null && !serviceVector.isEmpty()) {
						Vector coveragedVector = new Vector();
						for (int j = 0; j < serviceVector.size(); j++) {
							BusinessService service = (BusinessService)serviceVector.get(j);
							Date lastUpdate = service.getLastUpdate().getTime();
							if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
								if (brief || !service.isDeleted()) {
									coveragedVector.add(service);
								}
							}
						}
						if (brief && !coveragedVector.isEmpty()) {
							KeyBag keyBag = new KeyBag();
							KeyBag deletedKeyBag = new KeyBag();
							deletedKeyBag.setDeleted(true);
							for (int j = 0; j < coveragedVector.size(); j++) {
								BusinessService service = (BusinessService)coveragedVector.get(j);
								if (service.isDeleted()) {
									deletedKeyBag.addServiceKey(service.getServiceKey());
								}
								else {
									keyBag.addServiceKey(service.getServiceKey());
								}
							}

							if (keyBag.getServiceKeyVector() != null && !keyBag.getServiceKeyVector().isEmpty()) {
								keyBagVector.add(keyBag);
							}
							if (deletedKeyBag.getServiceKeyVector() != null && !deletedKeyBag.getServiceKeyVector().isEmpty()) {
								keyBagVector.add(deletedKeyBag);
							}
						}
						else if (!coveragedVector.isEmpty()) {
							serviceDetail.setGeneric("3.0");
							serviceDetail.setBusinessServiceVector(coveragedVector);
							resultsList = (RegistryObject)serviceDetail;
						}
					}
				}
				else if (inquiry instanceof GetBindingDetail) {
					// Same filtering as the find_binding branch, but without paging.
					GetBindingDetail _inquiry = (GetBindingDetail)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					BindingDetail bindingDetail = (BindingDetail)this.executeInquiry(_inquiry);
					Vector bindingTemplateVector = bindingDetail.getBindingTemplateVector();
					if (bindingTemplateVector != null && !bindingTemplateVector.isEmpty()) {
						Vector coveragedVector = new Vector();
						for (int j = 0; j < bindingTemplateVector.size(); j++) {
							BindingTemplate bindingTemplate = (BindingTemplate)bindingTemplateVector.get(j);
							Date lastUpdate = bindingTemplate.getLastUpdate().getTime();
							if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
								if (brief || !bindingTemplate.isDeleted()) {
									coveragedVector.add(bindingTemplate);
								}
							}
						}
						if (brief && !coveragedVector.isEmpty()) {
							KeyBag keyBag = new KeyBag();
							KeyBag deletedKeyBag = new KeyBag();
							deletedKeyBag.setDeleted(true);
							for (int j = 0; j < coveragedVector.size(); j++) {
								BindingTemplate bindingTemplate = (BindingTemplate)coveragedVector.get(j);
								if (bindingTemplate.isDeleted()) {
									deletedKeyBag.addBindingKey(bindingTemplate.getBindingKey());
								}
								else {
									keyBag.addBindingKey(bindingTemplate.getBindingKey());
								}
							}

							if (keyBag.getBindingKeyVector() != null && !keyBag.getBindingKeyVector().isEmpty()) {
								keyBagVector.add(keyBag);
							}
							if (deletedKeyBag.getBindingKeyVector() != null && !deletedKeyBag.getBindingKeyVector().isEmpty()) {
								keyBagVector.add(deletedKeyBag);
							}
						}
						else if (!coveragedVector.isEmpty()) {
							bindingDetail.setGeneric("3.0");
							bindingDetail.setBindingTemplateVector(coveragedVector);
							resultsList = (RegistryObject)bindingDetail;
						}
					}
				}
				else if (inquiry instanceof GetTModelDetail) {
					GetTModelDetail _inquiry = (GetTModelDetail)inquiry;
					_inquiry.setGeneric("3.0");
					_inquiry.setInfoSelection(InfoSelection.ALL);

					TModelDetail tModelDetail = (TModelDetail)this.executeInquiry(_inquiry);
					Vector tModelVector = tModelDetail.getTModelVector();
					if (tModelVector != null && !tModelVector.isEmpty()) {
						Vector coveragedVector = new Vector();
						for (int j = 0; j < tModelVector.size(); j++) {
							TModel tModel = (TModel)tModelVector.get(j);
							Date lastUpdate = tModel.getLastUpdate().getTime();
							// Unlike the other branches, deleted tModels are not dropped here. In
							// non-brief mode they stay in the returned tModelDetail, and in brief
							// mode they still go to the deleted bag.
							if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
								coveragedVector.add(tModel);
							}
						}
						if (brief && !coveragedVector.isEmpty()) {
							KeyBag keyBag = new KeyBag();
							KeyBag deletedKeyBag = new KeyBag();
							deletedKeyBag.setDeleted(true);
							for (int j = 0; j < coveragedVector.size(); j++) {
								TModel tModel = (TModel)coveragedVector.get(j);
								if (tModel.isDeleted()) {
									deletedKeyBag.addTModelKey(tModel.getTModelKey());
								}
								else {
									keyBag.addTModelKey(tModel.getTModelKey());
								}
							}

							if (keyBag.getTModelKeyVector() != null && !keyBag.getTModelKeyVector().isEmpty()) {
								keyBagVector.add(keyBag);
							}
							if (deletedKeyBag.getTModelKeyVector() != null && !deletedKeyBag.getTModelKeyVector().isEmpty()) {
								keyBagVector.add(deletedKeyBag);
							}
						}
						else if (!coveragedVector.isEmpty()) {
							tModelDetail.setGeneric("3.0");
							tModelDetail.setTModelVector(coveragedVector);
							resultsList = (RegistryObject)tModelDetail;
						}
					}
				}
				else if (inquiry instanceof GetAssertionStatusReport) {
					// An assertion status report gives output only in non-brief mode. A brief
					// subscription with this filter gets neither key bags nor a result list.
					if (!brief) {
						GetAssertionStatusReport _inquiry = (GetAssertionStatusReport)inquiry;
						_inquiry.setGeneric("3.0");
						_inquiry.setInfoSelection(InfoSelection.ALL);
						// The report belongs to a publisher, so the caller's credential is set on
						// the stored request before it runs.
						_inquiry.setAuthInfo(authInfo);

						AssertionStatusReport assertionStatusReport = (AssertionStatusReport)this.executeInquiry(_inquiry);
						Vector assertionStatusItemVector = assertionStatusReport.getAssertionStatusItemVector();
						if (assertionStatusItemVector != null && !assertionStatusItemVector.isEmpty()) {
							Vector coveragedVector = new Vector();
							for (int j = 0; j < assertionStatusItemVector.size(); j++) {
								AssertionStatusItem assertionStatusItem = (AssertionStatusItem)assertionStatusItemVector.get(j);
								Date lastUpdate = assertionStatusItem.getLastUpdate().getTime();
								// No deleted check applies here; every item whose last update is
								// in the period is kept.
								if (this.isCoveragedDate(coveragePeriod, lastUpdate)) {
									coveragedVector.add(assertionStatusItem);
								}
							}
							if (!coveragedVector.isEmpty()) {
								assertionStatusReport.setGeneric("3.0");
								assertionStatusReport.setAssertionStatusItemVector(coveragedVector);
								resultsList = (RegistryObject)assertionStatusReport;
							}
						}
					}
				}
			}

			// Prepare the response message to send back.
			SubscriptionResultsList subscriptionResultsList = new SubscriptionResultsList();
			// A token is emitted only when a paged branch saw truncation and the sum came out
			// positive.
			if (chunks > 0) {
				subscriptionResultsList.setChunkToken(Integer.toString(chunks));
			}
			// The requested period is echoed back as given, including any null bounds.
			subscriptionResultsList.setCoveragePeriod(coveragePeriod);
			subscriptionResultsList.setSubscription(subscription);
			// In non-brief mode the result list is set even when it is null. In brief mode the
			// bags are attached only when there is at least one, so an empty period yields
			// neither.
			if (!brief) {
				subscriptionResultsList.setResultList(resultsList);
			}
			else if (keyBagVector != null && !keyBagVector.isEmpty()) {
				subscriptionResultsList.setKeyBagVector(keyBagVector);
			}

			// The response always carries the subscription as fetched, with its filter and brief
			// setting.
			return subscriptionResultsList;
		}
		catch(InvalidKeyPassedException ex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			throw ex;
		}
		catch(InvalidValueException ex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			throw ex;
		}
		catch(UnsupportedException ex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			throw ex;
		}
		catch(UserMismatchException ex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			throw ex;
		}
		catch(InvalidTimeException ex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			throw ex;
		}
		catch(RegistryException regex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, this.getClass().getName(), regex);
			}

			throw regex;
		}
		catch(Exception ex) {
			try {
				dataStore.rollback();
			}
			catch (Exception e) {}

			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, this.getClass().getName(), ex);
			}

			// The original exception is kept as the cause of the wrapper.
			throw new RegistryException(ex);
		}
		finally {
			// Runs after whatever commit or rollback happened above, on both return and throw.
			if (dataStore != null)
				dataStore.release();
		}
	}

	/**
	 * Executes the given inquiry message.
	 *
	 * @param   inquiry     the inquiry message.
	 * @exception   RegistryException
	 */
	private RegistryObject executeInquiry(RegistryObject inquiry) throws RegistryException {
		// Checked on each call; a null or unavailable engine raises BusyException instead of
		// running the inquiry.
		if (registry != null && registry.isAvailable()) {
			return registry.execute(inquiry);
		}
		else {
			throw new BusyException("The Registry is currently unavailable.");
		}
	}

	/**
	 * Tests if the comparable date falls within the coverage period.
	 *
	 * @param   coveragePeriod  the coverage period.
	 * @param   comparableDate  the date to be tested.
	 * @return  true if the comparable date falls within the coverage period.
	 */
	private boolean isCoveragedDate(CoveragePeriod coveragePeriod, Date comparableDate) {
		// Only a start strictly after, or an end strictly before, rejects the date. Example: with
		// start 10:00 and end 12:00, updates at 10:00 and 12:00 pass, while 09:59 and 12:01 fail.
		// coveragePeriod itself must not be null, since its getters are called unconditionally.
		Date startPoint = coveragePeriod.getStartPoint();
		if (startPoint != null && startPoint.after(comparableDate)) {
			return false;
		}
		Date endPoint = coveragePeriod.getEndPoint();
		if (endPoint != null && endPoint.before(comparableDate)) {
			return false;
		}
		// Reached when no set bound rejects the date, which includes the case where both bounds
		// are null.
		return true;
	}
}
