/*
 * Holds an ordered list of DiscoveryURL objects, starting empty.
 */
package com.renmeno.juddi.datatype;

import java.util.Vector;

public class DiscoveryURLs implements RegistryObject {
    private Vector discoveryURLVector = new Vector();

    public Vector getDiscoveryURLVector() { return discoveryURLVector; }
    public void setDiscoveryURLVector(Vector discoveryURLVector) { this.discoveryURLVector = discoveryURLVector; }
    public void addDiscoveryURL(DiscoveryURL discoveryURL) { discoveryURLVector.add(discoveryURL); }
    /**
     * Returns the count of the current list, which after setDiscoveryURLVector is the replacement.
     */
    public int size() { return discoveryURLVector.size(); }
}
