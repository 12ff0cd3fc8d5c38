/*
 * Returns tModels for the requested keys in request order within one transaction. All keys are
 * checked before any fetch, and then each is fetched under the info selection, which defaults to
 * all. Entries hidden from the visible-only selection are therefore returned unless the caller
 * asked for visible only, and in that case a key that fetches nothing fails the call. For 3.0 the
 * authorizedName and operator are cleared on each returned tModel.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.GetTModelDetail;
import com.renmeno.juddi.datatype.response.TModelDetail;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;

/**
 * get_tModelDetail (inquiry API). Deleted tModels are still returned unless the request asks
 * for visible ones only.
 */
public class GetTModelDetailFunction extends RegistryFunction {

	public GetTModelDetailFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetTModelDetail request = (GetTModelDetail) regObject;
		String generic = request.getGeneric();
		Vector keyVector = request.getTModelKeyVector();
		String infoSelection = request.getInfoSelection();
		if (infoSelection == null) {
			// Unlike the service and business lookups, the default here is the all selection.
			infoSelection = InfoSelection.ALL;
		}

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			checkInquiryAuth(generic, request.getAuthInfo(), dataStore);

			// every key is checked before any fetch, so one unknown key fails the whole request
			for (int i = 0; i < keyVector.size(); i++) {
				String tModelKey = (String) keyVector.elementAt(i);
				// Same key rules as for services: a key must be non-empty, known to the data store
				// and, under 3.0, start with "uddi:".
				if (tModelKey == null || tModelKey.length() == 0 || !dataStore.isValidTModelKey(tModelKey)
						|| ("3.0".equals(generic) && !tModelKey.startsWith("uddi:"))) {
					throw new InvalidKeyPassedException("get_tModelDetail: tModelKey=" + tModelKey);
				}
			}

			Vector tModelVector = new Vector();
			for (int i = 0; i < keyVector.size(); i++) {
				String tModelKey = (String) keyVector.elementAt(i);
				TModel tModel = dataStore.fetchTModel(tModelKey, infoSelection);
				if (tModel != null) {
					if ("3.0".equals(generic)) {
						// A 3.0 answer carries neither field, so both are nulled on the fetched
						// object before it is added.
						tModel.setAuthorizedName(null);
						tModel.setOperator(null);
					}
					tModelVector.addElement(tModel);
				} else if (InfoSelection.VISIBLE.equals(infoSelection)) {
					// Reached only with the visible-only selection, which a caller must request
					// explicitly here.
					throw new InvalidKeyPassedException("get_tModelDetail: tModelKey=" + tModelKey);
				}
			}
			dataStore.commit();

			TModelDetail detail = new TModelDetail();
			detail.setGeneric(generic);
			detail.setOperator(Config.getOperator());
			// No truncated flag is set on this answer.
			detail.setTModelVector(tModelVector);
			return detail;
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
