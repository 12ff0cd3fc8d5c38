/*
 * Models one full tModel record: key, operator and authorizedName strings, a single Name, lists of
 * descriptions, overview documents and signatures, an identifier bag, a category bag, a
 * last-update time and a deleted flag. The three lists start empty. Descriptions and overview
 * documents each have an add method that appends in call order. Signatures can be edited only
 * through the Vector from the getter or swapped out by the setter. The bags and the name are not
 * created here, so their getters return null until set.
 */
package com.renmeno.juddi.datatype.tmodel;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Calendar;
import java.util.Vector;

public class TModel implements RegistryObject {
    private String tModelKey;
    private String operator;
    private String authorizedName;
    /**
     * One Name, not a list; setName replaces any earlier value.
     */
    private Name name;
    private Vector descriptionVector = new Vector();
    private Vector overviewDocVector = new Vector();
    /**
     * Null until setIdentifierBag is called, so code reading it needs a null check.
     */
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;
    private Vector signatureVector = new Vector();
    private Calendar lastUpdate;
    private boolean deleted;

    public String getTModelKey() { return tModelKey; }
    public void setTModelKey(String tModelKey) { this.tModelKey = tModelKey; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getAuthorizedName() { return authorizedName; }
    public void setAuthorizedName(String authorizedName) { this.authorizedName = authorizedName; }
    public Name getName() { return name; }
    public void setName(Name name) { this.name = name; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public Vector getOverviewDocVector() { return overviewDocVector; }
    /**
     * Setting null here makes a later addOverviewDoc throw NullPointerException.
     */
    public void setOverviewDocVector(Vector overviewDocVector) { this.overviewDocVector = overviewDocVector; }
    public IdentifierBag getIdentifierBag() { return identifierBag; }
    public void setIdentifierBag(IdentifierBag identifierBag) { this.identifierBag = identifierBag; }
    public CategoryBag getCategoryBag() { return categoryBag; }
    public void setCategoryBag(CategoryBag categoryBag) { this.categoryBag = categoryBag; }
    public Vector getSignatureVector() { return signatureVector; }
    public void setSignatureVector(Vector signatureVector) { this.signatureVector = signatureVector; }
    public Calendar getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(Calendar lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void addDescription(Description description) { descriptionVector.add(description); }
    public void addOverviewDoc(OverviewDoc overviewDoc) { overviewDocVector.add(overviewDoc); }
}
