/*
 * Runs a find_business search inside one data-store transaction. It checks inquiry auth, returns
 * an empty list when the request gives no criteria, checks names and find qualifiers, and then
 * runs any nested find_tModel and find_relatedBusinesses through the registry engine before the
 * data-store query. The nested calls feed tModel keys into the tModelBag and business keys into a
 * key filter, and either one finding nothing returns an empty list early. The matched keys are
 * paged by listHead and maxRows, and each one is fetched as a BusinessInfo. Every successful exit
 * commits, and any exception goes through fail before the store is released.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.FindBusiness;
import com.renmeno.juddi.datatype.request.FindQualifier;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindRelatedBusinesses;
import com.renmeno.juddi.datatype.request.FindTModel;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.BusinessInfos;
import com.renmeno.juddi.datatype.response.BusinessList;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfo;
import com.renmeno.juddi.datatype.response.RelatedBusinessesList;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.response.TModelList;
import com.renmeno.juddi.error.NameTooLongException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.TooManyOptionsException;
import com.renmeno.juddi.error.UnsupportedException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.error.InvalidCombinationException;

/**
 * find_business (inquiry API): one page of the business infos matching the request. A nested
 * find_tModel adds its tModels to the tModelBag; a nested find_relatedBusinesses limits the
 * search to the businesses it finds.
 */
public class FindBusinessFunction extends RegistryFunction {

	/**
	 * Qualifier names accepted for a 2.0 request; the incoming value is looked up as written, so
	 * case matters.
	 */
	private static final List<String> QUALIFIERS2 = Arrays.asList("exactNameMatch", "caseSensitiveMatch",
			"orAllKeys", "orLikeKeys", "andAllKeys", "sortByNameAsc", "sortByNameDesc", "sortByDateAsc",
			"sortByDateDesc", "serviceSubset", "combineCategoryBags");

	/**
	 * Qualifier names accepted for any request that is not 2.0. They are all lower case because
	 * the incoming value is lowercased before the lookup, so "exactMatch" and "EXACTMATCH" both
	 * pass.
	 */
	private static final List<String> QUALIFIERS3 = Arrays.asList("andallkeys", "approximatematch", "binarysort",
			"caseinsensitivesort", "caseinsensitivematch", "casesensitivesort", "casesensitivematch",
			"combinecategorybags", "diacriticinsensitivematch", "diacriticsensitivematch", "exactmatch",
			"signaturepresent", "orallkeys", "orlikekeys", "servicesubset", "sortbynameasc", "sortbynamedesc",
			"sortbydateasc", "sortbydatedesc", "suppressprojectedservices", "uts-10");

