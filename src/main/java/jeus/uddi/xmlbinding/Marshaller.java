/*
 * Wraps a JAXB marshaller, created from a context that MarshallerFactory supplies, and turns each
 * JAXBException or IOException into a BindException that names the class of the object being
 * marshalled. Output goes either to a DOM node or to a Writer. For a Writer, a non-empty set of
 * CDATA element names sends the output through a Xerces XMLSerializer instead of straight through
 * JAXB.
 */
package jeus.uddi.xmlbinding;

import java.io.IOException;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Node;

public class Marshaller {

	private javax.xml.bind.Marshaller marshaller;
	/**
	 * Null or empty means output to a Writer goes straight through JAXB; see marshal(Object,
	 * Writer).
	 */
	private String[] cdataElements = null;

	protected Marshaller(JAXBContext jaxbContext) throws BindException {
		try {
			marshaller = jaxbContext.createMarshaller();
		} catch (JAXBException ex) {
			throw new BindException(
					"Cannot create Marshaller: " + ex.getMessage(), ex);
		}
	}

	public void marshal(Object obj, Node node) throws BindException {
		try {
			marshaller.marshal(obj, node);
		} catch (JAXBException ex) {
			String msg = "Cannot marshal \"" + obj.getClass().getName() + "\"";
			// When the JAXBException has a linked exception, that exception's message is appended
			// after the class name, giving text like: Cannot marshal "a.B" : detail.
			if (ex.getLinkedException() != null)
				msg += " : " + ex.getLinkedException().getMessage();
			BindException be = new BindException(msg, ex);
			throw be;
		}
	}

	public void marshal(Object obj, Writer writer) throws BindException {
		try {
			// A zero-length array is treated like null, so setCdataElements(new String[0])
			// restores plain JAXB output.
			if (cdataElements != null
					&& cdataElements.length > 0) {
				XMLSerializer serializer = getXMLSerializer(writer);
				// JAXB emits SAX events into the serializer's content handler, and the serializer
				// writes the text of the listed elements as CDATA to the writer. asContentHandler
				// is what can throw the IOException caught below.
				marshaller.marshal(obj, serializer.asContentHandler());
			} else {
				marshaller.marshal(obj, writer);
			}
		} catch (IOException ex) {
			String msg = "Cannot marshal \"" + obj.getClass().getName() + "\"";
			BindException be = new BindException(msg, ex);
			throw be;
		} catch (JAXBException ex) {
			String msg = "Cannot marshal \"" + obj.getClass().getName() + "\"";
			if (ex.getLinkedException() != null)
				msg += " : " + ex.getLinkedException().getMessage();
			BindException be = new BindException(msg, ex);
			throw be;
		}
	}

	private XMLSerializer getXMLSerializer(Writer writer) {
		OutputFormat format = new OutputFormat();
		// A new OutputFormat and serializer are built on every call, so a change made through
		// setCdataElements takes effect on the next marshal.
		format.setCDataElements(cdataElements);

		XMLSerializer serializer = new XMLSerializer(format);
		serializer.setOutputCharStream(writer);

		return serializer;
	}
	
	//the content of the named element(s) is written as CDATA when marshalling to a Writer.
	public void setCdataElements(String[] cdataElements) {
		this.cdataElements = cdataElements;
	}


}
