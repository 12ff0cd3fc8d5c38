/*
 * Wraps the notifying node's identifier string; the no-argument constructor leaves it null until
 * setValue is called.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class NotifyingNode implements RegistryObject {
    private String value;

    public NotifyingNode() {}
    public NotifyingNode(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
