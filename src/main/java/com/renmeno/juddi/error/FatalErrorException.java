/*
 * Registry error with the fatal-error code, the same report the message-only RegistryException
 * constructor builds.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class FatalErrorException extends RegistryException {
    public FatalErrorException(String message) {
        super(message, ErrorCodes.E_FATAL_ERROR_NO, ErrorCodes.E_FATAL_ERROR, ErrorCodes.E_FATAL_ERROR_DESC);
    }
}
