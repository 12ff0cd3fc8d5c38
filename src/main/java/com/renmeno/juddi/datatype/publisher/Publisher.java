/*
 * Describes one publisher by ID, name and email address, with admin and enabled flags.
 */
package com.renmeno.juddi.datatype.publisher;

import com.renmeno.juddi.datatype.RegistryObject;

public class Publisher implements RegistryObject {
    /**
     * The three strings start null; nothing here checks their format.
     */
    private String publisherID;
    private String name;
    private String emailAddress;
    /**
     * Both flags start false, so a new Publisher is neither admin nor enabled until the setters
     * say so.
     */
    private boolean admin;
    private boolean enabled;

    public String getPublisherID() { return publisherID; }
    public void setPublisherID(String publisherID) { this.publisherID = publisherID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmailAddress() { return emailAddress; }
    public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }
    public boolean isAdmin() { return admin; }
    public void setAdmin(boolean admin) { this.admin = admin; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
