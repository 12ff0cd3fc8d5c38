/*
 * Holds the criteria of a find-binding request: a generic string, an AuthInfo, find qualifiers, a
 * service key, a tModel bag, a nested FindTModel, a category bag, an info selection and two paging
 * numbers. Every object field starts null and both ints start at 0, so criteria that were never
 * set show up as null or 0 to whatever reads this request.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;

public class FindBinding implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private FindQualifiers findQualifiers;
    private String serviceKey;
    private TModelBag tModelBag;
    /**
     * Holds another request object nested inside this one, kept by reference, so later changes to
     * it are seen here.
     */
    private FindTModel findTModel;
    private CategoryBag categoryBag;
    private String infoSelection;
    /**
     * listHead and maxRows are stored as given; no range is checked, so negative values pass
     * through unchanged.
     */
    private int listHead;
    private int maxRows;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public FindQualifiers getFindQualifiers() { return findQualifiers; }
    public void setFindQualifiers(FindQualifiers findQualifiers) { this.findQualifiers = findQualifiers; }
    public String getServiceKey() { return serviceKey; }
    public void setServiceKey(String serviceKey) { this.serviceKey = serviceKey; }
    public TModelBag getTModelBag() { return tModelBag; }
    public void setTModelBag(TModelBag tModelBag) { this.tModelBag = tModelBag; }
    public FindTModel getFindTModel() { return findTModel; }
    public void setFindTModel(FindTModel findTModel) { this.findTModel = findTModel; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public int getListHead() { return listHead; }
    public void setListHead(int listHead) { this.listHead = listHead; }
    public int getMaxRows() { return maxRows; }
    public void setMaxRows(int maxRows) { this.maxRows = maxRows; }
}
