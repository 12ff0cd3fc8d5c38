/*
 * Reports an invalid combination of request arguments, pairing the caller's message with the fixed
 * number, code and description from ErrorCodes.
 */
package jeus.uddi.judy.error;

import com.renmeno.juddi.error.RegistryException;

import jeus.uddi.v3.util.ErrorCodes;

public class InvalidCombinationException extends RegistryException {
    public InvalidCombinationException(String message) {
        super(message, ErrorCodes.E_INVALID_COMBINATION_NO, ErrorCodes.E_INVALID_COMBINATION, ErrorCodes.E_INVALID_COMBINATION_DESC);
    }
}
