/*
 * Keeps ServiceInfo entries in a list that starts empty. addServiceInfo appends in call order, and
 * the getter returns that same Vector.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class ServiceInfos implements RegistryObject {
    private Vector serviceInfoVector = new Vector();

    public Vector getServiceInfoVector() { return serviceInfoVector; }
    public void setServiceInfoVector(Vector serviceInfoVector) { this.serviceInfoVector = serviceInfoVector; }
    public void addServiceInfo(ServiceInfo serviceInfo) { serviceInfoVector.add(serviceInfo); }
}
