/*
 * Contract for running one registry request and returning its response object.
 */
package com.renmeno.juddi.function;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.error.RegistryException;

public interface IFunction {
    public RegistryObject execute(RegistryObject request) throws RegistryException;
}
