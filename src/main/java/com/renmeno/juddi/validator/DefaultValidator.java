/*
 * Validator that accepts every category bag, identifier bag and keyed reference, null included, by
 * returning true without reading the argument, so none of its checks throws.
 */
package com.renmeno.juddi.validator;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.error.RegistryException;

public class DefaultValidator implements Validator {
	public DefaultValidator() {
	}
	
	
	public boolean validate(CategoryBag categoryBag)
		throws RegistryException {
		
		return true; 
	}
	
	public boolean validate(IdentifierBag identifierBag)
		throws RegistryException {
		
		return true;
	}
	
	public boolean validate(KeyedReference keyedReference) 
		throws RegistryException {
		
		return true;
	}
}
