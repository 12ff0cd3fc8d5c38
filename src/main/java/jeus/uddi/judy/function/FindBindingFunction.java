/*
 * Answers a UDDI find_binding inquiry. It checks the request against the rules for its generic
 * version, "2.0" or "3.0", fills in default find qualifiers, and can turn a nested find_tModel
 * into extra tModel keys. It then asks the data store for matching binding keys and fetches one
 * page of binding templates into a BindingDetail. All work runs inside one data store transaction:
 * it is begun first, committed before a normal result is built, rolled back on any exception and
 * released in the finally block. Keyed references, qualifier flags and the tModel bag taken from
 * the request are changed in place.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindBinding;
import com.renmeno.juddi.datatype.request.FindQualifier;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindTModel;
import com.renmeno.juddi.datatype.response.BindingDetail;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.response.TModelInfos;
import com.renmeno.juddi.datatype.response.TModelList;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.error.InvalidCombinationException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class FindBindingFunction extends AbstractFunction {

	/**
	 * One logger is shared by all instances; it records the find_tModel expansion and the errors
	 * caught in execute.
	 */
	private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.function");

	public FindBindingFunction(RegistryEngine engine) {
		super(engine);
	}

	/**
	 * The cast and the data store lookup sit outside the try block. So a request that is not a
	 * FindBinding fails with a ClassCastException that is neither wrapped nor logged, and no
	 * transaction has started at that point.
	 */
	@Override
	public RegistryObject execute(RegistryObject req) throws RegistryException {
		FindBinding request = (FindBinding) req;
		String generic = request.getGeneric();
		AuthInfo authInfo = request.getAuthInfo();
		String serviceKey = request.getServiceKey();
		CategoryBag categoryBag = request.getCategoryBag();
		TModelBag tModelBag = request.getTModelBag();
		FindQualifiers qualifiers = request.getFindQualifiers();
		int maxRows = request.getMaxRows();
		FindTModel findTModel = request.getFindTModel();
		String infoSelection = request.getInfoSelection();
		// A request without an infoSelection searches and fetches with InfoSelection.VISIBLE.
		if (infoSelection == null) {
			infoSelection = InfoSelection.VISIBLE;
		}
		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
		
			// check authentication if it is required
			if ("3.0".equals(generic)) {
				// Authentication is checked only for version 3 requests, and only when this
				// property equals "true", ignoring case. getPublisher is called only for the check
				// it performs; its result is discarded.
				boolean required = Config.getStringProperty("uddi.inquiry.authInfo.required", "false").equalsIgnoreCase("true");
				if (required) {
					getPublisher(authInfo, dataStore);
				}
			}
		
			// if serviceKey, categoryBag, tModelBag and findTModel are all unspecified, return an empty result.
			if ((serviceKey == null || serviceKey.length() == 0)
					&& (categoryBag == null || (categoryBag.size() == 0 && (categoryBag.getKeyedReferenceGroupVector() == null || categoryBag.getKeyedReferenceGroupVector().size() == 0)))
					&& (tModelBag == null || tModelBag.size() == 0) && findTModel == null) {
				// A category bag counts as empty only when it has no keyed references and no keyed
				// reference groups. Because this test runs before the version 2 serviceKey check,
				// a version 2 request with no criteria at all gets this empty detail instead of an
				// InvalidKeyPassedException.
				BindingDetail detail = new BindingDetail();
				detail.setGeneric(generic);
				detail.setOperator(Config.getOperator());
				detail.setBindingTemplateVector(null);
				detail.setTruncated(false);
				return detail;
			}
		
			// set tModelKey if keyedRef has no tModelKey
			if (categoryBag != null) {
				// Each plain keyed reference with a null or blank tModelKey is given the general
				// keywords tModel key before the search. References inside keyed reference groups
				// are not visited here.
				Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
				if (keyedRefVector != null) {
					int vectorSize = keyedRefVector.size();
					if (vectorSize > 0) {
						KeyedReference keyedRef;
						String key;
						for (int i = 0; i < vectorSize; i++) {
							keyedRef = (KeyedReference) keyedRefVector.elementAt(i);
							key = keyedRef.getTModelKey();
							if (key == null || key.trim().length() == 0) {
								keyedRef.setTModelKey("uddi:uddi.org:categorization:general_keywords");
							}
						}
					}
				}
			}
		
			// serviceKey is required in uddi v2
			if ("2.0".equals(generic)) {
				// Version 2 requires a serviceKey. This check is only reached when at least one
				// other criterion was supplied.
				if (serviceKey == null || serviceKey.length() == 0) {
					throw new InvalidKeyPassedException("find_binding: serviceKey=" + serviceKey);
				}
			}
		
			// check findQualifiers
			if (qualifiers != null) {
				Vector qVector = qualifiers.getFindQualifierVector();
				if (qVector != null && qVector.size() > 0) {
					FindQualifier qualifier;
					String qValue;
					for (int i = 0; i < qVector.size(); i++) {
						qualifier = (FindQualifier) qVector.elementAt(i);
						qValue = qualifier.getValue();
						if ("2.0".equals(generic)) {
							// Version 2 names must match exactly, case included. Version 3 names,
							// in the other branch, are compared ignoring case. Any generic value
							// other than "2.0" uses the version 3 list.
							if (!qValue.equals("exactNameMatch")
									&& !qValue.equals("caseSensitiveMatch")
									&& !qValue.equals("orAllKeys")
									&& !qValue.equals("orLikeKeys")
									&& !qValue.equals("andAllKeys")
									&& !qValue.equals("sortByNameAsc")
									&& !qValue.equals("sortByNameDesc")
									&& !qValue.equals("sortByDateAsc")
									&& !qValue.equals("sortByDateDesc")
									&& !qValue.equals("serviceSubset")
									&& !qValue.equals("combineCategoryBags")) {
								throw new UnsupportedException("find_binding: findQualifier=" + qValue);
							}
						} else {
							if (!qValue.equalsIgnoreCase("andAllKeys")
									&& !qValue.equalsIgnoreCase("approximateMatch")
									&& !qValue.equalsIgnoreCase("caseInsensitiveMatch")
									&& !qValue.equalsIgnoreCase("caseSensitiveMatch")
									&& !qValue.equalsIgnoreCase("diacriticInsensitiveMatch")
									&& !qValue.equalsIgnoreCase("diacriticSensitiveMatch")
									&& !qValue.equalsIgnoreCase("exactMatch")
									&& !qValue.equalsIgnoreCase("signaturePresent")
									&& !qValue.equalsIgnoreCase("orAllKeys")
									&& !qValue.equalsIgnoreCase("orLikeKeys")
									&& !qValue.equalsIgnoreCase("sortByDateAsc")
									&& !qValue.equalsIgnoreCase("sortByDateDesc")) {
								throw new UnsupportedException("find_binding: findQualifier=" + qValue);
							}
						}
					}
					// The combination checks read the boolean flag fields of FindQualifiers, not
					// the value vector walked above.
					if ("3.0".equals(generic)) { // check invalid combination
						if (qualifiers.andAllKeys && qualifiers.orAllKeys
								|| qualifiers.orAllKeys && qualifiers.orLikeKeys
								|| qualifiers.orLikeKeys && qualifiers.andAllKeys) {
							throw new InvalidCombinationException("find_binding: andAllKeys, orAllKeys and orLikeKeys are mutually exclusive");
						}
						if (qualifiers.sortByNameAsc && qualifiers.sortByNameDesc) {
							throw new InvalidCombinationException("find_binding: sortByNameAsc and sortByNameDesc are mutually exclusive");
						}
						if (qualifiers.sortByDateAsc && qualifiers.sortByDateDesc) {
							throw new InvalidCombinationException("find_binding: sortByDateAsc and sortByDateDesc are mutually exclusive");
						}
						if (qualifiers.combineCategoryBags && qualifiers.serviceSubset
								|| qualifiers.serviceSubset && qualifiers.bindingSubset
								|| qualifiers.bindingSubset && qualifiers.combineCategoryBags) {
							throw new InvalidCombinationException("find_binding: combineCategoryBags, serviceSubset and bindingSubset are mutually exclusive");
						}
						if (qualifiers.exactMatch && qualifiers.approximateMatch) {
							throw new InvalidCombinationException("find_binding: exactMatch and approximateMatch are mutually exclusive");
						}
						if (qualifiers.exactMatch && qualifiers.caseInsensitiveMatch) {
							throw new InvalidCombinationException("find_binding: exactMatch and caseInsensitiveMatch are mutually exclusive");
						}
						if (qualifiers.binarySort && qualifiers.uts10) {
							throw new InvalidCombinationException("find_binding: binarySort and UTS-10 are mutually exclusive");
						}
						if (qualifiers.diacriticSensitiveMatch && qualifiers.diacriticInsensitiveMatch) {
							throw new InvalidCombinationException("find_binding: diacriticSensitiveMatch and diacriticInsensitiveMatch are mutually exclusive");
						}
						if (qualifiers.exactMatch && qualifiers.diacriticInsensitiveMatch) {
							throw new InvalidCombinationException("find_binding: exactMatch and diacriticInsensitiveMatch are mutually exclusive");
						}
						if (qualifiers.caseSensitiveSort && qualifiers.caseInsensitiveSort) {
							throw new InvalidCombinationException("find_binding: caseSensitiveSort and caseInsensitiveSort are mutually exclusive");
						}
						if (qualifiers.caseSensitiveMatch && qualifiers.caseInsensitiveMatch) {
							throw new InvalidCombinationException("find_binding: caseSensitiveMatch and caseInsensitiveMatch are mutually exclusive");
						}
					}
				}
			}
		
			// make findQualifiers default value according to generic
			if ("3.0".equals(generic)) {
				// With no qualifiers, version 3 defaults to exactMatch and caseSensitiveMatch.
				// When qualifiers are given, each default is added unless its opposite was asked
				// for. For example, a request with only approximateMatch ends up with
				// approximateMatch and caseSensitiveMatch both set.
				if (qualifiers == null) qualifiers = new FindQualifiers();
				if (qualifiers.getFindQualifierVector() == null
						|| qualifiers.getFindQualifierVector().isEmpty()) {
					qualifiers.exactMatch = true;
					qualifiers.caseSensitiveMatch = true;
				} else {
					if (!qualifiers.approximateMatch) { qualifiers.exactMatch = true; }
					if (!qualifiers.caseInsensitiveMatch) { qualifiers.caseSensitiveMatch = true; }
				}
			} else {
				// For any generic value other than "3.0", defaults are applied only when the
				// request carried qualifiers: caseInsensitiveMatch unless caseSensitiveMatch is
				// set, and approximateMatch unless exactNameMatch is set.
				if (qualifiers != null) {
					if (!qualifiers.caseSensitiveMatch) { qualifiers.caseInsensitiveMatch = true; }
					if (!qualifiers.exactNameMatch) { qualifiers.approximateMatch = true; }
				}
			}
		
			// if findTModel is specified, find interested tModel keys and add them to tModelBag
			TModelList tModelList;
			TModelInfos tModelInfos;
			if (findTModel != null) {
				// The nested find_tModel is run through the registry engine. Each tModelKey it
				// returns is appended to the request's tModel bag, or to a new bag when the
				// request had none, so those keys join any keys that were already listed.
				tModelList = (TModelList) getRegistry().execute(findTModel);
				tModelInfos = tModelList.getTModelInfos();
				if (tModelInfos != null) {
					Vector tModelInfoVector = tModelInfos.getTModelInfoVector();
					if (tModelInfoVector != null && !tModelInfoVector.isEmpty()) {
						if (tModelBag == null) { tModelBag = new TModelBag(); }
						TModelInfo tModelInfo;
						for (int i = 0; i < tModelInfoVector.size(); i++) {
							tModelInfo = (TModelInfo) tModelInfoVector.elementAt(i);
							tModelBag.addTModelKey(tModelInfo.getTModelKey());
						}
						if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
							logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, getClass().getName()
									+ ": FindTModel -> tModelBag.size()=" + tModelBag.size());
						}
					}
				}
				// If the nested search added no keys and the request had none of its own, an empty
				// detail is returned. This detail has no generic or operator set, unlike the other
				// results.
				if (tModelBag == null || tModelBag.size() == 0) {
					BindingDetail detail = new BindingDetail();
					detail.setTruncated(false);
					return detail;
				}
			}
		
			boolean truncatedResults = false;
			Vector bindingVector = null;
		
			// find result binding key vector.
			Vector keyVector = dataStore.findBinding(serviceKey, categoryBag, tModelBag, qualifiers, infoSelection);
		
			if (keyVector != null && keyVector.size() > 0) {
				// listHead is 1-based, so it is turned into a 0-based offset; values of 0 and 1
				// both start at index 0. For example, with 10 keys, listHead 3 and maxRows 5: the
				// offset is 2, and 5 < 8, so rowCount becomes 5, truncated is true and indices 2
				// to 6 are fetched. If listHead is past the end, rowCount is negative, nothing is
				// fetched and truncated stays false.
				int listHead = request.getListHead();
				if (listHead > 0) listHead--;
				int rowCount = keyVector.size();
				if (maxRows > 0 && maxRows < rowCount - listHead) {
					rowCount = Math.min(rowCount - listHead, maxRows);
					truncatedResults = true;
				} else {
					rowCount = rowCount - listHead;
				}
		
				if (rowCount > 0) {
					BindingTemplate bindingTemplate;
					String bindingKey;
					bindingVector = new Vector(rowCount);
					for (int i = listHead; i < (rowCount + listHead); i++) {
						bindingKey = (String) keyVector.elementAt(i);
						bindingTemplate = dataStore.fetchBinding(bindingKey, infoSelection);
						// Keys whose template cannot be fetched are skipped. So a page can hold
						// fewer templates than rowCount, while truncated still reflects the key
						// count.
						if (bindingTemplate != null) { bindingVector.add(bindingTemplate); }
					}
				}
			}
		
			// The commit comes before the response is built. The early returns above skip the
			// commit but still reach the release in finally.
			dataStore.commit();
		
			BindingDetail detail = new BindingDetail();
			// An empty page leaves the template vector unset rather than setting an empty vector.
			if (bindingVector != null && !bindingVector.isEmpty()) {
				detail.setBindingTemplateVector(bindingVector);
			}
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			detail.setTruncated(truncatedResults);
			return detail;
		} catch (InvalidKeyPassedException keyex) {
			try {
				// A failure during rollback is swallowed so that the original exception is the one
				// the caller sees.
				dataStore.rollback();
			} catch (Exception ex2) {
			}
			throw keyex;
		} catch (UnsupportedException suppex) {
			try {
				dataStore.rollback();
			} catch (Exception ex2) {
			}
			throw suppex;
		} catch (RegistryException regex) {
			try {
				dataStore.rollback();
			} catch (Exception ex2) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) { logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, getClass().getName(), regex); }
			throw regex;
		} catch (Exception ex) {
			try {
				dataStore.rollback();
			} catch (Exception ex2) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) { logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, getClass().getName(), ex); }
			throw new RegistryException(ex);
		} finally {
			// The release runs on every exit from the try block, including the early empty-result
			// returns.
			if (dataStore != null) dataStore.release();
		}
	}
}
