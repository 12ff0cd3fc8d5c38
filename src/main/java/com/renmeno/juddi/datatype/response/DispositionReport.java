/*
 * Returns a disposition report: the generic and operator strings, a truncated flag and a list of
 * Result objects appended by addResult.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class DispositionReport implements RegistryObject {
    private String generic;
    private String operator;
    private boolean truncated;
    /**
     * Starts empty, and results keep call order. The getter returns this same Vector, so an empty
     * list means no results were added.
     */
    private Vector resultVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public Vector getResultVector() { return resultVector; }
    public void setResultVector(Vector resultVector) { this.resultVector = resultVector; }
    public void addResult(Result result) { resultVector.add(result); }
}
