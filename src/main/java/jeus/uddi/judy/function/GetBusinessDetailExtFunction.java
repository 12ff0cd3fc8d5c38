/*
 * Answers get_businessDetailExt by building a get_businessDetail request from the same generic,
 * authInfo, infoSelection and key vector and running it through the registry engine. It then
 * copies the header fields and wraps each returned BusinessEntity in a BusinessEntityExt. It opens
 * no transaction of its own, so key checks, auth and store access all come from the delegated
 * call.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.business.BusinessEntityExt;
import com.renmeno.juddi.datatype.request.GetBusinessDetail;
import com.renmeno.juddi.datatype.request.GetBusinessDetailExt;
import com.renmeno.juddi.datatype.response.BusinessDetail;
import com.renmeno.juddi.datatype.response.BusinessDetailExt;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Vector;

/**
 * get_businessDetailExt (v2 inquiry API): the get_businessDetail answer, each business wrapped
 * as a businessEntityExt (this registry keeps no extensions).
 */
public class GetBusinessDetailExtFunction extends RegistryFunction {

	public GetBusinessDetailExtFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		GetBusinessDetailExt request = (GetBusinessDetailExt) regObject;
		GetBusinessDetail getDetail = new GetBusinessDetail();
		getDetail.setGeneric(request.getGeneric());
		getDetail.setAuthInfo(request.getAuthInfo());
		getDetail.setInfoSelection(request.getInfoSelection());
		getDetail.setBusinessKeyVector(request.getBusinessKeyVector());
		// Exceptions from the delegated call propagate unchanged, since this method has no catch.
		BusinessDetail detail = (BusinessDetail) getRegistry().execute(getDetail);

		BusinessDetailExt detailExt = new BusinessDetailExt();
		detailExt.setGeneric(detail.getGeneric());
		detailExt.setOperator(detail.getOperator());
		detailExt.setTruncated(detail.isTruncated());
		Vector businessVector = detail.getBusinessEntityVector();
		// A null entity vector gives an ext detail with no entries rather than an error.
		for (int i = 0; businessVector != null && i < businessVector.size(); i++) {
			detailExt.addBusinessEntityExt(new BusinessEntityExt((BusinessEntity) businessVector.elementAt(i)));
		}
		return detailExt;
	}
}
