/*
 * Carries a save-service request: the generic string, auth info and a list of BusinessService
 * objects appended by addBusinessService.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.service.BusinessService;

import java.util.Vector;

public class SaveService implements RegistryObject {
    private String generic;
    private AuthInfo authInfo;
    /**
     * Begins empty. The setter swaps in the caller's Vector itself, so later changes the caller
     * makes to it show up in this request.
     */
    private Vector businessServiceVector = new Vector();

    public String getGeneric() { return generic; }
    public void setGeneric(String generic) { this.generic = generic; }
    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getBusinessServiceVector() { return businessServiceVector; }
    public void setBusinessServiceVector(Vector businessServiceVector) { this.businessServiceVector = businessServiceVector; }
    public void addBusinessService(BusinessService businessService) { businessServiceVector.add(businessService); }
}
