/*
 * Registry error with the invalid-value number and code; a null message falls back to the code's
 * description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class InvalidValueException extends RegistryException {
    public InvalidValueException(String message) {
        super(message, ErrorCodes.E_INVALID_VALUE_NO, ErrorCodes.E_INVALID_VALUE, ErrorCodes.E_INVALID_VALUE_DESC);
    }
}
