/*
 * Lists what the authenticated publisher owns. In one transaction it resolves authInfo to a
 * publisher ID, asks the data store for that publisher's business keys and tModel keys, and
 * fetches an info record for each key under the chosen selection. Both info lists are always
 * present in the answer, possibly empty, and truncated is always false because no paging is
 * applied.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.GetRegisteredInfo;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.BusinessInfos;
import com.renmeno.juddi.datatype.response.RegisteredInfo;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.response.TModelInfos;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;

/**
 * get_registeredInfo (publisher API): the businesses and tModels the publisher owns.
 */
public class GetRegisteredInfoFunction extends RegistryFunction {

	public GetRegisteredInfoFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetRegisteredInfo request = (GetRegisteredInfo) regObject;
		String infoSelection = request.getInfoSelection();
		// The visible-only selection is the default here, as for business searches.
		if (infoSelection == null) {
			infoSelection = InfoSelection.VISIBLE;
		}

		DataStore dataStore = DataStoreFactory.getDataStore();
		try {
			dataStore.beginTrans();
			String publisherID = getPublisher(request.getAuthInfo(), dataStore).getPublisherID();

			Vector businessInfoVector = new Vector();
			Vector keyVector = dataStore.findRegisteredBusinesses(publisherID);
			// A null key vector is treated like an empty one.
			for (int i = 0; keyVector != null && i < keyVector.size(); i++) {
				BusinessInfo info = dataStore.fetchBusinessInfo((String) keyVector.elementAt(i), infoSelection);
				// A key whose info cannot be fetched under the selection is skipped rather than
				// failing the call.
				if (info != null) {
					businessInfoVector.add(info);
				}
			}
			Vector tModelInfoVector = new Vector();
			// Unlike the business lookup above, the tModel key search itself is given the
			// selection, so filtering can happen in the query as well as in each fetch.
			keyVector = dataStore.findRegisteredTModels(publisherID, infoSelection);
			for (int i = 0; keyVector != null && i < keyVector.size(); i++) {
				TModelInfo info = dataStore.fetchTModelInfo((String) keyVector.elementAt(i), infoSelection);
				if (info != null) {
					tModelInfoVector.add(info);
				}
			}
			dataStore.commit();

			BusinessInfos businessInfos = new BusinessInfos();
			businessInfos.setBusinessInfoVector(businessInfoVector);
			TModelInfos tModelInfos = new TModelInfos();
			tModelInfos.setTModelInfoVector(tModelInfoVector);
			RegisteredInfo registeredInfo = new RegisteredInfo();
			registeredInfo.setGeneric(request.getGeneric());
			registeredInfo.setOperator(Config.getOperator());
			registeredInfo.setTruncated(false);
			registeredInfo.setBusinessInfos(businessInfos);
			registeredInfo.setTModelInfos(tModelInfos);
			return registeredInfo;
		} catch (Exception ex) {
			throw fail(dataStore, ex);
		} finally {
			dataStore.release();
		}
	}
}
