/*
 * Holds a description text with an optional language code.
 */
package com.renmeno.juddi.datatype;

public class Description implements RegistryObject {
    private String value;
    private String languageCode;

    public Description() {}
    /**
     * Leaves languageCode null, as does the no-argument constructor, which leaves both fields
     * null.
     */
    public Description(String value) { this.value = value; }
    public Description(String value, String languageCode) { this.value = value; this.languageCode = languageCode; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getLanguageCode() { return languageCode; }
    public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
}
