/*
 * Handles a UDDI find_service inquiry for both 2.0 and 3.0 requests and returns a ServiceList.
 * execute first checks the request against configured limits and the allowed find qualifiers, then
 * fills in default match qualifiers. It can also turn a nested find_tModel into extra tModel keys.
 * It then asks the DataStore for matching service keys and fetches a ServiceInfo for each key in
 * the requested page. All data store work after the start runs in one transaction, which is
 * committed before the list is built and rolled back on any exception, and the store is released
 * on every exit.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindQualifier;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindService;
import com.renmeno.juddi.datatype.request.FindTModel;
import com.renmeno.juddi.datatype.response.ServiceInfo;
import com.renmeno.juddi.datatype.response.ServiceInfos;
import com.renmeno.juddi.datatype.response.ServiceList;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.response.TModelInfos;
import com.renmeno.juddi.datatype.response.TModelList;
import com.renmeno.juddi.error.NameTooLongException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.TooManyOptionsException;
import com.renmeno.juddi.error.UnsupportedException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.error.InvalidCombinationException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * Declares no per-request fields; everything a call needs lives in locals of execute, apart from
 * the shared logger and the registry kept by the superclass.
 */
public class FindServiceFunction extends AbstractFunction {
  /**
   * Shared by all instances; each log call is guarded by isLoggable, so the concatenated message
   * text is built only when that level is enabled.
   */
  private static final JeusLogger logger =
      (JeusLogger) JeusLogger.getLogger("jeus.uddi.function");

  /**
   * The registry engine handed to the superclass is reached later through getRegistry() to run a
   * nested find_tModel.
   */
  public FindServiceFunction(RegistryEngine registry) {
    super(registry);
  }

