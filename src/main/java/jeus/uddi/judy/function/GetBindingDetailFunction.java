/*
 * Returns binding templates for the list of binding keys in a get_bindingDetail request. Every key
 * is validated first, so a single empty or unknown key fails the whole request before any template
 * is fetched. Templates are then fetched in request order with the requested infoSelection. For
 * "3.0" requests, authInfo is checked only when the inquiry property requires it, and the work
 * runs in one transaction that is committed on success and rolled back on failure.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetBindingDetail;
import com.renmeno.juddi.datatype.response.BindingDetail;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class GetBindingDetailFunction extends AbstractFunction {

    private static final JeusLogger logger = (JeusLogger) (Object) JeusLogger.getLogger("jeus.uddi.function");

    public GetBindingDetailFunction(RegistryEngine registryEngine) {
	super(registryEngine);
    }

    @Override
    public RegistryObject execute(RegistryObject regObject) throws RegistryException {

	GetBindingDetail bindingDetail 	= (GetBindingDetail) regObject;

	String generic 			    = bindingDetail.getGeneric();
	AuthInfo authInfo			= bindingDetail.getAuthInfo();
	Vector keyVector 			= bindingDetail.getBindingKeyVector();
	String infoSelection                    = bindingDetail.getInfoSelection();

	// A missing infoSelection defaults to VISIBLE, which also makes a missing template an error
	// below.
	if(infoSelection == null) {
	    infoSelection = InfoSelection.VISIBLE;
	}

	DataStore dataStore = DataStoreFactory.getDataStore();	
	try {

	    dataStore.beginTrans();
	    
	    // if AuthInfo is required
	    if("3.0".equals(generic)) {
		String aiRequired = Config.getStringProperty("uddi.inquiry.authInfo.required", "false");
		if(aiRequired.equalsIgnoreCase("true")) {
		    // The publisher is not used; the call only makes an invalid authInfo fail the request.
		    getPublisher(authInfo, dataStore);
		}
	    }

	    for(int i=0; i < keyVector.size(); i++) {
		String bindingKey = (String)keyVector.elementAt(i);
		// Short-circuiting means isValidBindingKey is asked only about non-empty keys, and the
		// first bad key aborts the loop.
		if(bindingKey == null || bindingKey.length() == 0 || !dataStore.isValidBindingKey(bindingKey)) {
		    throw new InvalidKeyPassedException("get_bindingDetail: bindingKey=" + bindingKey);
		}
	    }

	    Vector bindingVector = new Vector();
	    for(int i=0; i < keyVector.size(); i++) {
		String bindingKey = (String)keyVector.elementAt(i);
		BindingTemplate template = dataStore.fetchBinding(bindingKey, infoSelection);
		if(template != null) {
		    bindingVector.add(template);
		} else {
		    // Under VISIBLE, a key that passed validation but fetched no template is an error.
		    // Under any other selection it is left out silently, so the response can hold fewer
		    // templates than keys.
		    if(InfoSelection.VISIBLE.equals(infoSelection)) {
			throw new InvalidKeyPassedException("get_bindingDetail: bindingKey=" + bindingKey);
		    }
		}
	    }

		// The commit comes after all fetches, so a key error in the second loop rolls back the
		// whole read.
		dataStore.commit();

	    BindingDetail responseMessage = new BindingDetail();

	    responseMessage.setGeneric(generic);
	    responseMessage.setBindingTemplateVector(bindingVector);
	    responseMessage.setOperator(Config.getOperator());

	    return responseMessage;

	} catch (InvalidKeyPassedException keyex) {

	   // InvalidKeyPassedException is rolled back and rethrown without logging. Other registry
	   // errors fall through to the logged handler below.
	   try {
		dataStore.rollback();
	   } catch (Exception ignore) { }
	   
	   throw keyex;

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

	   throw new RegistryException(ex);

	} finally {

	   if(dataStore != null) {
	       // The store is released whether the request returned or threw.
	       dataStore.release();
	   }

	} 
    }
}
