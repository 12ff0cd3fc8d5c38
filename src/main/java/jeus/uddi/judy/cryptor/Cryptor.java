package jeus.uddi.judy.cryptor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Contract for encrypting and decrypting data either as byte arrays or as Strings. Each of the
 * four methods declares the same six checked exceptions from java.security and javax.crypto, so
 * callers must handle or translate all of them; CryptedXMLDocAuthenticator wraps each in a
 * RegistryException. CryptorFactory.getCryptor supplies the implementation in use.
 */
public interface Cryptor {
	abstract byte[] encrypt(byte[] bytes) 
		throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, 
				IllegalBlockSizeException, BadPaddingException;
				
	abstract String encrypt(String str) 
		throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, 
				IllegalBlockSizeException, BadPaddingException;
				
	abstract byte[] decrypt(byte[] bytes) 
		throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, 
				IllegalBlockSizeException, BadPaddingException;
				
	abstract String decrypt(String str) 
		throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, 
		
		IllegalBlockSizeException, BadPaddingException;
}
