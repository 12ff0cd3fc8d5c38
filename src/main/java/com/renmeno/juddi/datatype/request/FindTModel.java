/*
 * Holds the criteria of a find-tModel request: a single Name rather than a list, identifier and
 * category bags, plus the generic string, AuthInfo, qualifiers, info selection and paging numbers.
 * All object fields start null and both ints start at 0. getNameString gives the name's text
 * without callers needing their own null check on the Name.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;

public class FindTModel implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private FindQualifiers findQualifiers;
    /**
     * Only one name is held; setName replaces any earlier one.
     */
    private Name name;
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;
    private String infoSelection;
    private int listHead;
    private int maxRows;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public FindQualifiers getFindQualifiers() { return findQualifiers; }
    public void setFindQualifiers(FindQualifiers findQualifiers) { this.findQualifiers = findQualifiers; }
    public Name getName() { return name; }
    public void setName(Name name) { this.name = name; }
    public IdentifierBag getIdentifierBag() { return identifierBag; }
    public void setIdentifierBag(IdentifierBag identifierBag) { this.identifierBag = identifierBag; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public int getListHead() { return listHead; }
    public void setListHead(int listHead) { this.listHead = listHead; }
    public int getMaxRows() { return maxRows; }
    public void setMaxRows(int maxRows) { this.maxRows = maxRows; }
    /**
     * Returns null when no Name has been set; otherwise it delegates to the Name's getValue.
     */
    public String getNameString() { return name == null ? null : name.getValue(); }
}
