/*
 * Gathers entity keys into four separate lists, for businesses, services, bindings and tModels,
 * plus a deleted flag. Each list starts empty and has two add overloads: one stores the key string
 * as given, and the other stores only the key object's getValue() result. Either way, every list
 * holds strings. The lists have no setters, so they are always the ones created here.
 */
package com.renmeno.juddi.datatype.subscription;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.datatype.TModelKey;

import java.util.Vector;

/** The keys of the entities a subscription matched; the vectors hold the key values (Strings). */
public class KeyBag implements RegistryObject {
    private boolean deleted;
    private Vector businessKeyVector = new Vector();
    private Vector serviceKeyVector = new Vector();
    private Vector bindingKeyVector = new Vector();
    private Vector tModelKeyVector = new Vector();

    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public Vector getBusinessKeyVector() { return businessKeyVector; }
    public Vector getServiceKeyVector() { return serviceKeyVector; }
    public Vector getBindingKeyVector() { return bindingKeyVector; }
    public Vector getTModelKeyVector() { return tModelKeyVector; }
    public void addBusinessKey(String key) { businessKeyVector.add(key); }
    /**
     * A null key object throws NullPointerException here, and a key whose getValue() is null adds
     * a null entry.
     */
    public void addBusinessKey(BusinessKey key) { businessKeyVector.add(key.getValue()); }
    public void addServiceKey(String key) { serviceKeyVector.add(key); }
    public void addServiceKey(ServiceKey key) { serviceKeyVector.add(key.getValue()); }
    public void addBindingKey(String key) { bindingKeyVector.add(key); }
    public void addBindingKey(BindingKey key) { bindingKeyVector.add(key.getValue()); }
    public void addTModelKey(String key) { tModelKeyVector.add(key); }
    public void addTModelKey(TModelKey key) { tModelKeyVector.add(key.getValue()); }
}
