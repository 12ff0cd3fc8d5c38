/*
 * Returns an assertion status report: the generic and operator strings and a list of status items.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class AssertionStatusReport implements RegistryObject {
    private String generic;
    private String operator;
    /**
     * Has no add method, so items go in through the live Vector from the getter or through a whole
     * list passed to the setter.
     */
    private Vector assertionStatusItemVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public Vector getAssertionStatusItemVector() { return assertionStatusItemVector; }
    public void setAssertionStatusItemVector(Vector assertionStatusItemVector) { this.assertionStatusItemVector = assertionStatusItemVector; }
}
