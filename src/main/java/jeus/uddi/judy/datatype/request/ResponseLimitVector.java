package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

import jeus.uddi.judy.datatype.HighWaterMark;

/**
 * Holds a Vector of HighWaterMark entries. Unlike the other mark lists it has no add method, and
 * its setter stores the given Vector without copying it.
 */
public class ResponseLimitVector implements RegistryObject {
    private Vector highWaterMarkVector = new Vector();

    public Vector getHighWaterMarkVector() { return highWaterMarkVector; }
    public void setHighWaterMarkVector(Vector highWaterMarkVector) { this.highWaterMarkVector = highWaterMarkVector; }
}
