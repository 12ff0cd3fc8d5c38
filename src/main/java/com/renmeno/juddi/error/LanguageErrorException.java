/*
 * Registry error with the language-error number and code, taken from the v2 ErrorCodes table
 * instead of v3.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v2.util.ErrorCodes;

public class LanguageErrorException extends RegistryException {
    public LanguageErrorException(String message) {
        super(message, ErrorCodes.E_LANGUAGE_ERROR_NO, ErrorCodes.E_LANGUAGE_ERROR, ErrorCodes.E_LANGUAGE_ERROR_DESC);
    }
}
