/*
 * Encrypts and decrypts with password-based DES built from the constants KEY, SALT and ITERATIONS,
 * so any instance reverses the output of any other. Both byte methods go through crypt, which
 * derives the key and creates a new Cipher on each call. The String methods wrap them with UTF-8
 * plain text and Base64 cipher text, so decrypt(encrypt(s)) returns s.
 */
package jeus.uddi.judy.cryptor;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password-based DES cipher with a fixed key; the String forms use UTF-8 text and Base64 cipher text.
 */
public class DefaultCryptor implements Cryptor {
	private static final String ALGORITHM = "PBEWithMD5AndDES";
	private static final char[] KEY = "uddi-registry".toCharArray();
	private static final byte[] SALT = { 0x1a, 0x2b, 0x3c, 0x4d, 0x5e, 0x6f, 0x70, 0x01 };
	private static final int ITERATIONS = 7;

	private byte[] crypt(int mode, byte[] bytes) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		SecretKey key;
		try {
			// The key is derived again on every call and no Cipher is kept in a field, so
			// concurrent calls share no cipher state.
			key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new PBEKeySpec(KEY));
		} catch (InvalidKeySpecException e) {
			// Wrapped as InvalidKeyException so that a key-spec failure fits the exceptions the
			// method declares.
			throw new InvalidKeyException(e);
		}
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// Both modes use the same salt and iteration count. Changing KEY, SALT or ITERATIONS makes
		// earlier cipher text undecryptable.
		cipher.init(mode, key, new PBEParameterSpec(SALT, ITERATIONS));
		// Encryption pads to the 8-byte DES block, so 5 input bytes give 8 and 8 give 16.
		// Decrypting wrong or truncated input throws BadPaddingException or
		// IllegalBlockSizeException.
		return cipher.doFinal(bytes);
	}

	public byte[] encrypt(byte[] bytes) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		return crypt(Cipher.ENCRYPT_MODE, bytes);
	}

	public String encrypt(String str) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		return Base64.getEncoder().encodeToString(encrypt(str.getBytes(StandardCharsets.UTF_8)));
	}

	public byte[] decrypt(byte[] bytes) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		return crypt(Cipher.DECRYPT_MODE, bytes);
	}

	public String decrypt(String str) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		// Text that is not valid Base64 makes the decoder throw IllegalArgumentException before
		// any decryption.
		return new String(decrypt(Base64.getDecoder().decode(str)), StandardCharsets.UTF_8);
	}
}
