package com.renmeno.juddi.auth;

import com.renmeno.juddi.error.RegistryException;

/**
 * Checks a user's credential; returns the publisher ID of the user, or throws when refused.
 */
public interface Authenticator {
    /**
     * A refusal is signalled only by the exception, never by a null or empty return.
     */
    public String authenticate(String userID, String credential)
        throws RegistryException;
}
