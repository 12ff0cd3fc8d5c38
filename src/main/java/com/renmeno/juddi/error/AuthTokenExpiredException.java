/*
 * Registry error carrying the auth-token-expired number and code; a null message is replaced by
 * the code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class AuthTokenExpiredException extends RegistryException {
    public AuthTokenExpiredException(String message) {
        super(message, ErrorCodes.E_AUTH_TOKEN_EXPIRED_NO, ErrorCodes.E_AUTH_TOKEN_EXPIRED, ErrorCodes.E_AUTH_TOKEN_EXPIRED_DESC);
    }
}
