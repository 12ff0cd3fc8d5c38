/*
 * Wraps the requesting node's identifier string, which stays null after the no-argument
 * constructor until set.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class RequestingNode implements RegistryObject {
    private String value;

    public RequestingNode() {}
    public RequestingNode(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
