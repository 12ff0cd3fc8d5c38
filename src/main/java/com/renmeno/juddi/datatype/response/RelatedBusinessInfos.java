/*
 * Wraps one list of related-business entries that starts empty. There is no add method, and the
 * getter returns the live Vector, so callers fill it by adding to what they get back.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class RelatedBusinessInfos implements RegistryObject {
    private Vector relatedBusinessInfoVector = new Vector();

    public Vector getRelatedBusinessInfoVector() { return relatedBusinessInfoVector; }
    public void setRelatedBusinessInfoVector(Vector relatedBusinessInfoVector) { this.relatedBusinessInfoVector = relatedBusinessInfoVector; }
}
