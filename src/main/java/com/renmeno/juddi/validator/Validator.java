/*
 * Checks on category bags, identifier bags and keyed references; each returns a boolean verdict
 * and may instead signal failure with a RegistryException.
 */
package com.renmeno.juddi.validator;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.error.RegistryException;

public interface Validator {
	public boolean validate(CategoryBag categoryBag)
		throws RegistryException;
	
	public boolean validate(IdentifierBag identifierBag)
		throws RegistryException;
	
	public boolean validate(KeyedReference keyedReference)
		throws RegistryException;	
}
