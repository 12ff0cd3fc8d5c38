/*
 * Holds the registry settings in one static Properties shared by the whole process. addProperties
 * merges a loaded set over it, disposed empties it, and every getter reads it at call time, so a
 * later addProperties changes what they return. Values come back as trimmed strings. The typed
 * getters parse them and fall back to RegistryEngine defaults, a fixed operator name, or false
 * when a key is absent or unparsable.
 */
package com.renmeno.juddi.util;

import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Properties;

/**
 * Process-wide registry settings (the keys of uddi.properties).
 */
public class Config {
    private static final Properties props = new Properties();

    public static void addProperties(Properties properties) {
        // A key already present is replaced by the argument's value, and keys absent from the
        // argument are kept.
        props.putAll(properties);
    }

    public static void disposed() {
        props.clear();
    }

    /**
     * Returns the value of the key as a String (values may be put as other objects), or null.
     */
    public static String getStringProperty(String key) {
        Object value = props.get(key);
        // String.valueOf lets non-String values put through the Hashtable interface still be read,
        // and the trim makes " 5 " parse as 5.
        return (value == null) ? null : String.valueOf(value).trim();
    }

    public static String getStringProperty(String key, String defaultValue) {
        String value = getStringProperty(key);
        return (value == null) ? defaultValue : value;
    }

    private static int getIntProperty(String key, int defaultValue) {
        try {
            // An absent key yields the default's text, which parses back to the default. A value
            // such as "10k" throws and also gives the default.
            return Integer.parseInt(getStringProperty(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static boolean getBooleanProperty(String key) {
        // Only "true", in any letter case, gives true. An absent key gives null, which
        // parseBoolean reads as false.
        return Boolean.parseBoolean(getStringProperty(key));
    }

    /**
     * The operator name, which is also this node's ID in replication.
     */
    public static String getOperator() {
        return getStringProperty("uddi.operatorName", "registry.example");
    }

    public static int getMaxNameElementsAllowed() {
        return getIntProperty("uddi.maxNameElementsAllowed", RegistryEngine.DEFAULT_MAX_NAME_ELEMENTS);
    }

    public static int getMaxNameLengthAllowed() {
        return getIntProperty("uddi.maxNameLengthAllowed", RegistryEngine.DEFAULT_MAX_NAME_LENGTH);
    }

    public static boolean uddiReplication() {
        return getReplicationUseProperty();
    }

    public static void setUddiReplication(boolean replication) {
        // Stored as the text "true" or "false" so that getBooleanProperty reads it back as set.
        props.put("uddi.replication.use", String.valueOf(replication));
    }

    public static boolean getReplicationUseProperty() {
        return getBooleanProperty("uddi.replication.use");
    }

    public static boolean getReplicationAutoDeleteProperty() {
        return getBooleanProperty("uddi.replication.autodelete");
    }

    public static boolean getReplicationDetailProperty() {
        return getBooleanProperty("uddi.replication.debug");
    }

    /**
     * Period of the replication tasks in ms (uddi-replication.xml gives it in hours).
     */
    public static long getReplicationMaximumTimeToGetChangesProperty() {
        // Read as an int and widened to long, so a configured value above Integer.MAX_VALUE fails
        // to parse and the default is returned.
        return getIntProperty("uddi.maximumtimetogetchanges", RegistryEngine.DEFAULT_REPLICATION_MAXIMUMTIMETOGETCHANGES);
    }
}
