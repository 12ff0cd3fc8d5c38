/*
 * Collects HighWaterMark entries in a Vector that starts empty; addHighWaterMark appends, and the
 * getter returns that live Vector.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

import jeus.uddi.judy.datatype.HighWaterMark;

public class ChangesAlreadySeen implements RegistryObject {
    private Vector highWaterMarkVector = new Vector();

    public Vector getHighWaterMarkVector() { return highWaterMarkVector; }
    public void addHighWaterMark(HighWaterMark highWaterMark) { highWaterMarkVector.add(highWaterMark); }
}
