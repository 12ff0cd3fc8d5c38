/*
 * Collects full TModel records along with generic, operator and truncated header values. The list
 * starts empty and addTModel appends in call order. Replacing the list with null through
 * setTModelVector makes later adds throw NullPointerException.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.tmodel.TModel;

import java.util.Vector;

public class TModelDetail implements RegistryObject {
    private String generic;
    private String operator;
    private boolean truncated;
    private Vector tModelVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public Vector getTModelVector() { return tModelVector; }
    public void setTModelVector(Vector tModelVector) { this.tModelVector = tModelVector; }
    public void addTModel(TModel tModel) { tModelVector.add(tModel); }
}
