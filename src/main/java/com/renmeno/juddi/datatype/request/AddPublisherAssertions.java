/*
 * Packs a request to add publisher assertions: a generic string, an AuthInfo and a Vector of
 * PublisherAssertion objects that starts empty.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;

import java.util.Vector;

public class AddPublisherAssertions implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    private Vector publisherAssertionVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getPublisherAssertionVector() { return publisherAssertionVector; }
    public void setPublisherAssertionVector(Vector publisherAssertionVector) { this.publisherAssertionVector = publisherAssertionVector; }
    /**
     * Appends in call order, so the list keeps assertions in the order they were added; duplicates
     * and nulls are kept as given.
     */
    public void addPublisherAssertion(PublisherAssertion publisherAssertion) { publisherAssertionVector.add(publisherAssertion); }
}
