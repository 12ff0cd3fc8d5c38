/*
 * Registry error with the request-denied number and code; a null message falls back to the code's
 * description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class RequestDeniedException extends RegistryException {
    public RequestDeniedException(String message) {
        super(message, ErrorCodes.E_REQUEST_DENIED_NO, ErrorCodes.E_REQUEST_DENIED, ErrorCodes.E_REQUEST_DENIED_DESC);
    }
}