	public FindBusinessFunction(RegistryEngine registry) {
		// false makes execute run the search without taking the registry lock.
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		FindBusiness request = (FindBusiness) regObject;
		String generic = request.getGeneric();
		Vector nameVector = request.getNameVector();
		DiscoveryURLs discoveryURLs = request.getDiscoveryURLs();
		IdentifierBag identifierBag = request.getIdentifierBag();
		CategoryBag categoryBag = request.getCategoryBag();
		TModelBag tModelBag = request.getTModelBag();
		FindQualifiers qualifiers = request.getFindQualifiers();
		FindTModel findTModel = request.getFindTModel();
		FindRelatedBusinesses findRelated = request.getFindRelatedBusinesses();
		int maxRows = request.getMaxRows();
		String infoSelection = request.getInfoSelection();
		// The default selection is used both for the key search and for each info fetch below.
		if (infoSelection == null) {
			infoSelection = InfoSelection.VISIBLE;
		}

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			// Only a 3.0 request, and only with the inquiry-auth property set to true, has its
			// authInfo checked; otherwise authInfo is ignored.
			checkInquiryAuth(generic, request.getAuthInfo(), dataStore);

			// nothing to search on gives an empty list
			if ((nameVector == null || nameVector.isEmpty())
					&& (discoveryURLs == null || discoveryURLs.size() == 0)
					&& (identifierBag == null || identifierBag.size() == 0)
					&& (categoryBag == null || categoryBag.size() == 0 && (categoryBag.getKeyedReferenceGroupVector() == null
							|| categoryBag.getKeyedReferenceGroupVector().isEmpty()))
					&& (tModelBag == null || tModelBag.size() == 0) && findTModel == null && findRelated == null) {
				// Commits before the early return so the open transaction is closed; the finally
				// block only releases the store.
				dataStore.commit();
				return list(generic, null, false);
			}

			// Changes the request's category bag in place, filling blank tModelKeys before the
			// data store sees them.
			defaultKeywords(categoryBag);

			if (nameVector != null) {
				// The name count and each name's length are checked against configured limits
				// before any lookup. For example, with a limit of 5, a sixth name fails the call
				// with TooManyOptionsException.
				int maxNames = Config.getMaxNameElementsAllowed();
				if (nameVector.size() > maxNames) {
					throw new TooManyOptionsException("find_business: names=" + nameVector.size() + ", maxNames=" + maxNames);
				}
				int maxNameLength = Config.getMaxNameLengthAllowed();
				for (int i = 0; i < nameVector.size(); i++) {
					String name = ((Name) nameVector.elementAt(i)).getValue();
					// A null name value is skipped rather than rejected.
					if (name != null && name.length() > maxNameLength) {
						throw new NameTooLongException("find_business: name=" + name + ", length=" + name.length()
								+ ", maxNameLength=" + maxNameLength);
					}
				}
			}

			// Uses the qualifiers returned by checkQualifiers. For 3.0 this is a non-null object
			// carrying the exact and case-sensitive defaults even when none were sent.
			qualifiers = checkQualifiers(generic, qualifiers);

			if (findTModel != null) {
				// Runs as a separate find_tModel call through the registry engine. Its keys are
				// added to the request's tModelBag, which is created only when at least one key
				// comes back.
				TModelList tModelList = (TModelList) getRegistry().execute(findTModel);
				if (tModelList.getTModelInfos() != null && tModelList.getTModelInfos().getTModelInfoVector() != null) {
					Vector tModelInfoVector = tModelList.getTModelInfos().getTModelInfoVector();
					for (int i = 0; i < tModelInfoVector.size(); i++) {
						if (tModelBag == null) {
							tModelBag = new TModelBag();
						}
						tModelBag.addTModelKey(((TModelInfo) tModelInfoVector.elementAt(i)).getTModelKey());
					}
				}
				// no tModel found means no business can match
				if (tModelBag == null || tModelBag.size() == 0) {
					dataStore.commit();
					return list(generic, null, false);
				}
			}

			// Stays null when there is no nested related-business search, which the data store
			// receives as no key filter. An empty vector is never passed on, because that case
			// returns early below.
			Vector relatedKeys = null;
			if (findRelated != null) {
				relatedKeys = new Vector();
				RelatedBusinessesList related = (RelatedBusinessesList) getRegistry().execute(findRelated);
				if (related.getRelatedBusinessInfos() != null
						&& related.getRelatedBusinessInfos().getRelatedBusinessInfoVector() != null) {
					Vector infoVector = related.getRelatedBusinessInfos().getRelatedBusinessInfoVector();
					for (int i = 0; i < infoVector.size(); i++) {
						relatedKeys.add(((RelatedBusinessInfo) infoVector.elementAt(i)).getBusinessKey());
					}
				}
				// If the nested find_relatedBusinesses finds nothing, no business can pass the
				// filter, so the empty list is returned without a query.
				if (relatedKeys.isEmpty()) {
					dataStore.commit();
					return list(generic, null, false);
				}
			}

			Vector infoVector = null;
			boolean truncated = false;
			// The data store returns the full ordered key list; paging is applied here, not in the
			// query.
			Vector keyVector = dataStore.findBusiness(nameVector, discoveryURLs, identifierBag, categoryBag,
					tModelBag, qualifiers, relatedKeys, infoSelection);
			if (keyVector != null && keyVector.size() > 0) {
				// listHead is 1-based
				int listHead = request.getListHead();
				// Turns the 1-based listHead into a 0-based offset; 0 or below starts at the first
				// key. For example, with 10 keys, listHead 3 and maxRows 4, the offset is 2 and
				// rowCount goes from 8 down to 4, so truncated is set and keys 2 to 5 are fetched.
				if (listHead > 0) {
					listHead--;
				}
				int rowCount = keyVector.size() - listHead;
				if (maxRows > 0 && maxRows < rowCount) {
					rowCount = maxRows;
					truncated = true;
				}
				// When listHead is past the end, rowCount is zero or negative, infoVector stays
				// null and the answer holds no infos.
				if (rowCount > 0) {
					infoVector = new Vector(rowCount);
					for (int i = listHead; i < rowCount + listHead; i++) {
						BusinessInfo info = dataStore.fetchBusinessInfo((String) keyVector.elementAt(i), infoSelection);
						// A key whose info cannot be fetched under the selection is dropped, so a
						// page may hold fewer than rowCount entries.
						if (info != null) {
							infoVector.add(info);
						}
					}
				}
			}
			dataStore.commit();
			return list(generic, infoVector, truncated);
		} catch (Exception ex) {
			// fail rolls back and returns the exception to throw. A RegistryException passes
			// through unchanged; any other exception is wrapped.
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}

