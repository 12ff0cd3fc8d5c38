package jeus.uddi.judy.auth;

import com.renmeno.juddi.auth.Authenticator;
import com.renmeno.juddi.error.RegistryException;

/*
 * BaseAuthenticator is the base interface for the registry's
 * Authenticator implementations.
 * 
 * The samples listed below are the implemented classes.
 * 
 * 1) DefaultAuthenticator only checks that a user ID is given.
 * 2) CryptedXMLDocAuthenticator checks an encrypted credential
 * 	against an XML document of users.
 * 3) JeusSecurityAuthenticator uses the JEUS security model.
 *
 * 
 * The users can implement their own Authenticator to implement
 * their UDDI server environment.
 */

public interface BaseAuthenticator extends Authenticator {
	/**
	 * Implementations shown here return the user ID on success and throw RegistryException, or its
	 * subtype UnknownUserException, when the user is rejected.
	 */
	public String authenticate(String username, String credential)
		throws RegistryException;
}
