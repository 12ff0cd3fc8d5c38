/*
 * Returns a publisher's assertions: the generic and operator strings, an authorized name and a
 * list of PublisherAssertion objects appended by addPublisherAssertion.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;

import java.util.Vector;

public class PublisherAssertions implements RegistryObject {
    private String generic;
    private String operator;
    private String authorizedName;
    /**
     * Starts as an empty Vector and is shared live through the getter. The setter installs the
     * caller's Vector itself, so setting null there makes addPublisherAssertion throw
     * NullPointerException.
     */
    private Vector publisherAssertionVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getAuthorizedName() { return authorizedName; }
    public void setAuthorizedName(String authorizedName) { this.authorizedName = authorizedName; }
    public Vector getPublisherAssertionVector() { return publisherAssertionVector; }
    public void setPublisherAssertionVector(Vector publisherAssertionVector) { this.publisherAssertionVector = publisherAssertionVector; }
    public void addPublisherAssertion(PublisherAssertion publisherAssertion) { publisherAssertionVector.add(publisherAssertion); }
}
