package com.renmeno.juddi.datastore;

import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.Loader;

/**
 * Makes a new data store, with its own connection, of the uddi.dataStore class on each call.
 */
public class DataStoreFactory {
    /**
     * Used when uddi.dataStore is not set.
     */
    private static final String DEFAULT_DATASTORE_CLASS_NAME =
            "com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore";

    public static DataStore getDataStore() {
        String className = Config.getStringProperty("uddi.dataStore", DEFAULT_DATASTORE_CLASS_NAME);
        try {
            // The class needs an accessible no-argument constructor. Each call builds a new
            // instance, so the caller owns it and its connection. A class that is not a DataStore
            // fails the cast with ClassCastException.
            return (DataStore) Loader.getClassForName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so callers handle no checked exception for a
            // misconfigured class name.
            throw new IllegalStateException("cannot make the data store " + className, e);
        }
    }
}
