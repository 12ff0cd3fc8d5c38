/*
 * Registry error carrying the assertion-not-found number and code; a null message falls back to
 * the code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class AssertionNotFoundException extends RegistryException {
    public AssertionNotFoundException(String message) {
        super(message, ErrorCodes.E_ASSERTION_NOT_FOUND_NO, ErrorCodes.E_ASSERTION_NOT_FOUND, ErrorCodes.E_ASSERTION_NOT_FOUND_DESC);
    }
}
