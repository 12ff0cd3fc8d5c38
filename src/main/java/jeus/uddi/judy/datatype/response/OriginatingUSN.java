/*
 * Wraps one int sequence number, which is zero until set.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class OriginatingUSN implements RegistryObject {
    private int value;

    /**
     * With no argument, the value keeps Java's default of 0.
     */
    public OriginatingUSN() {}
    public OriginatingUSN(int value) { this.value = value; }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
