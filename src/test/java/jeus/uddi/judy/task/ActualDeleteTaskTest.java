/*
 * Saves and deletes a tModel through the v3 client on a registry configured with a two-second
 * virtual delete duration, then runs the delete task inside the web application twice. The first
 * run, right after the delete, must leave the tModel in place marked as deleted. The second run
 * comes after a sleep past the duration and must purge it, so that inquiry rejects the key.
 */
package jeus.uddi.judy.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Properties;
import java.util.Vector;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.v3.api.response.TModelDetail;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.tmodel.TModel;

import org.junit.Test;

/** A tModel deleted through the v3 client is purged by the task once the virtual delete duration has passed. */
public class ActualDeleteTaskTest {

    @Test
    public void deletedTModelIsPurgedAfterDuration() throws Exception {
        Properties props = new Properties();
        props.setProperty("uddi.operatorName", "purge.test");
        props.setProperty("uddi.dataSource", "java:comp/env/jdbc/uddiDB");
        props.setProperty("uddi.auth", "jeus.uddi.judy.auth.DefaultAuthenticator");
        // An ISO-8601 duration of two seconds, which the sleep below is chosen to exceed.
        props.setProperty("uddi.virtualDelete.duration", "PT2S");
        String url = RegistryServer.start(props);
        Properties clientProps = new Properties();
        clientProps.setProperty("jeus.uddi.client.inquiryURL", url + "/inquiry");
        clientProps.setProperty("jeus.uddi.client.publishURL", url + "/publish");
        UDDIClient client = new UDDIClient(clientProps);
        String auth = client.get_authToken("purger", "secret").getAuthInfoString();
        String key = ((TModel) client.save_tModel(auth, new Vector(Collections.singleton(new TModel("purge test tModel"))))
                .getTModelVector().elementAt(0)).getTModelKey();
        client.delete_tModel(auth, key);

        RegistryServer.runInWebApp(new ActualDeleteTask()); // duration not yet past: kept, marked as deleted
        TModelDetail detail = client.get_tModelDetail(null, key);
        assertTrue(((TModel) detail.getTModelVector().elementAt(0)).isDeleted());

        // Sleeping 2500 ms exceeds the 2 s duration by half a second, so the second task run sees
        // the deletion as past due.
        Thread.sleep(2500);
        RegistryServer.runInWebApp(new ActualDeleteTask());
        try {
            // Once the tModel is purged, the lookup must raise an exception rather than return a
            // detail.
            client.get_tModelDetail(null, key);
            fail("purged tModel still found");
        } catch (UDDIException e) {
            // A purged key is reported with the error code for an invalid key.
            assertEquals("E_invalidKeyPassed", e.getErrCode());
        }
    }
}
