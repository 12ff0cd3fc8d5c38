/*
 * Wraps a node identifier string, which stays null until the constructor or the setter gives it.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class NodeID implements RegistryObject {
    private String value;

    public NodeID() {}
    public NodeID(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