  /**
   * Expects a FindService; the cast happens before the try, so a wrong type escapes as a
   * ClassCastException without any rollback or logging.
   */
  @Override
  public RegistryObject execute(RegistryObject regObject)
      throws RegistryException {
    
    FindService request = (FindService)regObject;
    String generic = request.getGeneric();
    AuthInfo authInfo = request.getAuthInfo();
    String businessKey = request.getBusinessKey();
    Vector nameVector = request.getNameVector();
    CategoryBag categoryBag = request.getCategoryBag();
    TModelBag tModelBag = request.getTModelBag();
    FindQualifiers qualifiers = request.getFindQualifiers();
    int maxRows = request.getMaxRows();
    FindTModel findTModel = request.getFindTModel();
    String infoSelection = request.getInfoSelection();
    
    
    // A null infoSelection defaults to InfoSelection.VISIBLE, and the same value is used both for
    // the key search and for each ServiceInfo fetch.
    if(infoSelection == null) {
      infoSelection = InfoSelection.VISIBLE;
    }
    
    // Set only when maxRows cuts the page short, and reported through setTruncated on the final
    // list.
    boolean truncatedResults = false;

    // Obtained before the try so the finally block can release it; beginTrans sits inside the try,
    // so a failure there is rolled back and wrapped like any other error.
    DataStore dataStore = DataStoreFactory.getDataStore();

    try {
      dataStore.beginTrans();

      if("3.0".equals(generic)) {
        // Applies to 3.0 requests only, and only when the config property equals "true" in any
        // letter case (default "false"). The returned publisher is discarded, and any exception
        // getPublisher throws is handled by the catch blocks below.
        if(Config.getStringProperty("uddi.inquiry.authInfo.required", "false").equalsIgnoreCase("true")) {
          getPublisher(authInfo, dataStore);
        }
      }

      // A request with no business key, names, category keys or groups, tModel keys or find_tModel
      // has nothing to search on, so it gets an empty list without a store query. Because && binds
      // tighter than ||, the category test reads as null, or empty size together with no keyed
      // reference groups.
      if(((businessKey == null || businessKey.length() == 0) &&
          (nameVector == null || nameVector.size() == 0) &&
          (categoryBag == null || categoryBag.size() == 0 && (categoryBag.getKeyedReferenceGroupVector() == null || categoryBag.getKeyedReferenceGroupVector().size() == 0)) &&
          (tModelBag == null || tModelBag.size() == 0)) &&
          (findTModel == null)) {
        // should return empty list
        ServiceList list = new ServiceList();
        // Only 2.0 gets an explicit empty ServiceInfos; for other versions the element stays
        // unset.
        if("2.0".equals(generic)) {
          list.setServiceInfos(new ServiceInfos());
        }
        list.setGeneric(generic);
        list.setOperator(Config.getOperator());
        list.setTruncated(false);
        return list;
      }

      // A keyed reference with a null or blank tModelKey is given the general_keywords
      // categorization key before the search. This changes the request object in place, and it
      // visits only the plain keyed reference vector, not keyed reference groups.
      if(categoryBag != null) {
        Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
        if(keyedRefVector != null) {
          int vectorSize = keyedRefVector.size();
          if(vectorSize > 0) {
            for(int i = 0; i < vectorSize; i++) {
              KeyedReference keyedRef = (KeyedReference)keyedRefVector.elementAt(i);
              String key = keyedRef.getTModelKey();
              if(key == null || key.trim().length() == 0) {
                keyedRef.setTModelKey("uddi:uddi.org:categorization:general_keywords");
              }
            }
          }
        }
      }

      if(nameVector != null) {
        // Both limits come from Config. For example, with maxNames 5, six names throw
        // TooManyOptionsException, and a name one character longer than maxNameLength throws
        // NameTooLongException.
        int maxNames = Config.getMaxNameElementsAllowed();
        if(nameVector != null && nameVector.size() > maxNames) {
          throw new TooManyOptionsException("find_service: names=" +
              nameVector.size() + ", maxNames=" + maxNames);
        }
        int maxNameLength = Config.getMaxNameLengthAllowed();
        for(int i = 0; i < nameVector.size(); i++) {
          String name = ((Name)nameVector.elementAt(i)).getValue();
          if(name.length() > maxNameLength) {
            throw new NameTooLongException("find_service: name=" + name +
                ", " + "length=" + name.length() + ", " +
                "maxNameLength=" + maxNameLength);
          }
        }
      }

      if(qualifiers != null) {
        Vector qVector = qualifiers.getFindQualifierVector();
        if(qVector != null && qVector.size() > 0) {
          for(int i = 0; i < qVector.size(); i++) {
            FindQualifier qualifier = (FindQualifier)qVector.elementAt(i);
            // The whitelist depends on the version. "2.0" uses case-sensitive equals against its
            // own short list. Every other generic value, including null, uses equalsIgnoreCase
            // against the longer list. Any value outside the chosen list throws
            // UnsupportedException.
            String qValue = qualifier.getValue();
            if("2.0".equals(generic)) {
              if(!(qValue.equals("exactNameMatch") ||
                  qValue.equals("caseSensitiveMatch") ||
                  qValue.equals("orAllKeys") ||
                  qValue.equals("orLikeKeys") ||
                  qValue.equals("andAllKeys") ||
                  qValue.equals("sortByNameAsc") ||
                  qValue.equals("sortByNameDesc") ||
                  qValue.equals("sortByDateAsc") ||
                  qValue.equals("sortByDateDesc") ||
                  qValue.equals("serviceSubset") ||
                  qValue.equals("combineCategoryBags"))) {
                throw new UnsupportedException("find_service: findQualifier=" +
                    qValue);
              }
            } else {
              if(!(
                  qValue.equalsIgnoreCase("andAllKeys") ||
                  qValue.equalsIgnoreCase("approximateMatch") ||
                  qValue.equalsIgnoreCase("binarySort") ||
                  qValue.equalsIgnoreCase("bindingSubset") ||
                  qValue.equalsIgnoreCase("caseInsensitiveSort") ||
                  qValue.equalsIgnoreCase("caseInsensitiveMatch") ||
                  qValue.equalsIgnoreCase("caseSensitiveSort") ||
                  qValue.equalsIgnoreCase("caseSensitiveMatch") ||
                  qValue.equalsIgnoreCase("combineCategoryBags") ||
                  qValue.equalsIgnoreCase("diacriticInsensitiveMatch") ||
                  qValue.equalsIgnoreCase("diacriticSensitiveMatch") ||
                  qValue.equalsIgnoreCase("exactMatch") ||
                  qValue.equalsIgnoreCase("signaturePresent") ||
                  qValue.equalsIgnoreCase("orAllKeys") ||
                  qValue.equalsIgnoreCase("orLikeKeys") ||
                  qValue.equalsIgnoreCase("sortByNameAsc") ||
                  qValue.equalsIgnoreCase("sortByNameDesc") ||
                  qValue.equalsIgnoreCase("sortByDateAsc") ||
                  qValue.equalsIgnoreCase("sortByDateDesc") ||                  
                  qValue.equalsIgnoreCase("suppressProjectedServices") ||
                  qValue.equalsIgnoreCase("UTS-10")
              )) {
                throw new UnsupportedException("find_service: findQualifier=" +
                    qValue);
              }
            }
          }

          // Combination rules apply to 3.0 only and read the boolean fields of FindQualifiers, not
          // the vector; the first conflicting pair found throws InvalidCombinationException.
          if("3.0".equals(generic)) {
            // check for invalid qualifier combinations
            if(
               (qualifiers.andAllKeys && qualifiers.orAllKeys) ||
               (qualifiers.orAllKeys && qualifiers.orLikeKeys) ||
               (qualifiers.orLikeKeys && qualifiers.andAllKeys)
            ) {
              throw new InvalidCombinationException(
                  "find_service: andAllKeys, orAllKeys and orLikeKeys are " +
                   "mutually exclusive"
              );
            }

            if(
               (qualifiers.sortByNameAsc && qualifiers.sortByNameDesc)
            ) {
              throw new InvalidCombinationException(
                  "find_service: sortByNameAsc and sortByNameDesc are mutually " +
                  "exclusive"
              );
            }

            if(
               (qualifiers.sortByDateAsc && qualifiers.sortByDateDesc)
            ) {
              throw new InvalidCombinationException(
                  "find_service: sortByDateAsc and sortByDateDesc are mutually " +
                  "exclusive"
              );
            }

            if(
               (qualifiers.combineCategoryBags && qualifiers.serviceSubset) ||
               (qualifiers.serviceSubset && qualifiers.bindingSubset) ||
               (qualifiers.bindingSubset && qualifiers.combineCategoryBags)
            ) {
              throw new InvalidCombinationException(
                  "find_service: combineCategoryBags, serviceSubset and " + 
                  "bindingSubset are mutually exclusive"
              );
            }

            if(
                (qualifiers.exactMatch && qualifiers.approximateMatch)
            ) {
              throw new InvalidCombinationException(
                  "find_service: exactMatch and approximateMatch are mutually " +
                  "exclusive"
              );
            }

            if(
                (qualifiers.exactMatch && qualifiers.caseInsensitiveMatch)
            ) {
              throw new InvalidCombinationException(
                  "find_service: exactMatch and caseInsensitiveMatch are " +
                  "mutually exclusive"
              );
            }

            if(
                (qualifiers.binarySort && qualifiers.uts10)
            ) {
              throw new InvalidCombinationException(
                  "find_service: binarySort and UTS-10 are mutually exclusive"
              );
            }

            if(
                (qualifiers.diacriticSensitiveMatch  && qualifiers.diacriticInsensitiveMatch)
            ) {
              throw new InvalidCombinationException(
                  "find_service: diacriticSensitiveMatch and " +
                  "diacriticInsensitiveMatch are mutually exclusive"
              );
            }

            if(
                (qualifiers.exactMatch  && qualifiers.diacriticInsensitiveMatch)
            ) {
              throw new InvalidCombinationException(
                  "find_service: exactMatch and diacriticInsensitiveMatch are " +
                  "mutually exclusive"
              );
            }

            if(
                (qualifiers.caseSensitiveSort  && qualifiers.caseInsensitiveSort)
            ) {
              throw new InvalidCombinationException(
                  "find_service: caseSensitiveSort and caseInsensitiveSort are " +
                  "mutually exclusive"
              );
            }

            if(
                (qualifiers.caseSensitiveMatch  && qualifiers.caseInsensitiveMatch)
            ) {
              throw new InvalidCombinationException(
                  "find_service: caseSensitiveMatch and caseInsensitiveMatch are " +
                  "mutually exclusive"
              );
            }
          }
        } 
      }


      // Defaults are added after validation, so the flags set here never trip the combination
      // checks above. For 3.0, an absent or empty qualifier list means exactMatch plus
      // caseSensitiveMatch. A non-empty list gets exactMatch unless approximateMatch is set, and
      // caseSensitiveMatch unless caseInsensitiveMatch is set, so a list holding only
      // sortByNameAsc still matches exactly and case-sensitively.
      if ("3.0".equals(generic))
      {
        // If qualifiers are missing, define with default values
        if (qualifiers == null)
        {
          qualifiers = new FindQualifiers();
        }
        
        // If findQualifiers is specified
        if ((qualifiers.getFindQualifierVector() != null) && ( !qualifiers.getFindQualifierVector().isEmpty())) {
            if (!qualifiers.approximateMatch)
            {
              qualifiers.exactMatch = true;
            }
            if (!qualifiers.caseInsensitiveMatch)
            {
              qualifiers.caseSensitiveMatch = true;
            }
        }
        else
        {
          // default is exactMatch and caseSensitiveMatch
          qualifiers.exactMatch = true;
          qualifiers.caseSensitiveMatch = true;
        }
      }
      // version 2.0
      else
      {
        // Other versions get defaults only when qualifiers were sent: case-insensitive unless
        // caseSensitiveMatch is set, and approximate unless exactNameMatch is set. With no
        // qualifiers at all, null is passed on to the data store.
        if (qualifiers != null)
        {
          if (!qualifiers.caseSensitiveMatch)
          {
            qualifiers.caseInsensitiveMatch = true;
          }
          if (!qualifiers.exactNameMatch)
          {
            qualifiers.approximateMatch = true;
          }
        } 
      }

      Vector infoVector = null;

      
      // A nested find_tModel runs through the registry engine. Every tModelKey it returns is
      // appended to the request's tModelBag, which is created if absent, so those keys reach
      // findService alongside any keys sent directly.
      if(findTModel != null)
      {
        TModelList tModelList = (TModelList) getRegistry().execute(findTModel);
        TModelInfos tModelInfos = tModelList.getTModelInfos();
        
        if(tModelInfos != null)
        {
          Vector tModelInfoVector = tModelInfos.getTModelInfoVector();
          if(tModelInfoVector != null && ( ! tModelInfoVector.isEmpty()))
          {
            if(tModelBag == null)
            {
              tModelBag = new TModelBag();
            }
            
            for(int i = 0; i < tModelInfoVector.size(); i++)
            {
              TModelInfo tModelInfo = (TModelInfo)tModelInfoVector.elementAt(i);
              tModelBag.addTModelKey(tModelInfo.getTModelKey());
            }

            if(logger.isLoggable(JeusMessage_UDDI._0001_LEVEL))
              logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, getClass().getName() + ": FindTModel -> tModelBag.size()=" + tModelBag.size());  
          }
        }
        
        // No tModel keys to search with: return an empty list
        if(tModelBag == null || tModelBag.size() == 0)
        {
          // Reached when find_tModel was given but neither it nor the request supplied any tModel
          // key, so the service search is skipped; unlike the earlier empty return, generic and
          // operator are not set on this list.
          ServiceList list = new ServiceList();
          list.setTruncated(false);
          return list;
        }
      }
      
      // Returns the matching service keys as strings; only the slice chosen below is turned into
      // ServiceInfo objects.
      Vector keyVector = dataStore.findService(businessKey, nameVector,
          categoryBag, tModelBag, qualifiers, infoSelection);

      if(keyVector != null && keyVector.size() > 0) {
        // offset
        int listHead = request.getListHead();
        
        // if offset > 0, then substract 1 (listHead is 1-based)
        if(listHead > 0) {
          // listHead is 1-based, so a value of 1 or 0 both start reading at index 0.
          listHead--;
        }
        
        // Number of services retrieved from datastore
        int rowCount = keyVector.size();
        
        // maxRows is specified, then adjust rowCount to maxRows
        if(maxRows > 0 && maxRows < rowCount - listHead) {
          // Example: with 10 keys, listHead 3 gives start index 2 and 8 rows left. maxRows 5 is
          // below 8, so rowCount becomes 5, the loop reads indexes 2 to 6, and the list is flagged
          // truncated. With maxRows 0, or maxRows 8 or more, rowCount is 8, indexes 2 to 9 are
          // read, and the list is not truncated.
          rowCount = Math.min(rowCount - listHead, maxRows);
          truncatedResults = true;
        } 
        else
        {
          rowCount = rowCount - listHead;
        }

        // A listHead past the end makes rowCount zero or negative; for example, 10 keys with
        // listHead 12 give -1, so nothing is fetched and infoVector stays null.
        if(rowCount > 0) {
          infoVector = new Vector(rowCount);
          for(int i = listHead; i < (rowCount + listHead); i++) {
            String serviceKey = (String)keyVector.elementAt(i);
            ServiceInfo serviceInfo = dataStore.fetchServiceInfo(serviceKey, infoSelection);
            // Keys whose info fetch returns null are skipped, so the page can hold fewer than
            // rowCount entries.
            if(serviceInfo != null) {
              infoVector.add(serviceInfo);
            }
          }
        }
      }

      // Committed before the response objects are built; the remaining steps only assemble the
      // list and make no store calls.
      dataStore.commit();

      ServiceInfos infos = new ServiceInfos();
      infos.setServiceInfoVector(infoVector);
      ServiceList list = new ServiceList();
      list.setGeneric(generic);
      // For 3.0, an empty ServiceInfos element is left out
      if("3.0".equals(generic)) {
        if(infoVector != null && !infoVector.isEmpty())
          list.setServiceInfos(infos);
      } else {
        // Versions other than 3.0 always carry ServiceInfos, with a null vector when nothing
        // matched.
        list.setServiceInfos(infos);
      }
      list.setOperator(Config.getOperator());
      list.setTruncated(truncatedResults);
      return list;

    } catch (TooManyOptionsException tmoex) {
      // These three exceptions are caught ahead of the general RegistryException handler, so they
      // are rolled back and rethrown unchanged without logging. A failing rollback is swallowed so
      // that the original error is the one reported.
      try {
        dataStore.rollback();
      } catch (Exception ignored) {
      }
      throw tmoex;
    } catch (NameTooLongException ntlex) {
      try {
        dataStore.rollback();
      } catch (Exception ignored) {
      }
      throw ntlex;
    } catch (UnsupportedException suppex) {
      try {
        dataStore.rollback();
      } catch (Exception ignored) {
      }
      throw suppex;
    } catch (RegistryException regex) {
      try {
        dataStore.rollback();
      } catch (Exception ignored) {
      }
      // Any other RegistryException is logged with its cause at the 9006 level after rollback and
      // then rethrown as is.
      if(logger.isLoggable(JeusMessage_UDDI._9006_LEVEL))
        logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, getClass().getName(), regex);
      throw regex;
    } catch(Exception ex) {
      try {
        dataStore.rollback();
      } catch (Exception ignored) {
      }
      // Any non-registry failure, including runtime exceptions from the store calls, is logged at
      // the 9091 level and wrapped, so callers only ever receive RegistryException from inside the
      // try.
      if(logger.isLoggable(JeusMessage_UDDI._9091_LEVEL))
        logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, getClass().getName(), ex);
      throw new RegistryException(ex);
    } finally {
      // Runs on every exit from the try, including both early empty-list returns; release is the
      // last data store call of each request.
      if(dataStore != null) {
        dataStore.release();
      }
    }
  }
}
