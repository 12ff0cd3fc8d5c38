/*
 * Chooses the same version 2.0 or 3.0 JAXB context path as MarshallerFactory, through that class's
 * protected constants, and returns a new Unmarshaller for it.
 */
package jeus.uddi.xmlbinding;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import jeus.xml.binding.util.JAXBContextFactory;

public class UnmarshallerFactory {
	public static Unmarshaller getUnmarshaller(String version)
			throws BindException {

		JAXBContext jaxbContext = null;

		try {
			// Any version other than exactly "2.0" or "3.0" raises an unchecked
			// IllegalArgumentException rather than a BindException.
			if ("2.0".equals(version))
				jaxbContext = JAXBContextFactory.getContext(
						MarshallerFactory.V2_CONTEXT,
						UnmarshallerFactory.class.getClassLoader());
			else if ("3.0".equals(version))
				jaxbContext = JAXBContextFactory.getContext(
						MarshallerFactory.V3_CONTEXT,
						UnmarshallerFactory.class.getClassLoader());
			else
				throw new IllegalArgumentException(
						"Unsupported UDDI Version: version=" + version
								+ " : Must choose between '2.0' and '3.0'.");
		} catch (JAXBException ex) {
			throw new BindException(ex);
		}

		return new Unmarshaller(jaxbContext);
	}
}
