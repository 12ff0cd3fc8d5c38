package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class InvalidCompletionStatusException extends RegistryException {
    public InvalidCompletionStatusException(String message) {
        super(message, ErrorCodes.E_INVALID_COMPLETION_STATUS_NO, ErrorCodes.E_INVALID_COMPLETION_STATUS, ErrorCodes.E_INVALID_COMPLETION_STATUS_DESC);
    }
}
