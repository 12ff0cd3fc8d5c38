/*
 * Returns a business list: the generic and operator strings, a truncated flag, a list description
 * and a BusinessInfos wrapper holding the summaries.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import jeus.uddi.judy.datatype.response.ListDescription;

public class BusinessList implements RegistryObject {
    private String generic;
    private String operator;
    /**
     * Primitive boolean, so false until set.
     */
    private boolean truncated;
    private ListDescription listDescription;
    /**
     * Unlike the list fields elsewhere this is null until set, so a caller must check it or call
     * setBusinessInfos before reading its entries.
     */
    private BusinessInfos businessInfos;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public ListDescription getListDescription() { return listDescription; }
    public void setListDescription(ListDescription listDescription) { this.listDescription = listDescription; }
    public BusinessInfos getBusinessInfos() { return businessInfos; }
    public void setBusinessInfos(BusinessInfos businessInfos) { this.businessInfos = businessInfos; }
}
