/*
 * Registry error that carries the user-mismatch number, code and description from ErrorCodes, plus
 * a caller-supplied message.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class UserMismatchException extends RegistryException {
    public UserMismatchException(String message) {
        super(message, ErrorCodes.E_USER_MISMATCH_NO, ErrorCodes.E_USER_MISMATCH, ErrorCodes.E_USER_MISMATCH_DESC);
    }
}
