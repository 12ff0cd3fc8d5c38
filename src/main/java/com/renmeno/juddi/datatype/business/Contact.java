/*
 * Groups the details of one contact: a useType string and five lists, for descriptions, person
 * names, phones, emails and addresses, each starting empty. Descriptions and person names have add
 * methods; phones, emails and addresses are filled only through their live getters or replaced by
 * their setters.
 */
package com.renmeno.juddi.datatype.business;

import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.PersonName;
import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

public class Contact implements RegistryObject {
    /**
     * Null until set; no values are checked here.
     */
    private String useType;
    private Vector descriptionVector = new Vector();
    private Vector personNameVector = new Vector();
    /**
     * These three Vectors are untyped, so any object can be stored in them and readers must cast
     * what they take out.
     */
    private Vector phoneVector = new Vector();
    private Vector emailVector = new Vector();
    private Vector addressVector = new Vector();

    public String getUseType() { return useType; }
    public void setUseType(String useType) { this.useType = useType; }
    public Vector getDescriptionVector() { return descriptionVector; }
    public void setDescriptionVector(Vector descriptionVector) { this.descriptionVector = descriptionVector; }
    public Vector getPersonNameVector() { return personNameVector; }
    public void setPersonNameVector(Vector personNameVector) { this.personNameVector = personNameVector; }
    public Vector getPhoneVector() { return phoneVector; }
    public void setPhoneVector(Vector phoneVector) { this.phoneVector = phoneVector; }
    public Vector getEmailVector() { return emailVector; }
    public void setEmailVector(Vector emailVector) { this.emailVector = emailVector; }
    public Vector getAddressVector() { return addressVector; }
    public void setAddressVector(Vector addressVector) { this.addressVector = addressVector; }
    public void addDescription(Description description) { descriptionVector.add(description); }
    public void addPersonName(PersonName personName) { personNameVector.add(personName); }
}
