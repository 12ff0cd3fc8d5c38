/*
 * Registry error reporting the account-limit-exceeded number and code; a null message falls back
 * to that code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class AccountLimitExceededException extends RegistryException {
    public AccountLimitExceededException(String message) {
        super(message, ErrorCodes.E_ACCOUNT_LIMIT_EXCEEDED_NO, ErrorCodes.E_ACCOUNT_LIMIT_EXCEEDED, ErrorCodes.E_ACCOUNT_LIMIT_EXCEEDED_DESC);
    }
}
