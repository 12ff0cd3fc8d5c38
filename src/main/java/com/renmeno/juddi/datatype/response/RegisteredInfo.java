/*
 * Returns registered info: the generic and operator strings, a truncated flag, and separate
 * BusinessInfos and TModelInfos wrappers for the two kinds of summaries.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class RegisteredInfo implements RegistryObject {
    private String generic;
    private String operator;
    private boolean truncated;
    /**
     * Both wrappers are null until set, so readers must check them before looking at their
     * entries. Truncated reads false until setTruncated(true).
     */
    private BusinessInfos businessInfos;
    private TModelInfos tModelInfos;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public BusinessInfos getBusinessInfos() { return businessInfos; }
    public void setBusinessInfos(BusinessInfos businessInfos) { this.businessInfos = businessInfos; }
    public TModelInfos getTModelInfos() { return tModelInfos; }
    public void setTModelInfos(TModelInfos tModelInfos) { this.tModelInfos = tModelInfos; }
}
