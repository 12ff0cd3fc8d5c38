/*
 * Checks the keyed references of up to five kinds of entity without touching the data store. A
 * validator instance is created by reflection on each call. Every business, service, binding
 * template, tModel and publisher assertion in the request is then passed to check, in that order.
 * The first failure ends the call with InvalidValueException; if all pass, a success result for
 * the request's generic is returned.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.request.ValidateValues;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.InvalidValueException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.Loader;
import com.renmeno.juddi.validator.Validator;

import java.util.Vector;

/**
 * validate_values (value set API): the keyed references of the entities are checked by the
 * validator named by uddi.validator.
 */
public class ValidateValuesFunction extends RegistryFunction {

	public ValidateValuesFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		ValidateValues request = (ValidateValues) regObject;
		Validator validator;
		try {
			// The class name comes from the configuration, with the default as fallback. A missing
			// class, a no-argument constructor that cannot be called, or a class that is not a
			// Validator each end the call as a RegistryException.
			validator = (Validator) Loader.getClassForName(Config.getStringProperty(
					RegistryEngine.PROPNAME_VALIDATOR_CLASS_NAME, RegistryEngine.DEFAULT_VALIDATOR_CLASS_NAME))
					.getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			throw new RegistryException(ex);
		}

		Vector v = request.getBusinessEntityVector();
		// A null vector is skipped, so a request may carry any subset of the five lists.
		for (int i = 0; v != null && i < v.size(); i++) {
			BusinessEntity business = (BusinessEntity) v.elementAt(i);
			check(validator, business.getCategoryBag(), business.getIdentifierBag(), null);
		}
		v = request.getBusinessServiceVector();
		for (int i = 0; v != null && i < v.size(); i++) {
			check(validator, ((BusinessService) v.elementAt(i)).getCategoryBag(), null, null);
		}
		v = request.getBindingTemplateVector();
		for (int i = 0; v != null && i < v.size(); i++) {
			check(validator, ((BindingTemplate) v.elementAt(i)).getCategoryBag(), null, null);
		}
		v = request.getTModelVector();
		for (int i = 0; v != null && i < v.size(); i++) {
			TModel tModel = (TModel) v.elementAt(i);
			check(validator, tModel.getCategoryBag(), tModel.getIdentifierBag(), null);
		}
		v = request.getPublisherAssertionVector();
		for (int i = 0; v != null && i < v.size(); i++) {
			// An assertion has only its keyed reference to check.
			check(validator, null, null, ((PublisherAssertion) v.elementAt(i)).getKeyedReference());
		}
		return success(request.getGeneric());
	}

	/**
	 * Null arguments are skipped. The category bag is checked before the identifier bag and the
	 * keyed reference, and the first false result throws without checking the rest.
	 */
	private static void check(Validator validator, CategoryBag categoryBag, IdentifierBag identifierBag,
			KeyedReference keyedReference) throws RegistryException {
		if ((categoryBag != null && !validator.validate(categoryBag))
				|| (identifierBag != null && !validator.validate(identifierBag))
				|| (keyedReference != null && !validator.validate(keyedReference))) {
			throw new InvalidValueException("validate_values: a keyedReference is not valid");
		}
	}
}
