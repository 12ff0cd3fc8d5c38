/*
 * Registry error with the busy number and code; a null message gets the code's description.
 */
package com.renmeno.juddi.error;

import jeus.uddi.v3.util.ErrorCodes;

public class BusyException extends RegistryException {
    public BusyException(String message) {
        super(message, ErrorCodes.E_BUSY_NO, ErrorCodes.E_BUSY, ErrorCodes.E_BUSY_DESC);
    }
}
