/*
 * Pairs a discovery URL string with its use type; the two-argument constructor takes the use type
 * first and the URL second.
 */
package com.renmeno.juddi.datatype;

public class DiscoveryURL implements RegistryObject {
    private String useType;
    private String value;

    public DiscoveryURL() {}
    public DiscoveryURL(String useType, String value) { this.useType = useType; this.value = value; }

    public String getUseType() { return useType; }
    public void setUseType(String useType) { this.useType = useType; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
