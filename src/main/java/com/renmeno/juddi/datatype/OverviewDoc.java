/*
 * Groups descriptions, kept in insertion order, with one optional OverviewURL.
 */
package com.renmeno.juddi.datatype;

import java.util.Vector;

public class OverviewDoc implements RegistryObject {
    private Vector descriptionVector = new Vector();
    /**
     * Stays null until setOverviewURL is called, so readers must check it before use.
     */
    private OverviewURL overviewURL;

    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public OverviewURL getOverviewURL() { return overviewURL; }
    public void setOverviewURL(OverviewURL overviewURL) { this.overviewURL = overviewURL; }
    public void addDescription(Description description) { descriptionVector.add(description); }
}
