/*
 * Returns the business services for the requested keys in one transaction. After the optional
 * inquiry auth check, every key is checked first, and then each key is fetched under the info
 * selection. With the visible-only selection, which is the default, a key that fetches nothing
 * fails the call; with any other selection it is skipped.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.GetServiceDetail;
import com.renmeno.juddi.datatype.response.ServiceDetail;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;

/**
 * get_serviceDetail (inquiry API): the business services of the requested keys, in request order.
 */
public class GetServiceDetailFunction extends RegistryFunction {

	public GetServiceDetailFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetServiceDetail request = (GetServiceDetail) regObject;
		String generic = request.getGeneric();
		// The key vector is used without a null check, so the request must carry one.
		Vector keyVector = request.getServiceKeyVector();
		String infoSelection = request.getInfoSelection();
		if (infoSelection == null) {
			infoSelection = InfoSelection.VISIBLE;
		}

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			checkInquiryAuth(generic, request.getAuthInfo(), dataStore);

			// every key is checked before any fetch, so one unknown key fails the whole request
			for (int i = 0; i < keyVector.size(); i++) {
				String serviceKey = (String) keyVector.elementAt(i);
				// A key is rejected when it is empty, unknown to the data store, or, for 3.0,
				// lacks the "uddi:" prefix. For example, a bare UUID key can pass in 2.0 but
				// always fails in 3.0.
				if (serviceKey == null || serviceKey.length() == 0 || !dataStore.isValidServiceKey(serviceKey)
						|| ("3.0".equals(generic) && !serviceKey.startsWith("uddi:"))) {
					throw new InvalidKeyPassedException("get_serviceDetail: serviceKey=" + serviceKey);
				}
			}

			Vector serviceVector = new Vector();
			for (int i = 0; i < keyVector.size(); i++) {
				String serviceKey = (String) keyVector.elementAt(i);
				BusinessService service = dataStore.fetchService(serviceKey, infoSelection);
				if (service != null) {
					serviceVector.addElement(service);
				} else if (InfoSelection.VISIBLE.equals(infoSelection)) {
					// Because visible-only is the default, a key that passed the check above but
					// cannot be fetched fails unless another selection was requested.
					throw new InvalidKeyPassedException("get_serviceDetail: serviceKey=" + serviceKey);
				}
			}
			dataStore.commit();

			ServiceDetail detail = new ServiceDetail();
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			detail.setTruncated(false);
			detail.setBusinessServiceVector(serviceVector);
			return detail;
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
