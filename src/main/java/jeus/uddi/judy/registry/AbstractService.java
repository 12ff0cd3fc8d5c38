/*
 * Serves UDDI SOAP requests over HTTP POST. doPost parses the message, treats the one body element
 * as the request and picks the API namespace from it. It then lets the subclass's validateRequest
 * reject the operation before the registry engine executes the unmarshalled request, and marshal
 * builds the response document. Registry and runtime errors become SOAP faults through fault,
 * which marshals the dispositionReport the same way. Other failures, such as an unparsable
 * message, are logged and rethrown as ServletException.
 */
package jeus.uddi.judy.registry;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.DispositionReport;
import com.renmeno.juddi.error.BusyException;
import com.renmeno.juddi.error.FatalErrorException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.handler.IHandler;
import com.renmeno.juddi.registry.RegistryEngine;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import jeus.uddi.judy.util.UDDIUtil;
import jeus.uddi.util.xml.XMLUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the SOAP endpoints: takes the first element of the SOAP body, derives the operation and
 * the UDDI version, lets the subclass validate it, runs it through the registry engine and answers
 * the marshalled response, or a SOAP Fault whose detail holds a dispositionReport.
 */
public abstract class AbstractService extends HttpServlet {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.registry");
    private static final String API_V2 = "urn:uddi-org:api_v2";
    private static final String API_V3 = "urn:uddi-org:api_v3";

    public abstract void validateRequest(String operation, String version, Element uddiReq) throws RegistryException;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Faults and API responses default to the v3 namespace; only a request element in the v2
        // namespace switches them to v2.
        String namespace = API_V3;
        SOAPMessage reply;
        try {
            MessageFactory factory = MessageFactory.newInstance();
            MimeHeaders headers = new MimeHeaders();
            // Copies every HTTP header into the MIME headers for SAAJ and splits comma-separated
            // values, so a header "A: x, y" becomes two entries, x and y.
            for (Enumeration names = request.getHeaderNames(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                StringTokenizer values = new StringTokenizer(request.getHeader(name), ",");
                while (values.hasMoreTokens()) {
                    headers.addHeader(name, values.nextToken().trim());
                }
            }
            // SAAJ's extractContentAsDocument fails unless the body holds exactly one element;
            // that failure reaches the outer catch and becomes a ServletException, not a SOAP
            // fault.
            Element uddiReq = factory.createMessage(headers, request.getInputStream()).getSOAPBody()
                    .extractContentAsDocument().getDocumentElement();
            reply = factory.createMessage();
            String requestNamespace = UDDIUtil.getNamespaceURI(uddiReq);
            if (API_V2.equals(requestNamespace)) {
                namespace = API_V2;
            }
            try {
                String operation = uddiReq.getLocalName();
                // For v2 the version comes from the generic attribute, which DOM returns as an
                // empty string when it is absent; every other namespace, including none, counts as
                // 3.0.
                String version = API_V2.equals(requestNamespace) ? uddiReq.getAttribute("generic") : "3.0";
                validateRequest(operation, version, uddiReq);

                RegistryEngine registry = RegistryServlet.getRegistry();
                // This check comes after validation, so an unsupported operation is reported even
                // while the registry is down.
                if (registry == null || !registry.isAvailable()) {
                    throw new BusyException("The Registry is currently unavailable.");
                }
                // The same HandlerMaker is keyed by operation name here and by response class name
                // in marshal.
                IHandler requestHandler = HandlerMaker.getInstance().lookup(operation);
                if (requestHandler == null) {
                    throw new FatalErrorException("The UDDI service operation " + operation + " could not be identified.");
                }
                RegistryObject uddiResponse = registry.execute(requestHandler.unmarshal(uddiReq));
                // a dispositionReport is always in the API namespace, also as the answer of a value set request
                boolean apiResponse = requestNamespace == null || uddiResponse instanceof DispositionReport;
                reply.getSOAPBody().addDocument(marshal(uddiResponse, apiResponse ? namespace : requestNamespace));
            } catch (RegistryException e) {
                fault(reply, e, namespace, response);
            } catch (RuntimeException e) {
                // Any other runtime error is wrapped in a FatalErrorException carrying the
                // exception's string, so the client gets a Server fault instead of a broken reply.
                fault(reply, new FatalErrorException(String.valueOf(e)), namespace, response);
            }
            response.setContentType("text/xml; charset=utf-8");
            reply.writeTo(response.getOutputStream());
        } catch (Exception e) {
            if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
                logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, getClass().getName(), e);
            }
            throw new ServletException(e);
        }
    }

    /** Marshals the object with its handler into a new document whose root is the response element. */
    private Document marshal(RegistryObject object, String namespace) throws Exception {
        Document document = XMLUtils.createDocument();
        // The handler appends the response under a throwaway wrapper created in the target
        // namespace, and the wrapper's first child is taken as the response element.
        Element temp = document.createElementNS(namespace, "temp");
        HandlerMaker.getInstance().lookup(object.getClass().getName()).marshal(object, temp);
        Element uddiRes = (Element) temp.getFirstChild();
        // Writes the element's namespace as a plain xmlns attribute on the detached element.
        uddiRes.setAttribute("xmlns", uddiRes.getNamespaceURI());
        // Appending moves the element out of the wrapper so that it becomes the document root.
        document.appendChild(uddiRes);
        return document;
    }

    private void fault(SOAPMessage reply, RegistryException e, String namespace, HttpServletResponse response) throws Exception {
        boolean fatal = e instanceof FatalErrorException;
        SOAPFault fault = reply.getSOAPBody().addFault();
        // A FatalErrorException gives a Server fault code and any other RegistryException a Client
        // one.
        fault.setFaultCode(new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, fatal ? "Server" : "Client"));
        // String.valueOf turns a missing message into the text "null" rather than failing.
        fault.setFaultString(String.valueOf(e.getMessage()));
        DispositionReport report = e.getDispositionReport();
        if (report != null) {
            Detail detail = fault.addDetail();
            Element element = marshal(report, namespace).getDocumentElement();
            // The report is built in a separate document, so it is imported into the reply's SOAP
            // part before being appended.
            detail.appendChild(reply.getSOAPPart().importNode(element, true));
        }
        // Client and Server faults alike get status 500, set before doPost writes the reply.
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
}
