/*
 * On the first call, creates the Cryptor named by uddi.cryptor, or DefaultCryptor when unset,
 * through Loader and a no-argument constructor, then returns that same instance. A failed creation
 * throws IllegalStateException and is tried again on the next call.
 */
package jeus.uddi.judy.cryptor;

import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.Loader;

/**
 * Gives the Cryptor of the uddi.cryptor class.
 */
public class CryptorFactory {
	private static final String DEFAULT_CRYPTOR_CLASS_NAME = "jeus.uddi.judy.cryptor.DefaultCryptor";

	private static Cryptor cryptor = null;

	public static synchronized Cryptor getCryptor() {
		if (cryptor == null) {
			String className = Config.getStringProperty("uddi.cryptor", DEFAULT_CRYPTOR_CLASS_NAME);
			try {
				cryptor = (Cryptor) Loader.getClassForName(className).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot make the cryptor " + className, e);
			}
		}
		return cryptor;
	}
}
