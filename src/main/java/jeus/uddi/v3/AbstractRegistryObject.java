package jeus.uddi.v3;

import java.io.StringWriter;

import javax.xml.bind.JAXBElement;

import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.MarshallerFactory;
import jeus.uddi.xmlbinding.UnmarshallerFactory;
import jeus.uddi.xmlbinding.v3.datatype.ObjectFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the UDDI v3 wrappers: marshals the bound object of a subclass and unmarshals an element
 * into one.
 */
public abstract class AbstractRegistryObject implements RegistryObject {

	/**
	 * Marshallers and unmarshallers are looked up by this version string.
	 */
	public static final String VERSION = "3.0";

	/**
	 * The factories are shared by all instances, and subclasses reach them only through the
	 * getters below.
	 */
	private static final ObjectFactory objectFactory = new ObjectFactory();
	private static final jeus.uddi.xmlbinding.v3.subscription.ObjectFactory subscriptionObjectFactory = new jeus.uddi.xmlbinding.v3.subscription.ObjectFactory();
	private static final jeus.uddi.xmlbinding.v3.valueset.ObjectFactory valueSetObjectFactory = new jeus.uddi.xmlbinding.v3.valueset.ObjectFactory();

	/** The element this object was read from, kept for the signatures it may carry. */
	protected Element base;

	public abstract Object getMarshallingObject() throws BindException;

	public abstract JAXBElement getMarshallingJAXBElement() throws BindException;

	/**
	 * This value chooses the marshaller and unmarshaller used by toXML and getUnmarshalledObject.
	 */
	public String getVersion() {
		return VERSION;
	}

	public ObjectFactory getObjectFactory() {
		return objectFactory;
	}

	public jeus.uddi.xmlbinding.v3.subscription.ObjectFactory getSubscriptionObjectFactory() {
		return subscriptionObjectFactory;
	}

	public jeus.uddi.xmlbinding.v3.valueset.ObjectFactory getValueSetObjectFactory() {
		return valueSetObjectFactory;
	}

	/**
	 * Unmarshals the element and keeps it as base.
	 */
	public Object getUnmarshalledObject(Element element) throws BindException {
		// base is set before unmarshalling, so it holds the element even when unmarshal throws.
		base = element;
		return UnmarshallerFactory.getUnmarshaller(getVersion()).unmarshal(element);
	}

	/**
	 * Marshals the JAXBElement of the subclass, so its required-field checks run first and can
	 * throw BindException.
	 */
	public void toXML(Node parent) throws BindException {
		MarshallerFactory.getMarshaller(getVersion()).marshal(getMarshallingJAXBElement(), parent);
	}

	/**
	 * Same as the Node form, but returns the XML text instead of appending it to a parent.
	 */
	public String toXML() throws BindException {
		StringWriter writer = new StringWriter();
		MarshallerFactory.getMarshaller(getVersion()).marshal(getMarshallingJAXBElement(), writer);
		return writer.toString();
	}
}
