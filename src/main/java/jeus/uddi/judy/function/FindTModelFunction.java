/*
 * Answers a find_tModel inquiry. It reads the request fields and, when no name, identifier or
 * category criteria are given, returns an empty list straight away. Otherwise it validates the
 * input before searching the data store. Validation replaces blank category tModel keys, enforces
 * the configured maximum name length, and checks find qualifiers against an allowed list for each
 * version and, for "3.0" requests, against mutually exclusive pairs. Matching defaults are then
 * set on the qualifiers, and the data store returns matching keys. A page of those keys, chosen by
 * listHead and maxRows, is turned into TModelInfo entries, and the transaction is committed on
 * success, rolled back on any exception and released in the finally block.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindQualifier;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindTModel;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.response.TModelInfos;
import com.renmeno.juddi.datatype.response.TModelList;
import com.renmeno.juddi.error.NameTooLongException;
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

public class FindTModelFunction extends AbstractFunction {

    private static final JeusLogger logger = (JeusLogger) (Object) JeusLogger.getLogger("jeus.uddi.function");

    public FindTModelFunction(RegistryEngine registryEngine) {
	super(registryEngine);
    }

    @Override
    public RegistryObject execute(RegistryObject regObject) throws RegistryException {

	FindTModel findObject = (FindTModel) regObject;

	// generic is compared with "2.0" and "3.0" to pick the rules below. Any other value is checked
	// against the non-"2.0" qualifier list but gets the non-"3.0" matching defaults.
	String generic = findObject.getGeneric();
	AuthInfo authInfo = findObject.getAuthInfo();
	String tModelName = findObject.getNameString();
	CategoryBag categoryBag = findObject.getCategoryBag();
	IdentifierBag identifierBag = findObject.getIdentifierBag();
	FindQualifiers findQualifiers = findObject.getFindQualifiers();
	// A maxRows of zero or below means no row limit in the paging step further down.
	int maxRows = findObject.getMaxRows();
	String infoSelection = findObject.getInfoSelection();	

	// A missing infoSelection falls back to VISIBLE, which is then passed to both the key search
	// and each info fetch.
	if(infoSelection == null) {
	    infoSelection = InfoSelection.VISIBLE;
	}
	
	DataStore dataStore = DataStoreFactory.getDataStore();	
	try {

	    // The transaction is opened before any check, so the validation failures below leave
	    // through the catch blocks, which roll it back.
	    dataStore.beginTrans();

	    // If AuthInfo is required
	    if("3.0".equals(generic)) {
		// The authInfo check applies only to "3.0" requests and only when this property is "true"
		// in any letter case. The default "false" skips it, and the returned publisher is
		// discarded, so only a failing lookup has an effect.
		String aiRequired = Config.getStringProperty("uddi.inquiry.authInfo.required", "false");
		if(aiRequired.equalsIgnoreCase("true")) {
		    // Validates the AuthInfo
		    getPublisher(authInfo, dataStore);
		}
	    }    

	    // Because && binds tighter than ||, the category bag counts as empty when it is null, or
	    // when it has no keyed references and no keyed reference groups. With all three criteria
	    // empty, the search is skipped and an untruncated list is returned.
	    if((tModelName == null || tModelName.length() == 0)
		    && (identifierBag == null || identifierBag.size() == 0)
		    && (categoryBag == null || categoryBag.size() == 0
			   && (categoryBag.getKeyedReferenceGroupVector() == null
				   || categoryBag.getKeyedReferenceGroupVector().size() == 0))) {

		TModelList tModelList = new TModelList();
		tModelList.setGeneric(generic);

		// Only "2.0" responses carry an empty TModelInfos container on this early path; other
		// versions leave it unset.
		if("2.0".equals(generic)) {
		    tModelList.setTModelInfos(new TModelInfos());
		}

		tModelList.setOperator(Config.getOperator());

		tModelList.setTruncated(false);

		return tModelList;
	    }

	    // Check uddi key in category_bag  
	    if(categoryBag != null) {
		// Only the bag's direct keyed references are checked here; references held inside keyed
		// reference groups are not visited.
		Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
		if(keyedRefVector != null) {
		    int vectorSize = keyedRefVector.size();
		    if(vectorSize > 0) {
			for(int i = 0 ; i < vectorSize ; i++) {
			    KeyedReference keyedRef = (KeyedReference)keyedRefVector.elementAt(i);
			    String key = keyedRef.getTModelKey();
			    // A null key or a whitespace-only key such as "  " gets the general keywords
			    // categorization key before the search runs.
			    if(key == null || key.trim().length() == 0) {
				// Replace key for NULL with DEFAULT(uddi:uddi.org:categorization:general_keywords).
				keyedRef.setTModelKey("uddi:uddi.org:categorization:general_keywords");
			    }
			}
		    }
		}   
	    }   


	    // Check Name Length
	    if(tModelName != null) {
		// A name exactly at the configured maximum passes, while one character more throws
		// NameTooLongException, which the first catch block rolls back and rethrows without
		// logging.
		int maxNameLength = Config.getMaxNameLengthAllowed();
		if(tModelName.length() > maxNameLength) {
		    throw new NameTooLongException("find_tModel: name=" + tModelName + ", "
					+ "length=" + tModelName.length() + ", "
					+ "maxNameLength=" + maxNameLength);
		}
	    }

	    // Check FindQualifier
	    if(findQualifiers != null) {
		Vector qVector = findQualifiers.getFindQualifierVector();
		if(qVector != null && qVector.size() > 0) {
		    for(int i=0; i < qVector.size(); i++) {
			FindQualifier qualifier = (FindQualifier)qVector.elementAt(i);
			String qValue = qualifier.getValue();

			if("2.0".equals(generic)) {
			    // For "2.0" requests the value must match one of the listed names
			    // case-sensitively, so "exactnamematch" is rejected. serviceSubset and
			    // combineCategoryBags are accepted as extra values.
			    if(!qValue.equals("exactNameMatch") 
				    && !qValue.equals("caseSensitiveMatch")
				    && !qValue.equals("orAllKeys") 
				    && !qValue.equals("orLikeKeys")
				    && !qValue.equals("andAllKeys")
				    && !qValue.equals("sortByNameAsc")
				    && !qValue.equals("sortByNameDesc")
				    && !qValue.equals("sortByDateAsc")
				    && !qValue.equals("sortByDateDesc")) {
				// Additional FindQualifier.
				if(!qValue.equals("serviceSubset")
				      && !qValue.equals("combineCategoryBags")) {
				    throw new UnsupportedException("find_tModel: findQualifier=" + qValue);
				}    
			    }
			} else {
			    // Every other version compares case-insensitively against the longer list, so
			    // "ExactMatch" and "exactmatch" both pass. Anything unlisted throws
			    // UnsupportedException, which is rolled back and rethrown without logging.
			    if(!qValue.equalsIgnoreCase("andAllKeys")
				    && !qValue.equalsIgnoreCase("approximateMatch")
				    && !qValue.equalsIgnoreCase("binarySort")
				    && !qValue.equalsIgnoreCase("caseInsensitiveSort")
				    && !qValue.equalsIgnoreCase("caseInsensitiveMatch")
				    && !qValue.equalsIgnoreCase("caseSensitiveSort")
				    && !qValue.equalsIgnoreCase("caseSensitiveMatch")
				    && !qValue.equalsIgnoreCase("diacriticInsensitiveMatch")
				    && !qValue.equalsIgnoreCase("diacriticSensitiveMatch")
				    && !qValue.equalsIgnoreCase("exactMatch")
				    && !qValue.equalsIgnoreCase("signaturePresent")
				    && !qValue.equalsIgnoreCase("orAllKeys")
				    && !qValue.equalsIgnoreCase("orLikeKeys")
				    && !qValue.equalsIgnoreCase("sortByNameAsc")
				    && !qValue.equalsIgnoreCase("sortByNameDesc")
				    && !qValue.equalsIgnoreCase("sortByDateAsc")
				    && !qValue.equalsIgnoreCase("sortByDateDesc")
				    && !qValue.equalsIgnoreCase("UTS-10")) {
				throw new UnsupportedException("find_tModel: findQualifier=" + qValue);
			    }
			}
		    }

		    // Pair checks run only for "3.0" and only when the qualifier vector is non-empty. They
		    // read the boolean flags on findQualifiers, and they run before the defaults below are
		    // set, so a default exactMatch can never clash here with a caller's approximateMatch.
		    if("3.0".equals(generic)) {
			if((findQualifiers.andAllKeys && findQualifiers.orAllKeys) 
				|| (findQualifiers.orAllKeys && findQualifiers.orLikeKeys)
				|| (findQualifiers.orLikeKeys && findQualifiers.andAllKeys)) {
			    throw new InvalidCombinationException("find_tModel: andAllKeys, orAllKeys and orLikeKeys are mutually exclusive");
			}

			if(findQualifiers.sortByNameAsc && findQualifiers.sortByNameDesc) {
			    throw new InvalidCombinationException("find_tModel: sortByNameAsc and sortByNameDesc are mutually exclusive");
			}

			if(findQualifiers.sortByDateAsc && findQualifiers.sortByDateDesc) {
			    throw new InvalidCombinationException("find_tModel: sortByDateAsc and sortByDateDesc are mutually exclusive");
			}

			if((findQualifiers.combineCategoryBags && findQualifiers.serviceSubset) 
				|| (findQualifiers.serviceSubset && findQualifiers.bindingSubset)
				|| (findQualifiers.bindingSubset && findQualifiers.combineCategoryBags)) {
			    throw new InvalidCombinationException("find_tModel: combineCategoryBags, serviceSubset and bindingSubset are mutually exclusive");
			}

			if(findQualifiers.exactMatch && findQualifiers.approximateMatch) {
			    throw new InvalidCombinationException("find_tModel: exactMatch and approximateMatch are mutually exclusive");
			}

			if(findQualifiers.exactMatch && findQualifiers.caseInsensitiveMatch) {
			    throw new InvalidCombinationException("find_tModel: exactMatch and caseInsensitiveMatch are mutually exclusive");
			}

			if(findQualifiers.binarySort && findQualifiers.uts10) {
			    throw new InvalidCombinationException("find_tModel: binarySort and UTS-10 are mutually exclusive");
			}

			if(findQualifiers.diacriticSensitiveMatch && findQualifiers.diacriticInsensitiveMatch) {
			    throw new InvalidCombinationException("find_tModel: diacriticSensitiveMatch and diacriticInsensitiveMatch are mutually exclusive");
			}

			if(findQualifiers.exactMatch && findQualifiers.diacriticInsensitiveMatch) {
			    throw new InvalidCombinationException("find_tModel: exactMatch and diacriticInsensitiveMatch are mutually exclusive");
			}

			if(findQualifiers.caseSensitiveSort && findQualifiers.caseInsensitiveSort) {
			    throw new InvalidCombinationException("find_tModel: caseSensitiveSort and caseInsensitiveSort are mutually exclusive");
			}

			if(findQualifiers.caseSensitiveMatch && findQualifiers.caseInsensitiveMatch) {
			    throw new InvalidCombinationException("find_tModel: caseSensitiveMatch and caseInsensitiveMatch are mutually exclusive");
			}
		    }
		} // if(qVector != null && qVector.size() > 0)
	    }

	    // UDDI v3 ApproximateMatch, CaseSensitiveMatch
	    if("3.0".equals(generic)) {
		// A "3.0" request without qualifiers gets a fresh object, so the defaults below can be set
		// and the search receives a non-null value.
		if(findQualifiers == null) {
		    findQualifiers = new FindQualifiers();
		}

		// With explicit qualifiers, exact and case-sensitive matching become the defaults unless
		// approximateMatch or caseInsensitiveMatch is set. For example, sortByNameAsc alone yields
		// exactMatch and caseSensitiveMatch true. With an empty vector, both are set outright.
		if(findQualifiers.getFindQualifierVector() != null && !findQualifiers.getFindQualifierVector().isEmpty()) {	
		    if(!findQualifiers.approximateMatch) {
			findQualifiers.exactMatch = true;    
		    }
		    if(!findQualifiers.caseInsensitiveMatch) {
			findQualifiers.caseSensitiveMatch = true;  
		    }
		} else {
		    findQualifiers.exactMatch = true;
		    findQualifiers.caseSensitiveMatch = true;
		}
	    } else {
		// UDDI v2 ApproximateMatch, CaseSensitiveMatch
		if(findQualifiers != null) {
		    // Versions other than "3.0" invert the defaults: matching is case-insensitive unless
		    // caseSensitiveMatch is set, and approximate unless exactNameMatch is set. A null
		    // qualifier object is passed to the search unchanged.
		    if(!findQualifiers.caseSensitiveMatch) {
			findQualifiers.caseInsensitiveMatch = true;
		    }
		    if(!findQualifiers.exactNameMatch) {
			findQualifiers.approximateMatch = true;
		    }
		}
	    }

	    Vector infoVector = null;
	    boolean truncatedResults = false;
	    // The search yields matching tModel keys. Paging below selects from this vector by index,
	    // and only the selected keys are fetched as TModelInfo objects.
	    Vector keyVector = dataStore.findTModel(tModelName, categoryBag, identifierBag, findQualifiers, infoSelection);
	    if(keyVector != null && keyVector.size() > 0) {

		// listHead is one-based, so 1 and 0 both start at index 0. A listHead beyond the key count
		// makes rowCount zero or negative, so no infos are fetched.
		int listHead = findObject.getListHead();
		if(listHead > 0) {
		    listHead--;
		}		

		int rowCount = keyVector.size();

		// The page is truncated only when maxRows is positive and smaller than the remaining key count. For
		// example, 10 keys, listHead 3 and maxRows 5 give start index 2, rowCount min(8, 5) = 5,
		// keys 2 to 6, truncated true. With no row limit, 10 keys and listHead 3 give rowCount 8.
		if((maxRows > 0) && (maxRows < rowCount - listHead)) {
		    rowCount = Math.min(rowCount - listHead, maxRows);
		    truncatedResults = true;
		} else {
		    rowCount = rowCount - listHead;
		}
		
		if(rowCount > 0) {

		    infoVector = new Vector(rowCount);
		    
		    // A key whose info fetch returns null is skipped, so the page can hold fewer than
		    // rowCount entries while truncated still reflects the key count.
		    for(int i = listHead; i < rowCount + listHead; i++) {
			String tModelKey = (String)keyVector.elementAt(i);
			TModelInfo tModelInfo = dataStore.fetchTModelInfo(tModelKey, infoSelection);
			if(tModelInfo != null) {
			    infoVector.add(tModelInfo);
			}
		    }

		} // if(rowCount > 0)

	    } // if((keyVector != null) && (keyVector.size() > 0))

	    // Nothing after the commit touches the data store; the remaining steps only assemble the
	    // response.
	    dataStore.commit();

	    TModelInfos tModelInfos = new TModelInfos();
	    tModelInfos.setTModelInfoVector(infoVector);

	    TModelList tModelList = new TModelList();
	    tModelList.setGeneric(generic);


	    // For "3.0" the container is attached only when at least one info was found. Other
	    // versions always attach it, even around a null vector when no key matched.
	    if("3.0".equals(generic)) {
		if(infoVector != null && !infoVector.isEmpty()) {
		    // Only put if some values
		    tModelList.setTModelInfos(tModelInfos);		    
		}
	    } else {
		tModelList.setTModelInfos(tModelInfos);
	    }

	    tModelList.setOperator(Config.getOperator());
	    
	    tModelList.setTruncated(truncatedResults);

	    return tModelList;

	} catch (NameTooLongException ntlex) {

	   // A failed rollback is ignored so that the original exception, not the rollback error,
	   // reaches the caller.
	   try {
		dataStore.rollback();
	   } catch (Exception ignore) { }
	   
	   throw ntlex;

	} catch (UnsupportedException suppex) {

	   try {
		dataStore.rollback();
	   } catch (Exception ignore) { }
	   
	   throw suppex;

	} catch (RegistryException regex) {

	   try {
		dataStore.rollback();
	   } catch (Exception ignore) { }
	   
	   // Registry errors other than the two types above are logged with the _9006 message before
	   // being rethrown unchanged.
	   if(logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
	       logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, this.getClass().getName(), regex);
	   }

	   throw regex;

	} catch (Exception ex) {

	   try {
		dataStore.rollback();
	   } catch (Exception ignore) { }
	   
	   if(logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
	       logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, this.getClass().getName(), ex);
	   }

	   // Any other exception, such as a failed cast of the request, is logged and wrapped, so
	   // execute surfaces it as a RegistryException.
	   throw new RegistryException(ex);

	} finally {

	   // Release runs on every path, after the commit, after a rollback, or after the early
	   // empty-criteria return.
	   if(dataStore != null) {
	       dataStore.release();
	   }

	} // try ~ catch
    }
}
