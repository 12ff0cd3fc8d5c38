/*
 * Wraps a JAXB unmarshaller from a context that UnmarshallerFactory supplies and reads UDDI
 * objects from a DOM element or an XML string. Both paths expect JAXB to return a JAXBElement and
 * hand back its value. A JAXBException becomes a BindException whose message ends with the input
 * XML.
 */
package jeus.uddi.xmlbinding;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import jeus.uddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

public class Unmarshaller {

	private javax.xml.bind.Unmarshaller unmarshaller;

	protected Unmarshaller(JAXBContext jaxbContext) throws BindException {
		try {
			unmarshaller = jaxbContext.createUnmarshaller();
		} catch (JAXBException ex) {
			throw new BindException("Cannot create Unmarshaller: "
					+ ex.getMessage(), ex);
		}
	}

	public Object unmarshal(Element ele) throws BindException {
		Object uddi = null;
		try {
			// The cast requires the root to come back as a JAXBElement. Any other result type
			// raises a ClassCastException, which is not converted to a BindException.
			JAXBElement jaxbEle = (JAXBElement) unmarshaller.unmarshal(ele);
			uddi = jaxbEle.getValue();
		} catch (JAXBException ex) {
			String msg = "Cannot unmarshal a XML element : ";
			if (ex.getLinkedException() != null)
				msg += ex.getLinkedException().getMessage();
			BindException be = new BindException(msg + "\n"
					+ XMLUtils.ElementToString(ele), ex);
			throw be;
		}
		return uddi;
	}

	public Object unmarshal(String xmlString) throws BindException {
		Object uddi = null;
		try {
			// The string is read through a StringReader, so its characters are parsed as given,
			// with no byte decoding step.
			StreamSource src = new StreamSource(new StringReader(xmlString));
			JAXBElement jaxbEle = (JAXBElement) unmarshaller.unmarshal(src);
			uddi = jaxbEle.getValue();
		} catch (JAXBException ex) {
			String msg = "Cannot unmarshal a XML String : ";
			if (ex.getLinkedException() != null)
				msg += ex.getLinkedException().getMessage();
			BindException be = new BindException(msg + "\n" + xmlString, ex);
			throw be;
		}
		return uddi;
	}

}
