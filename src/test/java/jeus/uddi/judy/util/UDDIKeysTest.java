/*
 * Checks the string rules for UDDI keys: which keys are key generator keys, how generator and
 * derived keys are formed, and when a domain key exists. For example, "uddi:tempuri.com:xxx:yyy"
 * yields the generator "uddi:tempuri.com:xxx:keygenerator", and that generator yields the derived
 * key "tempuri.com:xxx".
 */
package jeus.uddi.judy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UDDIKeysTest {

    @Test
    public void keyGeneratorKeysAreRecognisedAndDerived() throws Exception {
        assertTrue(UDDIKeys.isKeyGeneratorKey("uddi:tempuri.com:xxx:KeyGenerator"));
        assertFalse(UDDIKeys.isKeyGeneratorKey("uddi:tempuri.com:xxx"));
        // A key using the "uuid:" scheme is not treated as a generator key, even with the
        // keygenerator suffix.
        assertFalse(UDDIKeys.isKeyGeneratorKey("uuid:tempuri.com:keygenerator"));
        assertEquals("uddi:tempuri.com:xxx:keygenerator", UDDIKeys.getKeyGeneratorKey("uddi:tempuri.com:xxx:yyy"));
        assertEquals("tempuri.com:xxx", UDDIKeys.getDerivedKey("uddi:tempuri.com:xxx:keygenerator"));
    }

    @Test
    public void domainKeyIsTheFirstPartUnlessItIsAUuid() throws Exception {
        assertEquals("tempuri.com", UDDIKeys.getDomainKey("uddi:tempuri.com:xxx"));
        assertTrue(UDDIKeys.hasDomainKey("uddi:tempuri.com"));
        // When the part after "uddi:" is a uuid, no domain key is returned, just as for a "uuid:"
        // key.
        assertNull(UDDIKeys.getDomainKey("uddi:4064c064-6d14-4f35-8953-9652106476a9"));
        assertNull(UDDIKeys.getDomainKey("uuid:4064c064-6d14-4f35-8953-9652106476a9"));
    }
}
