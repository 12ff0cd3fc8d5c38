package com.renmeno.juddi;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.error.RegistryException;

/**
 * Base of a UDDI registry: executes a request object and returns its response.
 */
public abstract class AbstractRegistry {
    /**
     * Both request and response are RegistryObjects, so callers cast the response to the type they
     * expect.
     */
    public abstract RegistryObject execute(RegistryObject request)
            throws RegistryException;
}
