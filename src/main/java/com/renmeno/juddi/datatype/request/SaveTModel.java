/*
 * Carries a save-tModel request: the generic string, auth info and a list of TModel objects
 * appended by addTModel.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.tmodel.TModel;

import java.util.Vector;

public class SaveTModel implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    /**
     * Starts empty and is shared, not copied, through its getter and setter; keeps call order and
     * duplicates.
     */
    private Vector tModelVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getTModelVector() { return tModelVector; }
    public void setTModelVector(Vector tModelVector) { this.tModelVector = tModelVector; }
    public void addTModel(TModel tModel) { tModelVector.add(tModel); }
}
