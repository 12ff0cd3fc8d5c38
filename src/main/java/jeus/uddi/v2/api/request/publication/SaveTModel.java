/*
 * Builds a save_tModel request from an authInfo string and a Vector of TModel objects. The only
 * way to supply tModels is to hand over a whole Vector; there is no method that adds one at a
 * time. getMarshallingObject checks authInfo and a non-empty Vector, then marshals each TModel
 * into a SaveTModelType. getMarshallingJAXBElement wraps that result as the root element.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.SaveTModelType;

/**
 * Request for save_tModel: authInfo and at least one tModel, both checked at marshal time.
 */
public class SaveTModel extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * Starts empty, so marshalling fails until setTModelVector supplies at least one TModel.
	 */
	private Vector tModelVector = new Vector();

	public SaveTModel() {
	}

	@Override
	public SaveTModelType getMarshallingObject() throws BindException {
		if (authInfo == null)
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		// The null test covers setTModelVector(null), which the setter accepts without complaint.
		if (tModelVector == null || tModelVector.isEmpty())
			throw new BindException("The element 'tModel' must appear at least once.");
		SaveTModelType request = getObjectFactory().createSaveTModelType();
		request.setGeneric("2.0");
		request.setAuthInfo(authInfo.getValue());
		List list = request.getTModel();
		for (int i = 0; i < tModelVector.size(); i++)
			list.add(((TModel) tModelVector.get(i)).getMarshallingObject());
		return request;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSaveTModel(getMarshallingObject());
	}

	/**
	 * Null or blank values are ignored.
	 */
	public void setAuthInfo(String authInfo) {
		// A blank value is skipped, which keeps any authInfo set earlier.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	/**
	 * Keeps the caller's Vector of TModel objects.
	 */
	public void setTModelVector(Vector tModelVector) {
		// Because the reference is kept, elements the caller adds or removes afterwards change the
		// request that is sent.
		this.tModelVector = tModelVector;
	}
}
