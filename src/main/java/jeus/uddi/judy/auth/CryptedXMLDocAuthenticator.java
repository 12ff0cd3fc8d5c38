/*
 * Authenticates a user by encrypting the supplied credential and handing that result, not the
 * plain text, to the check inherited from XMLDocAuthenticator. The inherited preProcess sees the
 * raw credential first, then postProcess receives the encrypted form and its return value is
 * returned.
 */
package jeus.uddi.judy.auth;

import com.renmeno.juddi.error.RegistryException;

import jeus.uddi.judy.cryptor.Cryptor;
import jeus.uddi.judy.cryptor.CryptorFactory;
import jeus.uddi.judy.cryptor.DefaultCryptor;

import java.util.Base64;

public class CryptedXMLDocAuthenticator extends XMLDocAuthenticator {
	
    public String authenticate(String userID, String credential) throws RegistryException {
		this.preProcess(userID, credential);
		String encryptedCredential = this.encrypt(credential);
		return this.postProcess(userID, encryptedCredential);
    }


    private String encrypt(String plainText) throws RegistryException {
		try{
			Cryptor cryptor = CryptorFactory.getCryptor();
			// With a DefaultCryptor the String result is Base64-encoded from its bytes in the
			// platform default charset; any other Cryptor's output is returned as is.
			if(cryptor instanceof DefaultCryptor){
				String encryptedStr = cryptor.encrypt(plainText);
				return Base64.getEncoder().encodeToString(encryptedStr.getBytes());
			}
			return cryptor.encrypt(plainText);
		}catch (java.security.InvalidKeyException e) {
			throw new RegistryException(e.getMessage());
		}catch (javax.crypto.NoSuchPaddingException e) {
			throw new RegistryException(e.getMessage());
		}catch (java.security.NoSuchAlgorithmException e) {
			throw new RegistryException(e.getMessage());
		}catch (java.security.InvalidAlgorithmParameterException e) {
			throw new RegistryException(e.getMessage());
		}catch(javax.crypto.IllegalBlockSizeException e){
			throw new RegistryException(e.getMessage());
		}catch (javax.crypto.BadPaddingException e) {
			throw new RegistryException(e.getMessage());
		}
    }
}
