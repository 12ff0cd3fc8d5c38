/*
 * Authenticates a publisher against uddi-users.xml in the conf directory that RegistryContext
 * gives. preProcess rejects null arguments, then postProcess parses the file and looks for the
 * first user element whose userid matches. It returns the user ID when the password attribute
 * equals the credential, and otherwise raises UnknownUserException.
 */
package jeus.uddi.judy.auth;

import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnknownUserException;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import jeus.uddi.judy.RegistryContext;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * XMLDocAuthenticator checks the user ID and password against
 * the users file uddi-users.xml in the UDDI conf directory:
 *
 * <uddi-users>
 *   <user userid="..." password="..."/>
 * </uddi-users>
 */

public class XMLDocAuthenticator implements BaseAuthenticator {
	public static final String USERS_FILE_NAME = "uddi-users.xml";

	public String authenticate(String userID, String credential) throws RegistryException {
		preProcess(userID, credential);
		return postProcess(userID, credential);
	}

	protected void preProcess(String userID, String credential) throws RegistryException {
		if(userID==null){
			throw new UnknownUserException("Invalid user ID = " + userID);
		}
		if(credential==null){
			throw new UnknownUserException("Invalid credentials");
		}
	}

	//credential is compared as given with the password attribute of the user.
	protected String postProcess(String userID, String credential) throws RegistryException {
		// The file is read afresh on each call, so edits take effect without a restart. A missing
		// or malformed file becomes a RegistryException.
		File usersFile = new File(RegistryContext.getInstance().getUDDIConfPath(), USERS_FILE_NAME);
		NodeList users;
		try {
			users = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(usersFile).getDocumentElement().getElementsByTagName("user");
		} catch (Exception e) {
			throw new RegistryException(e);
		}
		for (int i = 0; i < users.getLength(); i++) {
			Element user = (Element) users.item(i);
			// Only the first element with this userid is considered, so a later duplicate is never
			// reached. A user without a password attribute matches only an empty credential,
			// because getAttribute returns the empty string.
			if (userID.equals(user.getAttribute("userid"))) {
				if (!credential.equals(user.getAttribute("password"))) {
					throw new UnknownUserException("Invalid credentials");
				}
				return userID;
			}
		}
		// Unknown users and wrong passwords both raise UnknownUserException, only the message
		// differs.
		throw new UnknownUserException("Invalid user ID = " + userID);
	}
}
