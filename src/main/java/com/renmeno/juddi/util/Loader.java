/*
 * Locates resources and classes by trying the current thread's context class loader first, then
 * the class loader that loaded Loader itself.
 */
package com.renmeno.juddi.util;

import java.io.InputStream;

/**
 * Finds classes and resources through the thread's context class loader, then this class's own.
 */
public class Loader {
    public static InputStream getResourceAsStream(String name) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // The context loader may be null, in which case only the fallback loader is tried.
        InputStream stream = (cl != null) ? cl.getResourceAsStream(name) : null;
        if (stream == null)
            stream = Loader.class.getClassLoader().getResourceAsStream(name);
        return stream;
    }

    public static Class getClassForName(String name) throws ClassNotFoundException {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl != null) {
            try {
                return Class.forName(name, true, cl);
            } catch (ClassNotFoundException e) {
            }
        }
        // Reached when there is no context loader or it cannot find the class. Class.forName then
        // uses Loader's own loader, and its ClassNotFoundException propagates to the caller.
        return Class.forName(name);
    }
}
