/*
 * Holds the criteria of a related-businesses search: a business key, from and to keys and one
 * KeyedReference, along with the generic string, AuthInfo, qualifiers, info selection and paging
 * numbers. All object fields start null and the two ints start at 0; the class stores each value
 * as given and checks none of them.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;

public class FindRelatedBusinesses implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private FindQualifiers findQualifiers;
    private String businessKey;
    /**
     * fromKey and toKey are independent strings; either, both or neither may be set, as nothing
     * here links them to businessKey.
     */
    private String fromKey;
    private String toKey;
    /**
     * A single reference, not a list; setting it again replaces the previous one.
     */
    private KeyedReference keyedReference;
    private String infoSelection;
    private int listHead;
    private int maxRows;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public FindQualifiers getFindQualifiers() { return findQualifiers; }
    public void setFindQualifiers(FindQualifiers findQualifiers) { this.findQualifiers = findQualifiers; }
    public String getBusinessKey() { return businessKey; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
    public String getFromKey() { return fromKey; }
    public void setFromKey(String fromKey) { this.fromKey = fromKey; }
    public String getToKey() { return toKey; }
    public void setToKey(String toKey) { this.toKey = toKey; }
    public KeyedReference getKeyedReference() { return keyedReference; }
    public void setKeyedReference(KeyedReference keyedReference) { this.keyedReference = keyedReference; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public int getListHead() { return listHead; }
    public void setListHead(int listHead) { this.listHead = listHead; }
    public int getMaxRows() { return maxRows; }
    public void setMaxRows(int maxRows) { this.maxRows = maxRows; }
}
