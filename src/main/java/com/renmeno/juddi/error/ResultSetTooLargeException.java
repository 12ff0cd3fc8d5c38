/*
 * Registry error carrying the result-set-too-large number and code; a null message falls back to
 * the code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class ResultSetTooLargeException extends RegistryException {
    public ResultSetTooLargeException(String message) {
        super(message, ErrorCodes.E_RESULT_SET_TOO_LARGE_NO, ErrorCodes.E_RESULT_SET_TOO_LARGE, ErrorCodes.E_RESULT_SET_TOO_LARGE_DESC);
    }
}
