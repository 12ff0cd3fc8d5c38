/*
 * Builds an assertion status report for the publisher named by the request's authInfo, filtered by
 * the requested completion status. Unlike the other functions shown here, it always validates
 * authInfo, with no version or configuration check. The lookup runs in one data store transaction
 * that is committed on success, rolled back and logged on failure, and released in the finally
 * block. The report is returned only after that block completes.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetAssertionStatusReport;
import com.renmeno.juddi.datatype.response.AssertionStatusReport;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class GetAssertionStatusReportFunction extends AbstractFunction {

    private static final JeusLogger logger = (JeusLogger) (Object) JeusLogger.getLogger("jeus.uddi.function");

    public GetAssertionStatusReportFunction(RegistryEngine registryEngine) {
	super(registryEngine);
    }

    @Override
    public RegistryObject execute(RegistryObject regObject) throws RegistryException {

	GetAssertionStatusReport getReport = (GetAssertionStatusReport) regObject;

	String generic = getReport.getGeneric();
	String completionStatus = getReport.getCompletionStatus();
	AuthInfo authInfo = getReport.getAuthInfo();
	AssertionStatusReport report = null;
	
	DataStore dataStore = DataStoreFactory.getDataStore();	
	try {

	    dataStore.beginTrans();
	    
	    // getPublisher both validates authInfo and supplies the ID that limits the report to that
	    // publisher's assertions. A failure here is rolled back and logged as a registry error.
	    Publisher publisher = getPublisher(authInfo, dataStore);

	    String publisherID = publisher.getPublisherID();
	    
	    report = new AssertionStatusReport();
	   
	    report.setGeneric(generic);
	    report.setOperator(Config.getOperator());

	    // A null infoSelection is queried as VISIBLE; otherwise the caller's value is passed
	    // through as is.
	    if(getReport.getInfoSelection() == null) {
		report.setAssertionStatusItemVector(dataStore.getAssertionStatusItems(publisherID, completionStatus, InfoSelection.VISIBLE));
	    } else {
		report.setAssertionStatusItemVector(dataStore.getAssertionStatusItems(publisherID, completionStatus, getReport.getInfoSelection()));
	    }

	    dataStore.commit();

	} catch (RegistryException regex) {

	   try {
		dataStore.rollback();
	   } catch (Exception ignore) { }
	   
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

	   // Because every failure leaves through a throw, the report reaching the return below has
	   // always been filled by a committed lookup.
	   throw new RegistryException(ex);

	} finally {

	   if(dataStore != null) {
	       dataStore.release();
	   }

	} // try ~ catch                                                                

	return report;
    }

}