	/**
	 * Builds the answer from an infoVector that may be null. For 3.0 the businessInfos element is
	 * added only when there is at least one info; other versions always get one, possibly holding
	 * a null vector.
	 */
	private static BusinessList list(String generic, Vector infoVector, boolean truncated) {
		BusinessList list = new BusinessList();
		list.setGeneric(generic);
		list.setOperator(Config.getOperator());
		list.setTruncated(truncated);
		// a 3.0 list leaves out an empty businessInfos
		if (!"3.0".equals(generic) || (infoVector != null && !infoVector.isEmpty())) {
			BusinessInfos infos = new BusinessInfos();
			infos.setBusinessInfoVector(infoVector);
			list.setBusinessInfos(infos);
		}
		return list;
	}

	/** Checks the qualifiers and sets the default matching rules of each version. */
	private static FindQualifiers checkQualifiers(String generic, FindQualifiers qualifiers) throws RegistryException {
		// An empty qualifier list counts the same as none, so it gets the same defaults below.
		boolean given = qualifiers != null && qualifiers.getFindQualifierVector() != null
				&& !qualifiers.getFindQualifierVector().isEmpty();
		if (given) {
			Vector qVector = qualifiers.getFindQualifierVector();
			for (int i = 0; i < qVector.size(); i++) {
				String qValue = ((FindQualifier) qVector.elementAt(i)).getValue();
				// 2.0 looks up the raw value, so a null or wrongly cased name is unsupported
				// there. Every other version uses the lowercased list.
				if ("2.0".equals(generic) ? !QUALIFIERS2.contains(qValue)
						: (qValue == null || !QUALIFIERS3.contains(qValue.toLowerCase()))) {
					throw new UnsupportedException("find_business: findQualifier=" + qValue);
				}
			}
			// For 3.0, paired qualifiers that conflict are rejected. At most one of andAllKeys,
			// orAllKeys and orLikeKeys may be set; for example, andAllKeys plus orLikeKeys sums to
			// 2 and fails.
			if ("3.0".equals(generic)
					&& ((qualifiers.andAllKeys ? 1 : 0) + (qualifiers.orAllKeys ? 1 : 0) + (qualifiers.orLikeKeys ? 1 : 0) > 1
					|| (qualifiers.sortByNameAsc && qualifiers.sortByNameDesc)
					|| (qualifiers.sortByDateAsc && qualifiers.sortByDateDesc)
					|| (qualifiers.combineCategoryBags && qualifiers.serviceSubset)
					|| (qualifiers.exactMatch && (qualifiers.approximateMatch || qualifiers.caseInsensitiveMatch
							|| qualifiers.diacriticInsensitiveMatch))
					|| (qualifiers.binarySort && qualifiers.uts10)
					|| (qualifiers.diacriticSensitiveMatch && qualifiers.diacriticInsensitiveMatch)
					|| (qualifiers.caseSensitiveSort && qualifiers.caseInsensitiveSort)
					|| (qualifiers.caseSensitiveMatch && qualifiers.caseInsensitiveMatch))) {
				throw new InvalidCombinationException("find_business: mutually exclusive findQualifiers");
			}
		}
		// Defaults are set after the conflict check, so they are never counted as conflicts
		// themselves.
		if ("3.0".equals(generic)) {
			if (qualifiers == null) {
				qualifiers = new FindQualifiers();
			}
			// exact and case-sensitive unless asked otherwise
			if (!given || !qualifiers.approximateMatch) {
				// For example, a 3.0 request that sends only sortByNameAsc ends with exactMatch
				// and caseSensitiveMatch both switched on.
				qualifiers.exactMatch = true;
			}
			if (!given || !qualifiers.caseInsensitiveMatch) {
				qualifiers.caseSensitiveMatch = true;
			}
		} else if (qualifiers != null) {
			// 2.0 matches approximately and ignores case unless asked otherwise
			if (!qualifiers.caseSensitiveMatch) {
				// A null 2.0 qualifier object stays null and gets none of these defaults.
				qualifiers.caseInsensitiveMatch = true;
			}
			if (!qualifiers.exactNameMatch) {
				qualifiers.approximateMatch = true;
			}
		}
		return qualifiers;
	}
}
