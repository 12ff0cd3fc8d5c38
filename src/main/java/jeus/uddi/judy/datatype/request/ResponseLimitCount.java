/*
 * Wraps an int limit; the no-argument constructor leaves it at 0, so an unset count reads as 0.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class ResponseLimitCount implements RegistryObject {
    private int value;

    public ResponseLimitCount() {}
    public ResponseLimitCount(int value) { this.value = value; }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
