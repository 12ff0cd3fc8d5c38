/*
 * Holds a name text with an optional language code.
 */
package com.renmeno.juddi.datatype;

public class Name implements RegistryObject {
    private String value;
    private String languageCode;

    public Name() {}
    /**
     * Leaves languageCode null; the no-argument constructor leaves both fields null.
     */
    public Name(String value) { this.value = value; }
    public Name(String value, String languageCode) { this.value = value; this.languageCode = languageCode; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getLanguageCode() { return languageCode; }
    public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
}
