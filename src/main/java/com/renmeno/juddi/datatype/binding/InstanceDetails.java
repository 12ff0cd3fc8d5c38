/*
 * Bundles two lists, one of descriptions and one of overview docs, with an instanceParms string;
 * both lists start empty and grow through the add methods.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class InstanceDetails implements RegistryObject {
    /**
     * The getters return these live Vectors rather than copies, so changes made through them are
     * seen by this object.
     */
    private Vector descriptionVector = new Vector();
    private Vector overviewDocVector = new Vector();
    private String instanceParms;

    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public Vector getOverviewDocVector() { return overviewDocVector; }
    public void setOverviewDocVector(Vector overviewDocVector) { this.overviewDocVector = overviewDocVector; }
    /**
     * instanceParms is null until set; nothing here checks its content.
     */
    public String getInstanceParms() { return instanceParms; }
    public void setInstanceParms(String instanceParms) { this.instanceParms = instanceParms; }
    public void addDescription(Description description) { descriptionVector.add(description); }
    public void addOverviewDoc(OverviewDoc overviewDoc) { overviewDocVector.add(overviewDoc); }
}
