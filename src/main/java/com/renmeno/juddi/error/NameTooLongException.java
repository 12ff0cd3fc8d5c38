/*
 * Registry error with the name-too-long number and code, taken from the v2 ErrorCodes table
 * instead of v3.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v2.util.ErrorCodes;

public class NameTooLongException extends RegistryException {
    public NameTooLongException(String message) {
        super(message, ErrorCodes.E_NAME_TOO_LONG_NO, ErrorCodes.E_NAME_TOO_LONG, ErrorCodes.E_NAME_TOO_LONG_DESC);
    }
}
