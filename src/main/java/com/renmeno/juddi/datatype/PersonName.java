/*
 * Holds a person's name text with an optional language code.
 */
package com.renmeno.juddi.datatype;

public class PersonName implements RegistryObject {
    private String value;
    private String languageCode;

    public PersonName() {}
    /**
     * Leaves languageCode null; the no-argument constructor leaves both fields null.
     */
    public PersonName(String value) { this.value = value; }
    public PersonName(String value, String languageCode) { this.value = value; this.languageCode = languageCode; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getLanguageCode() { return languageCode; }
    public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
}
