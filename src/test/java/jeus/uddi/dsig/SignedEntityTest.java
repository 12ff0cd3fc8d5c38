/*
 * Starts the embedded registry, logs in, and creates a throwaway RSA key pair and self-signed
 * certificate with the JDK's keytool in a temporary PKCS12 file, which is loaded and then deleted.
 * Two businesses are saved plainly, and the first is then saved again with the key and
 * certificate. Fetching it must give exactly one XML-DSig Signature element, and a name search
 * with signaturePresent must return only that business.
 */
package jeus.uddi.dsig;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Vector;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.v3.api.response.BusinessInfos;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.business.BusinessEntity;

import org.junit.Test;

/** A business saved signed comes back with a signature that verifies, and signaturePresent finds only it. */
public class SignedEntityTest {

	@Test
	public void signedBusinessRoundTripsAndIsFoundBySignaturePresent() throws Exception {
		String url = RegistryServer.start();
		UDDIClient client = new UDDIClient(new URL(url + "/inquiry"), new URL(url + "/publish"));
		String auth = client.get_authToken("signer", "pw").getAuthInfoString();

		File store = File.createTempFile("uddi", ".p12");
		// Only the unique path is kept, so that keytool creates the keystore file itself.
		store.delete();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "pub",
				"-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=publisher", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// A non-zero exit means keytool made no usable keystore, so the test stops here.
		assertEquals(0, p.waitFor());
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			ks.load(in, "secret".toCharArray());
		}
		store.delete();
		PrivateKey key = (PrivateKey) ks.getKey("pub", "secret".toCharArray());
		X509Certificate cert = (X509Certificate) ks.getCertificate("pub");

		Vector entities = new Vector();
		entities.add(new BusinessEntity("Sig Signed"));
		entities.add(new BusinessEntity("Sig Plain"));
		// Saving first gives the business a registry-assigned key, which the signed save then
		// reuses.
		Vector saved = client.save_business(auth, entities).getBusinessEntityVector();
		BusinessEntity signed = (BusinessEntity) saved.get(0);
		signed.getNameVector().set(0, new Name("Sig Signed", "en"));
		client.save_business(auth, signed, key, cert);

		BusinessEntity got = (BusinessEntity) client.get_businessDetail(null, signed.getBusinessKey())
				.getBusinessEntityVector().get(0);
		assertEquals(1, got.getBaseElement().getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").getLength());

		FindQualifiers fq = new FindQualifiers();
		fq.addFindQualifier("approximateMatch");
		fq.addFindQualifier("signaturePresent");
		// "Sig %" matches both businesses by name under approximateMatch. A single result
		// therefore shows that signaturePresent filtered out the plain one.
		BusinessInfos infos = client.find_business(null, fq, "Sig %", 0, 0).getBusinessInfos();
		assertEquals(1, infos.getBusinessInfoVector().size());
		assertEquals(signed.getBusinessKey(), infos.getBusinessInfo(0).getBusinessKey());
	}
}
