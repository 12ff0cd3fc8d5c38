/*
 * Holds a publisher's ID and name as two strings, each null until set and stored as given.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class PublisherInfo implements RegistryObject {
    private String publisherID;
    private String name;

    public String getPublisherID() { return publisherID; }
    public void setPublisherID(String publisherID) { this.publisherID = publisherID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
