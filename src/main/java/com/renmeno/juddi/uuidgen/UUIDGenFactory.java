/*
 * On the first call, creates the UUIDGen named by uddi.uuidgen (DefaultUUIDGen when unset) through
 * Loader and its no-argument constructor, then returns that same instance afterwards.
 */
package com.renmeno.juddi.uuidgen;

import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.Loader;

/**
 * Gives the UUIDGen of the uddi.uuidgen class.
 */
public class UUIDGenFactory {
    private static final String DEFAULT_UUIDGEN_CLASS_NAME =
            "com.renmeno.juddi.uuidgen.DefaultUUIDGen";

    private static UUIDGen uuidgen = null;

    public static synchronized UUIDGen getUUIDGen() {
        // Synchronized so only one instance is ever made. A change to uddi.uuidgen after the first
        // successful call has no effect.
        if (uuidgen == null) {
            String className = Config.getStringProperty("uddi.uuidgen", DEFAULT_UUIDGEN_CLASS_NAME);
            try {
                uuidgen = (UUIDGen) Loader.getClassForName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A failed creation leaves the field null, so the next call tries again.
                throw new IllegalStateException("cannot make the UUID generator " + className, e);
            }
        }
        return uuidgen;
    }
}
