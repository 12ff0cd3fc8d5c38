/*
 * Holds the criteria of a find-business request: names, identifier and category bags, a tModel bag
 * or nested FindTModel, discovery URLs and a nested FindRelatedBusinesses, plus the generic
 * string, AuthInfo, qualifiers, info selection and paging numbers. Names start as an empty Vector
 * filled by addName in call order; every other object field starts null. Nested requests are kept
 * by reference, so changes made to them after setting are seen here. Nothing in this class checks
 * that criteria fit together or that paging values are in range.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;

import java.util.Vector;

public class FindBusiness implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private FindQualifiers findQualifiers;
    /**
     * Untyped Vector: addName accepts only Name, but the setter and the live getter let any object
     * in, so readers must cast.
     */
    private Vector nameVector = new Vector();
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;
    private TModelBag tModelBag;
    private FindTModel findTModel;
    private DiscoveryURLs discoveryURLs;
    private FindRelatedBusinesses findRelatedBusinesses;
    private String infoSelection;
    /**
     * Both start at 0 when never set and are stored exactly as given.
     */
    private int listHead;
    private int maxRows;

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public FindQualifiers getFindQualifiers() { return findQualifiers; }
    public void setFindQualifiers(FindQualifiers findQualifiers) { this.findQualifiers = findQualifiers; }
    public Vector getNameVector() { return nameVector; }
    public void setNameVector(Vector nameVector) { this.nameVector = nameVector; }
    public IdentifierBag getIdentifierBag() { return identifierBag; }
    public void setIdentifierBag(IdentifierBag identifierBag) { this.identifierBag = identifierBag; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public TModelBag getTModelBag() { return tModelBag; }
    public void setTModelBag(TModelBag tModelBag) { this.tModelBag = tModelBag; }
    public FindTModel getFindTModel() { return findTModel; }
    public void setFindTModel(FindTModel findTModel) { this.findTModel = findTModel; }
    public DiscoveryURLs getDiscoveryURLs() { return discoveryURLs; }
    public void setDiscoveryURLs(DiscoveryURLs discoveryURLs) { this.discoveryURLs = discoveryURLs; }
    public FindRelatedBusinesses getFindRelatedBusinesses() { return findRelatedBusinesses; }
    public void setFindRelatedBusinesses(FindRelatedBusinesses findRelatedBusinesses) { this.findRelatedBusinesses = findRelatedBusinesses; }
    public String getInfoSelection() { return infoSelection; }
    public void setInfoSelection(String infoSelection) { this.infoSelection = infoSelection; }
    public int getListHead() { return listHead; }
    public void setListHead(int listHead) { this.listHead = listHead; }
    public int getMaxRows() { return maxRows; }
    public void setMaxRows(int maxRows) { this.maxRows = maxRows; }
    /**
     * Appends to the current list; if setNameVector was given null, this throws
     * NullPointerException.
     */
    public void addName(Name name) { nameVector.add(name); }
}
