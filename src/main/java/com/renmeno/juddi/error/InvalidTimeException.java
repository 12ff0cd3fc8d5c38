/*
 * Registry error with the invalid-time number and code; a null message falls back to the code's
 * description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class InvalidTimeException extends RegistryException {
    public InvalidTimeException(String message) {
        super(message, ErrorCodes.E_INVALID_TIME_NO, ErrorCodes.E_INVALID_TIME, ErrorCodes.E_INVALID_TIME_DESC);
    }
}
