/*
 * Holds a Vector of contacts that starts empty; with no add method, entries go in through the live
 * list from getContactVector.
 */
package com.renmeno.juddi.datatype.business;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class Contacts implements RegistryObject {
    private Vector contactVector = new Vector();

    public Vector getContactVector() { return contactVector; }
    public void setContactVector(Vector contactVector) { this.contactVector = contactVector; }
}
