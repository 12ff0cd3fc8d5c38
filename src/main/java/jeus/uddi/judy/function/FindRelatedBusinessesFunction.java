/*
 * Answers a find_relatedBusinesses inquiry by checking the request's find qualifiers, filling in
 * default match qualifiers, asking the datastore for related business infos and paging them into a
 * RelatedBusinessesList. The whole lookup runs inside one datastore transaction, begun before the
 * optional auth check and committed after the infos are built. Version 3.0 requests get the auth
 * check, the qualifier combination checks and their own defaults, while other versions take
 * different defaults. Any failure rolls back, is logged and reaches the caller as a
 * RegistryException, and the finally block releases the datastore.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindQualifier;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindRelatedBusinesses;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfos;
import com.renmeno.juddi.datatype.response.RelatedBusinessesList;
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

public class FindRelatedBusinessesFunction extends AbstractFunction {
	private static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.uddi.function"); // $NON-NLS-1$

	public FindRelatedBusinessesFunction(RegistryEngine registry) {
		super(registry);
	}

	public RegistryObject execute(RegistryObject regObject)
			throws RegistryException {

		// The cast runs before the try block, so a request of another type throws
		// ClassCastException without rollback, logging or wrapping.
		FindRelatedBusinesses request = (FindRelatedBusinesses) regObject;

		String businessKey = request.getBusinessKey();
		String generic = request.getGeneric();
		AuthInfo authInfo = request.getAuthInfo();

		String fromKey = request.getFromKey();
		String toKey = request.getToKey();
		KeyedReference keyedRef = request.getKeyedReference();
		FindQualifiers qualifiers = request.getFindQualifiers();
		int maxRows = request.getMaxRows();
		String infoSelection = request.getInfoSelection();
		int listHead;

		// A missing infoSelection defaults to InfoSelection.VISIBLE before it is passed to the
		// datastore query.
		if (infoSelection == null)
			infoSelection = InfoSelection.VISIBLE;

		DataStore dataStore = DataStoreFactory.getDataStore();

		try {
			// Opening the transaction first lets the publisher lookup and the search share it. The
			// auth check runs only for 3.0 requests when the property
			// uddi.inquiry.authInfo.required equals "true" in any case; it defaults to "false".
			// The return value of getPublisher is discarded.
			dataStore.beginTrans();
			if ("3.0".equals(generic) //$NON-NLS-1$
					&& Config
							.getStringProperty("uddi.inquiry.authInfo.required", "false") //$NON-NLS-1$ //$NON-NLS-2$
							.equalsIgnoreCase("true")) { //$NON-NLS-1$
				// authInfo is required
				getPublisher(authInfo, dataStore);
			}
			if (qualifiers != null) {
				Vector qVector = qualifiers.getFindQualifierVector();
				String qValue;
				FindQualifier qualifier;
				if (qVector != null && qVector.size() > 0) {
					for (int i = 0; i < qVector.size(); i++) {
						qualifier = (FindQualifier) qVector.elementAt(i);
						qValue = qualifier.getValue();
						// For 2.0 requests every qualifier value is accepted. For any other
						// version the value must match one of the listed names ignoring case, or
						// UnsupportedException aborts the call. A null value there throws
						// NullPointerException, which the generic catch wraps in
						// RegistryException.
						if ("2.0".equals(generic) //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("approximateMatch") //$NON-NLS-1$
								|| qValue
										.equalsIgnoreCase("caseInsensitiveSort") //$NON-NLS-1$
								|| qValue
										.equalsIgnoreCase("caseInsensitiveMatch") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("caseSensitiveSort") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("caseSensitiveMatch") //$NON-NLS-1$
								|| qValue
										.equalsIgnoreCase("diacriticInsensitiveMatch") //$NON-NLS-1$
								|| qValue
										.equalsIgnoreCase("diacriticSensitiveMatch") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("exactMatch") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("signaturePresent") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("sortByNameAsc") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("sortByNameDesc") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("sortByDateAsc") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("sortByDateDesc") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("UTS-10") //$NON-NLS-1$
								|| qValue.equalsIgnoreCase("binarySort")) //$NON-NLS-1$
							continue;
						else
							throw new UnsupportedException(
									"find_relatedBusinesses: findQualifier=" + qValue); //$NON-NLS-1$
					}
					// Param combination check
					if ("3.0".equals(generic)) { //$NON-NLS-1$
						// These checks read the boolean fields of FindQualifiers, not the vector,
						// and run only for 3.0 with a non-empty vector. Within each if/else-if
						// chain only the first conflict found is reported.
						if ((qualifiers.andAllKeys && qualifiers.orAllKeys)
								|| (qualifiers.orAllKeys && qualifiers.orLikeKeys)
								|| (qualifiers.orLikeKeys && qualifiers.andAllKeys)) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: andAllKeys, orAllKeys and orLikeKeys are mutually exclusive"); //$NON-NLS-1$
						}
						if (qualifiers.sortByNameAsc && qualifiers.sortByNameDesc) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: sortByNameAsc and sortByNameDesc are mutually exclusive"); //$NON-NLS-1$
						} else if (qualifiers.sortByDateAsc
								&& qualifiers.sortByDateDesc) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: sortByDateAsc and sortByDateDesc are mutually exclusive"); //$NON-NLS-1$

						}
						if ((qualifiers.combineCategoryBags && qualifiers.serviceSubset)
								|| (qualifiers.serviceSubset && qualifiers.bindingSubset)
								|| (qualifiers.bindingSubset && qualifiers.combineCategoryBags)) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: combineCategoryBags, serviceSubset and bindingSubset are mutually exclusive"); //$NON-NLS-1$
						}

						if (qualifiers.exactMatch && qualifiers.approximateMatch) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: exactMatch and approximateMatch are mutually exclusive"); //$NON-NLS-1$
						} else if (qualifiers.exactMatch
								&& qualifiers.caseInsensitiveMatch) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: exactMatch and caseInsensitiveMatch are mutually exclusive"); //$NON-NLS-1$
						} else if (qualifiers.binarySort && qualifiers.uts10) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: binarySort and UTS-10 are mutually exclusive"); //$NON-NLS-1$
						}

						if (qualifiers.diacriticSensitiveMatch
								&& qualifiers.diacriticInsensitiveMatch) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: diacriticSensitiveMatch and diacriticInsensitiveMatch are mutually exclusive"); //$NON-NLS-1$
						}
						if (qualifiers.exactMatch
								&& qualifiers.diacriticInsensitiveMatch) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: exactMatch and diacriticInsensitiveMatch are mutually exclusive"); //$NON-NLS-1$
						}

						if (qualifiers.caseSensitiveSort
								&& qualifiers.caseInsensitiveSort) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: caseSensitiveSort and caseInsensitiveSort are mutually exclusive"); //$NON-NLS-1$
						}

						if (qualifiers.caseSensitiveMatch
								&& qualifiers.caseInsensitiveMatch) {
							throw new InvalidCombinationException(
									"find_relatedBusinesses: caseSensitiveMatch and caseInsensitiveMatch are mutually exclusive"); //$NON-NLS-1$
						}
					}
				}

			}
			// Defaults mutate the request's own FindQualifiers. For 3.0 an empty list yields
			// exactMatch plus caseSensitiveMatch; a list holding only approximateMatch yields
			// approximateMatch plus caseSensitiveMatch. For other versions a null qualifiers
			// object stays null; otherwise caseInsensitiveMatch is added unless caseSensitiveMatch
			// is set, and approximateMatch unless exactNameMatch is set.
			if ("3.0".equals(generic)) { //$NON-NLS-1$
				if (qualifiers == null)
					qualifiers = new FindQualifiers();
				if (qualifiers.getFindQualifierVector() == null
						|| qualifiers.getFindQualifierVector().isEmpty()) {
					qualifiers.exactMatch = true;
					qualifiers.caseSensitiveMatch = true;
				} else {
					if (!qualifiers.approximateMatch) {
						qualifiers.exactMatch = true;
					}
					if (!qualifiers.caseInsensitiveMatch) {
						qualifiers.caseSensitiveMatch = true;
					}
				}
			} else {
				if (qualifiers != null) {
					if (!qualifiers.caseSensitiveMatch) {
						qualifiers.caseInsensitiveMatch = true;
					}
					if (!qualifiers.exactNameMatch) {
						qualifiers.approximateMatch = true;
					}
				}
			}
			// find_relatedBusiness: major search function
			boolean truncatedResults = false;
			// The datastore returns every match; listHead and maxRows are applied below, so
			// truncation is decided here and not in the query.
			Vector actualInfoVector = dataStore.findRelatedBusinesses(
					businessKey, fromKey, toKey, keyedRef, qualifiers,
					infoSelection);

			Vector infoVector = null;
			if (actualInfoVector == null || actualInfoVector.size() <= 0)
				infoVector = null;
			else {
				// listHead is 1-based in the request and becomes a 0-based index; a value of 0 is
				// left as index 0.
				listHead = request.getListHead();
				if (listHead > 0)
					listHead--;
				int rowCount = actualInfoVector.size();

				// Truncation is flagged only when maxRows is positive and below the number of rows
				// from listHead onward. Otherwise every row from listHead onward is returned.
				if (maxRows > 0 && maxRows < rowCount - listHead) {
					// With 10 rows, listHead 3 (index 2) and maxRows 5, the test 5 < 8 holds, so
					// rowCount is 5, rows at indexes 2 to 6 are copied and truncated is true.
					rowCount = Math.min(rowCount - listHead, maxRows);

					truncatedResults = true;
				} else
					rowCount -= listHead;

				// When listHead points at or past the end, for example listHead 12 with 10 rows
				// gives rowCount -1, nothing is copied and infoVector stays null.
				if (rowCount > 0) {
					infoVector = new Vector(rowCount);
					for (int i = listHead; i < rowCount + listHead; i++)
						infoVector.addElement(actualInfoVector.elementAt(i));
				}
			}

			RelatedBusinessInfos relatedBusinessInfos = new RelatedBusinessInfos();
			relatedBusinessInfos.setRelatedBusinessInfoVector(infoVector);

			// The commit happens after the result data is built but before the response object is
			// assembled, so a failure in the steps after it will not roll back.
			dataStore.commit();

			RelatedBusinessesList relatedBusinessesList = new RelatedBusinessesList();
			relatedBusinessesList.setGeneric(generic);
			relatedBusinessesList.setOperator(Config.getOperator());
			relatedBusinessesList.setTruncated(truncatedResults);
			relatedBusinessesList.setBusinessKey(new BusinessKey(businessKey));

			// For 3.0 the relatedBusinessInfos element is left out when no rows remain. Other
			// versions always set it, even when its vector is null.
			if ("3.0".equals(generic)) { //$NON-NLS-1$
				// set relatedbusinessInfos only if relatedBusinessInfo list
				// returned is not empty
				if (infoVector != null && !infoVector.isEmpty())
					relatedBusinessesList
							.setRelatedBusinessInfos(relatedBusinessInfos);
			} else
				relatedBusinessesList
						.setRelatedBusinessInfos(relatedBusinessInfos);

			return relatedBusinessesList;

		} catch (RegistryException ex) {
			try {
				// A failure during rollback is swallowed so the original RegistryException is the
				// one rethrown.
				dataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL))
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, getClass().getName(), ex);
			throw ex;
		} catch (Exception ex) {
			try {
				dataStore.rollback();
			} catch (Exception e) {
			}

			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL))
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, getClass().getName(), ex);
			// Any other exception, including runtime ones from the datastore or from a null
			// qualifier value, is rolled back, logged with its own message code and wrapped in
			// RegistryException.
			throw new RegistryException(ex);
		} finally {
			// Release runs on success and on every caught failure.
			if (dataStore != null)
				dataStore.release();
		}
	}
}
