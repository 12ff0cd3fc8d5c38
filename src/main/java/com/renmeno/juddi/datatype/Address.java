/*
 * Holds one postal address: its use type, sort code, tModel key, language code and an ordered list
 * of address lines.
 */
package com.renmeno.juddi.datatype;

import java.util.Vector;

public class Address implements RegistryObject {
    private String useType;
    private String sortCode;
    private String tModelKey;
    private String languageCode;
    /**
     * Starts empty, so addAddressLine works without a setter call; setAddressLineVector replaces
     * the list, and a null passed there makes addAddressLine fail.
     */
    private Vector addressLineVector = new Vector();

    public String getUseType() { return useType; }
    public void setUseType(String useType) { this.useType = useType; }
    public String getSortCode() { return sortCode; }
    public void setSortCode(String sortCode) { this.sortCode = sortCode; }
    public String getTModelKey() { return tModelKey; }
    public void setTModelKey(String tModelKey) { this.tModelKey = tModelKey; }
    public String getLanguageCode() { return languageCode; }
    public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
    public Vector getAddressLineVector() { return addressLineVector; }
    public void setAddressLineVector(Vector addressLineVector) { this.addressLineVector = addressLineVector; }
    public void addAddressLine(AddressLine addressLine) { addressLineVector.add(addressLine); }
}
