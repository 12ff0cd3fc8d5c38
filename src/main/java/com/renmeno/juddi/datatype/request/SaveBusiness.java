/*
 * Carries a save-business request: the generic string, auth info and a list of BusinessEntity
 * objects collected by addBusinessEntity in call order.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;

import java.util.Vector;

public class SaveBusiness implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    /**
     * Starts empty and is returned live by the getter, so entities added through either path end
     * up in the same list.
     */
    private Vector businessEntityVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getBusinessEntityVector() { return businessEntityVector; }
    public void setBusinessEntityVector(Vector businessEntityVector) { this.businessEntityVector = businessEntityVector; }
    public void addBusinessEntity(BusinessEntity businessEntity) { businessEntityVector.add(businessEntity); }
}
