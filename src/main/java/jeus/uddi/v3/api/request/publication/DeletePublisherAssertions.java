/*
 * Holds a delete-publisher-assertions request as an optional auth token plus an ordered vector of
 * PublisherAssertion objects, and converts it to and from the JAXB DeletePublisherAssertionsType.
 * Input from XML is unmarshalled by the superclass, then construct wraps each bound assertion and
 * appends it to the vector. getMarshallingObject marshals each assertion into a new bound object,
 * and getMarshallingJAXBElement wraps that as the request element. At least one assertion is
 * required for output; the token is optional.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DeletePublisherAssertionsType;

import org.w3c.dom.Element;

/**
 * Request of the UDDI v3 publication API that deletes publisher assertions. <br>
 */
public class DeletePublisherAssertions extends AbstractRegistryObject {

    /**
     * A null token is allowed and means authInfo is left out of the marshalled request.
     */
    private
    AuthInfo authInfo;
    /**
     * Initialized at declaration so construct can add to it; the setter can replace it with null
     * or a caller's vector.
     */
    private Vector publisherAssertionVector = new Vector();


    public DeletePublisherAssertions() {
        super();
    }


    /**
     * The vector is not checked here; a null or empty one is only rejected by
     * getMarshallingObject.
     */
    public DeletePublisherAssertions(String authInfo, Vector publisherAssertionVector) {
        setAuthInfo(authInfo);
        setPublisherAssertionVector(publisherAssertionVector);
    }

    public DeletePublisherAssertions(Element element) throws BindException {
        Object object = getUnmarshalledObject(element);
        construct(object);
    }


    public DeletePublisherAssertions(Object object) {
        construct(object);
    }


    /**
     * The cast means an object of any other type fails with ClassCastException; the AuthInfo
     * overload keeps even a blank bound token.
     */
    private void construct(Object object) {
        DeletePublisherAssertionsType deletePublisherAssertionsType = (DeletePublisherAssertionsType) object;


        if (deletePublisherAssertionsType.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(deletePublisherAssertionsType.getAuthInfo()));
        }

        List pubAssertionList = deletePublisherAssertionsType.getPublisherAssertion();
        for (int i = 0; i < pubAssertionList.size(); i++) {
            // Each bound assertion is wrapped in a PublisherAssertion and appended, keeping list
            // order.
            publisherAssertionVector.add(new PublisherAssertion(pubAssertionList.get(i)));
        }
    }

    @Override
    public DeletePublisherAssertionsType getMarshallingObject()
            throws BindException {

        DeletePublisherAssertionsType deletePublisherAssertionsType = getObjectFactory().createDeletePublisherAssertionsType();

        // Skips the token when it is absent or its value is null, rather than writing an empty
        // one.
        if ((authInfo != null) && (authInfo.getValue() != null)) {
            deletePublisherAssertionsType.setAuthInfo(authInfo.getValue());
        }

        // Throws BindException when there are no assertions, so an empty delete request is never
        // marshalled.
        if ((publisherAssertionVector == null) || (publisherAssertionVector.isEmpty())) {
            throw new BindException("The element 'publisherAssertion' must appear at least once.");
        }
        if (publisherAssertionVector != null) {
            List publisherAssertionList = deletePublisherAssertionsType.getPublisherAssertion();
            // The list is cleared and then filled with each assertion's marshalled form in vector
            // order.
            publisherAssertionList.clear();
            for (int i = 0; i < publisherAssertionVector.size(); i++) {
                publisherAssertionList.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());
            }
        }

        return deletePublisherAssertionsType;
    }

    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return this.getObjectFactory().createDeletePublisherAssertions(this.getMarshallingObject());
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public String getAuthInfoString() {
        if (authInfo == null) {
            return null;
        } else {
            return authInfo.getValue();
        }
    }


    public void setAuthInfo(AuthInfo value) {
        authInfo = value;
    }


    /**
     * sets authorization info string, ignoring null or blank values
     * @param value authorization token
     */
    public void setAuthInfo(String value) {
        // "  " trims to length zero, so it is ignored and a token set earlier is left unchanged.
        if ((value != null) && (value.trim().length() != 0)) {
            this.authInfo = new AuthInfo(value);
        }
    }


    /**
     * adds a publisher assertion
     * @param value PublisherAssertion object
     */
    public void addPublisherAssertion(PublisherAssertion value) {
        // Recreates the vector if it was set to null, so assertions can still be added.
        if (publisherAssertionVector == null) {
            publisherAssertionVector = new Vector();
        }
        publisherAssertionVector.add(value);
    }

    /**
     * gets the publisher assertions
     * @return Vector of PublisherAssertion objects
     */
    public Vector getPublisherAssertionVector() {
        return publisherAssertionVector;
    }


    /**
     * The caller's vector is kept by reference, not copied.
     */
    public void setPublisherAssertionVector(Vector value) {
        this.publisherAssertionVector = value;
    }

}
