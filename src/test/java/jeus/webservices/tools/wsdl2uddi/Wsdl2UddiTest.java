/*
 * Runs Wsdl2Uddi.main end to end against a registry started in-process by RegistryServer.start and
 * reads the results back with UDDIClient. The first test publishes the sample WSDL and checks the
 * service, its access point and the transport category of its binding tModel. It then runs the
 * tool again while a log handler is attached, and expects the "already registered" message with no
 * second copy of the service. The second test builds a WSDL where two bindings of one port type
 * serve two ports, and checks that each binding template points at its own port's binding tModel.
 */
package jeus.webservices.tools.wsdl2uddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.judy.util.TModelKeys;
import jeus.uddi.v3.api.response.ServiceInfos;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.binding.BindingTemplates;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.util.logging.JeusLogger;

import org.junit.Test;

public class Wsdl2UddiTest {

    @Test
    public void publishesSampleWsdlOnce() throws Exception {
        // start returns the base URL; the inquiry and publish endpoints are that URL with /inquiry
        // and /publish appended.
        String base = RegistryServer.start();
        String[] args = {"v3", "-uddiInquiry", base + "/inquiry", "-uddiPublish", base + "/publish",
                "-uddiUsername", "U", "-uddiPassword", "P", "examples/sample.wsdl"};
        // Each run gets its own copy of the arguments, so the second run sees the same values even
        // if main alters the array it is given.
        Wsdl2Uddi.main(args.clone());

        UDDIClient client = new UDDIClient(new URL(base + "/inquiry"), new URL(base + "/publish"));
        ServiceInfos infos = client.find_service(null, null, null, "EchoService", 0, 0).getServiceInfos();
        assertEquals(1, infos.size());
        BusinessService service = (BusinessService) client.get_serviceDetail(null, infos.getServiceInfo(0).getServiceKey())
                .getBusinessServiceVector().get(0);
        // The first binding template is expected to carry the endpoint from the WSDL's
        // soap:address.
        BindingTemplate template = service.getBindingTemplates().getBindingTemplate(0);
        assertEquals("http://127.0.0.1:8080/echo", template.getAccessPoint().getValue());

        // the binding tModel is categorized with the HTTP transport
        String bindingKey = template.getTModelInstanceDetails().getTModelInstanceInfo(0).getTModelKey();
        TModel binding = (TModel) client.get_tModelDetail(null, bindingKey).getTModelVector().get(0);
        String transport = null;
        // Scans the category bag for the WSDL transport categorization. If that key appears more
        // than once, the last match wins. If it is missing, transport stays null and the assertion
        // fails.
        for (Object o : binding.getCategoryBag().getKeyedReferenceVector()) {
            KeyedReference ref = (KeyedReference) o;
            if (TModelKeys.WSDL_CATEGORIZATION_TRANSPORT_TMODEL_KEY.equals(ref.getTModelKey())) transport = ref.getKeyValue();
        }
        assertEquals(TModelKeys.HTTP_FORMAT_KEY, transport);

        // Records the message of each record logged to the jeus.webservices.wsdl logger during the
        // second run. The list is final so the anonymous handler can add to it.
        final List<String> messages = new ArrayList<>();
        Logger logger = JeusLogger.getLogger("jeus.webservices.wsdl");
        Handler handler = new Handler() {
            public void publish(LogRecord r) { messages.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        logger.addHandler(handler);
        // The handler is removed in finally, so it stays off the logger even if main throws.
        try {
            Wsdl2Uddi.main(args.clone());
        } finally {
            logger.removeHandler(handler);
        }
        assertTrue(messages.toString(), messages.contains("EchoService(http://example.org/echo) Service is already registered in the UDDI Registry."));
        // The second run must leave exactly one EchoService in the registry.
        assertEquals(1, client.find_service(null, null, null, "EchoService", 0, 0).getServiceInfos().size());
    }

    @Test
    public void eachPortIsBoundToItsOwnBindingOfTheSharedPortType() throws Exception {
        // The sample is read relative to the working directory.
        String sample = new String(Files.readAllBytes(new File("examples/sample.wsdl").toPath()), "UTF-8");
        // The text from the first two-space-indented binding tag up to the service tag is the
        // binding section. A copy with EchoBinding renamed to EchoHttpBinding becomes the second
        // binding of the same port type.
        int binding = sample.indexOf("  <binding "), service = sample.indexOf("  <service ");
        String second = sample.substring(binding, service).replace("EchoBinding", "EchoHttpBinding");
        String wsdl = sample.substring(0, service).replace("http://example.org/echo", "http://example.org/two")
                + second + "  <service name=\"TwoService\">\n"
                + "    <port name=\"A\" binding=\"tns:EchoBinding\"><soap:address location=\"http://h/a\"/></port>\n"
                + "    <port name=\"B\" binding=\"tns:EchoHttpBinding\"><soap:address location=\"http://h/b\"/></port>\n"
                + "  </service>\n</definitions>\n";
        File file = File.createTempFile("two", ".wsdl");
        file.deleteOnExit();
        Files.write(file.toPath(), wsdl.getBytes("UTF-8"));

        String base = RegistryServer.start();
        Wsdl2Uddi.main(new String[] {"v3", "-uddiInquiry", base + "/inquiry", "-uddiPublish", base + "/publish",
                "-uddiUsername", "U", "-uddiPassword", "P", file.getPath()});

        UDDIClient client = new UDDIClient(new URL(base + "/inquiry"), new URL(base + "/publish"));
        String serviceKey = client.find_service(null, null, null, "TwoService", 0, 0).getServiceInfos().getServiceInfo(0).getServiceKey();
        BindingTemplates templates = ((BusinessService) client.get_serviceDetail(null, serviceKey)
                .getBusinessServiceVector().get(0)).getBindingTemplates();
        assertEquals(2, templates.size());
        // The port at /a must lead to the EchoBinding tModel, and the other port to
        // EchoHttpBinding, whatever order the templates come back in.
        for (int i = 0; i < templates.size(); i++) {
            BindingTemplate template = templates.getBindingTemplate(i);
            String bindingKey = template.getTModelInstanceDetails().getTModelInstanceInfo(0).getTModelKey();
            TModel tModel = (TModel) client.get_tModelDetail(null, bindingKey).getTModelVector().get(0);
            assertEquals(template.getAccessPoint().getValue().endsWith("/a") ? "EchoBinding" : "EchoHttpBinding", tModel.getNameString());
        }
    }
}
