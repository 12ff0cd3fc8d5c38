package jeus.uddi.util;

import java.io.InputStream;

/**
 * Loads classes and resources through the thread's context class loader, falling back to this
 * class's loader.
 */
public class Loader {

	/**
	 * The context loader comes first. Either entry can be null and is then skipped.
	 */
	private static ClassLoader[] loaders() {
		return new ClassLoader[] { Thread.currentThread().getContextClassLoader(), Loader.class.getClassLoader() };
	}

	/**
	 * Returns null when the class cannot be found.
	 */
	public static Class getClassForName(String name) {
		ClassLoader[] loaders = loaders();
		for (int i = 0; i < loaders.length; i++) {
			if (loaders[i] == null) continue;
			try {
				// Loads with initialization, so the class's static initializers run here. When a
				// loader fails, the next one is tried.
				return Class.forName(name, true, loaders[i]);
			} catch (ClassNotFoundException ex) {
			}
		}
		return null;
	}

	/**
	 * Returns null when no loader finds the resource.
	 */
	public static InputStream getResourceAsStream(String name) {
		ClassLoader[] loaders = loaders();
		for (int i = 0; i < loaders.length; i++) {
			if (loaders[i] == null) continue;
			InputStream stream = loaders[i].getResourceAsStream(name);
			if (stream != null) return stream;
		}
		return null;
	}
}
