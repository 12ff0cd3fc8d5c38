package jeus.uddi.v2;

import java.io.StringWriter;

import javax.xml.bind.JAXBElement;

import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.MarshallerFactory;
import jeus.uddi.xmlbinding.UnmarshallerFactory;
import jeus.uddi.xmlbinding.v2.datatype.ObjectFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the UDDI v2 wrappers: each one converts itself to and from its JAXB object.
 */
public abstract class AbstractRegistryObject implements RegistryObject {
	/**
	 * One factory, shared by all v2 wrappers.
	 */
	private static final ObjectFactory objectFactory = new ObjectFactory();

	public abstract Object getMarshallingObject() throws BindException;

	public abstract JAXBElement getMarshallingJAXBElement() throws BindException;

	/**
	 * Selects the v2 marshaller and unmarshaller. Subclasses inherit "2.0".
	 */
	public String getVersion() {
		return "2.0";
	}

	public ObjectFactory getObjectFactory() {
		return objectFactory;
	}

	public Object getUnmarshalledObject(Element element) throws BindException {
		// Returns a new object and leaves this one unchanged.
		return UnmarshallerFactory.getUnmarshaller(getVersion()).unmarshal(element);
	}

	/**
	 * Appends the marshalled element to the given node (a Document or an Element).
	 */
	public void toXML(Node parent) throws BindException {
		// The subclass checks run in getMarshallingJAXBElement first, so a BindException leaves
		// the parent untouched.
		MarshallerFactory.getMarshaller(getVersion()).marshal(getMarshallingJAXBElement(), parent);
	}

	public String toXML() throws BindException {
		StringWriter writer = new StringWriter();
		MarshallerFactory.getMarshaller(getVersion()).marshal(getMarshallingJAXBElement(), writer);
		return writer.toString();
	}
}
