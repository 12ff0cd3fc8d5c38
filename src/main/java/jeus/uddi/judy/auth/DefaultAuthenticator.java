package jeus.uddi.judy.auth;

import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnknownUserException;

/*
 * DefaultAutenticator do very simple processes
 * for authentication.
 * 
 * It just checks the user id is null or not.
 * If the userid is null, it throws UnknownUserException
 */
 
public class DefaultAuthenticator implements BaseAuthenticator {

    public String authenticate(String userID, String credential) throws RegistryException{
		// Only null is rejected; an empty user ID and any credential, including null, are
		// accepted.
		preProcess(userID);
		return userID;
    }
    
	//preProcess can be overridden by an Authenticator
	//that needs more complicated checks.
    protected void preProcess(String userID) throws RegistryException{
        if(userID==null){
			throw new UnknownUserException("Invalid user ID = " + userID);
        }
    }
    
    
}
