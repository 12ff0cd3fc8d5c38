/*
 * Stand-in for the application server's message texts of its web services tools (host API, not
 * rebuilt): the texts of the keys that the wsdl2uddi command prints.
 */
package jeus.webservices.jaxrpc.tools.wscompile;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class Messages {
    private static final Map<String, String> texts = new HashMap<String, String>();

    static {
        String[][] pairs = {
            {"wsdl2uddi.usage", "Usage: wsdl2uddi (v2|v3) [options] -uddiInquiry URI -uddiPublish URI -uddiUsername USER -uddiPassword PASSWORD wsdl-uri"},
            {"wsdl2uddi.usage.wsdl-options", "WSDL options:"},
            {"wsdl2uddi.usage.wsdl-options.wsdlUsername", "user name to read the WSDL"},
            {"wsdl2uddi.usage.wsdl-options.wsdlPassword", "password to read the WSDL"},
            {"wsdl2uddi.usage.options", "Options:"},
            {"wsdl2uddi.usage.options.level", "log level"},
            {"wsdl2uddi.usage.options.verbose", "print what is being done"},
            {"wsdl2uddi.parse.UDDIVersion", "The first argument must be the UDDI version (v2 or v3): {0}"},
            {"wsdl2uddi.parse.multiUDDIVersion", "The UDDI version is given more than once."},
            {"wsdl2uddi.parse.wsdlUsername", "-wsdlUsername needs a value."},
            {"wsdl2uddi.parse.wsdlPassword", "-wsdlPassword needs a value."},
            {"wsdl2uddi.parse.uddiInquiry", "-uddiInquiry needs a value."},
            {"wsdl2uddi.parse.uddiPublish", "-uddiPublish needs a value."},
            {"wsdl2uddi.parse.uddiUsername", "-uddiUsername needs a value."},
            {"wsdl2uddi.parse.uddiPassword", "-uddiPassword needs a value."},
            {"wsdl2uddi.parse.level", "-level needs a value."},
            {"wsdl2uddi.parse.Unknown", "Unknown option: {0}"},
            {"wsdl2uddi.parse.multiwsdlURI", "More than one WSDL URI is given:"},
            {"wsdl2uddi.getArgValue.IllegalArgumentException", "{0} needs a value."},
            {"wsdl2uddi.validate.wsdlURI", "The WSDL URI is missing."},
            {"wsdl2uddi.validate.wsdlUsername", "-wsdlPassword is given without -wsdlUsername."},
            {"wsdl2uddi.validate.wsdlPassword", "-wsdlUsername is given without -wsdlPassword."},
            {"wsdl2uddi.validate.uddiInquiryURI", "Both -uddiInquiry and -uddiPublish are required."},
            {"wsdl2uddi.validate.uddiUsername.2", "Both -uddiUsername and -uddiPassword are required."},
            {"wsdl2uddi.validate.level", "The level must be one of SEVERE, WARNING, INFO, FINE, FINER, FINEST."},
        };
        for (String[] pair : pairs) {
            texts.put(pair[0], pair[1]);
        }
    }

    public static String getString(String key) {
        String text = texts.get(key);
        return text == null ? key : text;
    }

    public static String getString(String key, Object[] args) {
        return MessageFormat.format(getString(key), args);
    }
}
