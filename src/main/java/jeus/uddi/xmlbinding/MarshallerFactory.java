/*
 * Maps a UDDI version string to a JAXB context path and returns a new Marshaller bound to that
 * context. UnmarshallerFactory reads the same two protected context-path constants.
 */
package jeus.uddi.xmlbinding;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import jeus.xml.binding.util.JAXBContextFactory;

public class MarshallerFactory {
	protected static final String V2_CONTEXT = "jeus.uddi.xmlbinding.v2.datatype";
	/**
	 * A JAXB context path lists packages separated by colons, so the version 3.0 context covers
	 * the datatype, subscription and valueset packages together.
	 */
	protected static final String V3_CONTEXT = "jeus.uddi.xmlbinding.v3.datatype:"
			+ "jeus.uddi.xmlbinding.v3.subscription:"
			+ "jeus.uddi.xmlbinding.v3.valueset";

	public static Marshaller getMarshaller(String version) throws BindException {

		JAXBContext jaxbContext = null;

		try {
			// Only the exact strings "2.0" and "3.0" are accepted. Anything else, null included,
			// raises IllegalArgumentException, which is unchecked and passes out unwrapped; only
			// JAXBException is wrapped in a BindException.
			if ("2.0".equals(version))
				jaxbContext = JAXBContextFactory.getContext(V2_CONTEXT,
						MarshallerFactory.class.getClassLoader());
			else if ("3.0".equals(version))
				jaxbContext = JAXBContextFactory.getContext(V3_CONTEXT,
						MarshallerFactory.class.getClassLoader());
			else
				throw new IllegalArgumentException(
						"Unsupported UDDI Version: version=" + version
								+ " : Must choose between '2.0' and '3.0'.");
		} catch (JAXBException ex) {
			throw new BindException(ex);
		}

		return new Marshaller(jaxbContext);
	}

}
