/*
 * Registry error with the unknown-user number and code; a null message falls back to the code's
 * description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class UnknownUserException extends RegistryException {
    public UnknownUserException(String message) {
        super(message, ErrorCodes.E_UNKNOWN_USER_NO, ErrorCodes.E_UNKNOWN_USER, ErrorCodes.E_UNKNOWN_USER_DESC);
    }
}
