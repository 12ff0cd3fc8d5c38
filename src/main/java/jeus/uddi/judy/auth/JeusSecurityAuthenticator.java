/*
 * Authenticates a user against the JEUS security service by logging in with a subject built from
 * the registry's domain name, the user ID and the password. authenticate first rejects a null ID
 * or password, then postProcess performs the login and logs out again in every case, so the call
 * leaves no login behind; the user ID is returned only when login succeeds.
 */
package jeus.uddi.judy.auth;

import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnknownUserException;

import jeus.security.base.SecurityCommonService;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.uddi.judy.RegistryContext;

/*
 * JeusSecurityAuthenticator uses the JEUS Security Service.
 * 
 * SecurityCommonService uses the domain, userid, and password information
 * to check the user is valid or not.
 */
 
public class JeusSecurityAuthenticator implements BaseAuthenticator {
	
    public String authenticate(String userID, String passwd) throws RegistryException {
		preProcess(userID, passwd);
		return postProcess(userID, passwd);
    }
    
    protected void preProcess(String userID, String passwd) throws RegistryException{
        if(userID==null){
			throw new UnknownUserException("Invalid user ID = " + userID);
        }
        if(passwd==null){
    		throw new UnknownUserException("Invalid credentials");
        }
    }
    
    protected String postProcess(String userID, String passwd) throws RegistryException{
		RegistryContext registryContext = RegistryContext.getInstance();
		String domainName = registryContext.getDomainName();        
        Subject subject = Subject.makeSubject(domainName, userID, passwd);
        try {
        	SecurityCommonService.loginDefault(subject);
        } catch (ServiceException ex) {
            throw new RegistryException(ex);
        } catch (jeus.security.base.SecurityException ex) {
        	throw new UnknownUserException("Invalid user ID = " + userID);
        } finally {
            // Logout failures are printed and swallowed so they cannot replace the login outcome.
            try { SecurityCommonService.logout(); } catch(Exception ex) { ex.printStackTrace(); }
        }
        return userID;
    }
}
