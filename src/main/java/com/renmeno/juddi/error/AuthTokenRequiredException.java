/*
 * Registry error carrying the auth-token-required number and code; a null message is replaced by
 * the code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class AuthTokenRequiredException extends RegistryException {
    public AuthTokenRequiredException(String message) {
        super(message, ErrorCodes.E_AUTH_TOKEN_REQUIRED_NO, ErrorCodes.E_AUTH_TOKEN_REQUIRED, ErrorCodes.E_AUTH_TOKEN_REQUIRED_DESC);
    }
}
