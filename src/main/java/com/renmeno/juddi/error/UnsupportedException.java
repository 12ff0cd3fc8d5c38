/*
 * Registry error with the unsupported number and code; a null message falls back to the code's
 * description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class UnsupportedException extends RegistryException {
    public UnsupportedException(String message) {
        super(message, ErrorCodes.E_UNSUPPORTED_NO, ErrorCodes.E_UNSUPPORTED, ErrorCodes.E_UNSUPPORTED_DESC);
    }
}
