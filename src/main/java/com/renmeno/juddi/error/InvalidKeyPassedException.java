/*
 * Registry error carrying the invalid-key-passed number and code; a null message falls back to the
 * code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class InvalidKeyPassedException extends RegistryException {
    public InvalidKeyPassedException(String message) {
        super(message, ErrorCodes.E_INVALID_KEY_PASSED_NO, ErrorCodes.E_INVALID_KEY_PASSED, ErrorCodes.E_INVALID_KEY_PASSED_DESC);
    }
}
