/*
 * Groups keyedReferences under one tModelKey. The Vector starts empty. Because addKeyedReference
 * appends to whatever Vector is current, a Vector passed to setKeyedReferenceVector is shared, not
 * copied, and after setting null an add throws NullPointerException.
 */
package jeus.uddi.judy.datatype;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class KeyedReferenceGroup implements RegistryObject {
    private String tModelKey;
    private Vector keyedReferenceVector = new Vector();

    public String getTModelKey() { return tModelKey; }
    public void setTModelKey(String tModelKey) { this.tModelKey = tModelKey; }
    public Vector getKeyedReferenceVector() { return keyedReferenceVector; }
    public void setKeyedReferenceVector(Vector keyedReferenceVector) { this.keyedReferenceVector = keyedReferenceVector; }
    public void addKeyedReference(KeyedReference keyedReference) { keyedReferenceVector.add(keyedReference); }
}
