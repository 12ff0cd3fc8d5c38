/*
 * Registry error with the unvalidatable number and code; a null message falls back to the code's
 * description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class UnvalidatableException extends RegistryException {
    public UnvalidatableException(String message) {
        super(message, ErrorCodes.E_UNVALIDATABLE_NO, ErrorCodes.E_UNVALIDATABLE, ErrorCodes.E_UNVALIDATABLE_DESC);
    }
}
