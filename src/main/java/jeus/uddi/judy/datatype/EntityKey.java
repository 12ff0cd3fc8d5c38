/*
 * Wraps one entity key string; the no-argument constructor leaves value null until setValue is
 * called.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.RegistryObject;

public class EntityKey implements RegistryObject {
    private String value;

    public EntityKey() {}
    public EntityKey(String value) { this.value = value; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
