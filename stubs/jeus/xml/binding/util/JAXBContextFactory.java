/*
 * Stand-in for the application server's JAXB context cache (host API, not rebuilt): hands on to JAXB.
 */
package jeus.xml.binding.util;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JAXBContextFactory {
    private static final Map<String, JAXBContext> contexts = new HashMap<String, JAXBContext>();

    public static synchronized JAXBContext getContext(String contextPath, ClassLoader loader) throws JAXBException {
        JAXBContext context = contexts.get(contextPath);
        if (context == null) {
            context = JAXBContext.newInstance(contextPath, loader);
            contexts.put(contextPath, context);
        }
        return context;
    }
}
