/*
 * Bundles a list of OperationalInfo results with a flag that says whether the list was cut short.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class OperationalInfos implements RegistryObject {
    private boolean truncated;
    private Vector operationalInfoVector = new Vector();

    public boolean isTruncated() { return truncated; }
    public void setTruncated(boolean truncated) { this.truncated = truncated; }
    public Vector getOperationalInfoVector() { return operationalInfoVector; }
    /**
     * Replaces the list outright; passing null makes later getter calls return null instead of the
     * empty Vector created with the object.
     */
    public void setOperationalInfoVector(Vector operationalInfoVector) { this.operationalInfoVector = operationalInfoVector; }
}
