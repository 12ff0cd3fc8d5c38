/*
 * Registry error carrying the too-many-options number and code; a null message falls back to the
 * code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class TooManyOptionsException extends RegistryException {
    public TooManyOptionsException(String message) {
        super(message, ErrorCodes.E_TOO_MANY_OPTIONS_NO, ErrorCodes.E_TOO_MANY_OPTIONS, ErrorCodes.E_TOO_MANY_OPTIONS_DESC);
    }
}
