/*
 * Builds the JAXB form of a v2 validate_values request from whichever one of three Vectors the
 * caller set, and checks the one-kind rule only when marshalled.
 */
package jeus.uddi.v2.api.request;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.business.BusinessEntity;
import jeus.uddi.v2.datatype.service.BusinessService;
import jeus.uddi.v2.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ValidateValuesType;

/**
 * Request for validate_values: exactly one kind of entity (businessEntity, businessService or
 * tModel), at least one of it.
 */
public class ValidateValues extends AbstractRegistryObject {
	/**
	 * The setters keep the caller's Vector, so items added to it later are still marshalled.
	 */
	private Vector businessEntityVector;
	private Vector businessServiceVector;
	private Vector tModelVector;

	public ValidateValues() {
	}

	@Override
	public ValidateValuesType getMarshallingObject() throws BindException {
		// Null and empty Vectors both count as unset: a 2-item entity Vector, a null service
		// Vector and an empty tModel Vector give kinds = 1 and pass.
		int kinds = (isSet(businessEntityVector) ? 1 : 0) + (isSet(businessServiceVector) ? 1 : 0)
				+ (isSet(tModelVector) ? 1 : 0);
		if (kinds != 1)
			throw new BindException("Exactly one of 'businessEntity', 'businessService' and 'tModel' must appear.");
		ValidateValuesType request = getObjectFactory().createValidateValuesType();
		// generic "2.0" is the attribute AbstractService reads as the version of a v2 request.
		request.setGeneric("2.0");
		if (isSet(businessEntityVector)) {
			List list = request.getBusinessEntity();
			// Each element must be of the matching wrapper type, or the cast throws
			// ClassCastException.
			for (int i = 0; i < businessEntityVector.size(); i++)
				list.add(((BusinessEntity) businessEntityVector.get(i)).getMarshallingObject());
		} else if (isSet(businessServiceVector)) {
			List list = request.getBusinessService();
			for (int i = 0; i < businessServiceVector.size(); i++)
				list.add(((BusinessService) businessServiceVector.get(i)).getMarshallingObject());
		} else {
			List list = request.getTModel();
			for (int i = 0; i < tModelVector.size(); i++)
				list.add(((TModel) tModelVector.get(i)).getMarshallingObject());
		}
		return request;
	}

	private static boolean isSet(Vector vector) {
		return vector != null && !vector.isEmpty();
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// The one-kind check runs again on each call, since the whole object is rebuilt every
		// time.
		return getObjectFactory().createValidateValues(getMarshallingObject());
	}

	public void setBusinessEntityVector(Vector businessEntityVector) {
		this.businessEntityVector = businessEntityVector;
	}

	public void setBusinessServiceVector(Vector businessServiceVector) {
		this.businessServiceVector = businessServiceVector;
	}

	public void setTModelVector(Vector tModelVector) {
		this.tModelVector = tModelVector;
	}
}
