package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class UnrecognizedVersionException extends RegistryException {
    public UnrecognizedVersionException(String message) {
        super(message, ErrorCodes.E_UNRECOGNIZED_VERION_NO, ErrorCodes.E_UNRECOGNIZED_VERION, ErrorCodes.E_UNRECOGNIZED_VERION_DESC);
    }
}
