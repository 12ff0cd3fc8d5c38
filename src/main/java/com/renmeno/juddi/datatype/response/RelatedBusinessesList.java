/*
 * Carries the result of a related-businesses lookup: generic and operator strings, a truncated
 * flag, a list description, a BusinessKey, and the entries wrapped in a RelatedBusinessInfos. None
 * of the fields gets a default, so the object fields stay null and truncated stays false until
 * their setters run.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;

import jeus.uddi.judy.datatype.response.ListDescription;

public class RelatedBusinessesList implements RegistryObject {
    private String generic;
    private String operator;
    private boolean truncated;
    private ListDescription listDescription;
    private BusinessKey businessKey;
    /**
     * Not created here, unlike the list fields of the entry classes, so getRelatedBusinessInfos
     * returns null until a container is set.
     */
    private RelatedBusinessInfos relatedBusinessInfos;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public ListDescription getListDescription() { return listDescription; }
    public void setListDescription(ListDescription listDescription) { this.listDescription = listDescription; }
    public BusinessKey getBusinessKey() { return businessKey; }
    public void setBusinessKey(BusinessKey businessKey) { this.businessKey = businessKey; }
    public RelatedBusinessInfos getRelatedBusinessInfos() { return relatedBusinessInfos; }
    public void setRelatedBusinessInfos(RelatedBusinessInfos relatedBusinessInfos) { this.relatedBusinessInfos = relatedBusinessInfos; }
}
