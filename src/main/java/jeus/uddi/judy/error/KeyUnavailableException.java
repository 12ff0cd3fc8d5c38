/*
 * Reports that a requested key cannot be used, pairing the message with the fixed error number,
 * code and description from ErrorCodes.
 */
package jeus.uddi.judy.error;

import com.renmeno.juddi.error.RegistryException;

import jeus.uddi.v3.util.ErrorCodes;

public class KeyUnavailableException extends RegistryException {
    public KeyUnavailableException(String message) {
        super(message, ErrorCodes.E_KEY_UNAVAILABLE_NO, ErrorCodes.E_KEY_UNAVAILABLE, ErrorCodes.E_KEY_UNAVAILABLE_DESC);
    }
}
