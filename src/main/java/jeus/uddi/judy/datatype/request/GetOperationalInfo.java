/*
 * Holds an AuthInfo and a list of entity keys. Both addEntityKey overloads store plain Strings, so
 * the Vector never holds EntityKey objects, and an EntityKey with a null value adds a null entry.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;

import java.util.Vector;

import jeus.uddi.judy.datatype.EntityKey;

public class GetOperationalInfo implements RegistryObject {
    private AuthInfo authInfo;
    private Vector entityKeyVector = new Vector();

    public AuthInfo getAuthInfo() { return authInfo; }
    public void setAuthInfo(AuthInfo authInfo) { this.authInfo = authInfo; }
    public Vector getEntityKeyVector() { return entityKeyVector; }
    public void addEntityKey(String entityKey) { entityKeyVector.add(entityKey); }
    public void addEntityKey(EntityKey entityKey) { entityKeyVector.add(entityKey.getValue()); }
}
