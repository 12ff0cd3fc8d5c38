/*
 * Holds the discovery URLs of a business as a vector of DiscoveryURL. Reading turns each bound
 * list item into a DiscoveryURL. Writing first refuses a null or empty vector, then marshals each
 * entry in order into the new type's list. getMarshallingJAXBElement runs the same check, so an
 * empty instance cannot be wrapped either.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DiscoveryURLsType;

import org.w3c.dom.Element;

/**
 * The discovery URLs of a businessEntity.
 */
public class DiscoveryURLs extends AbstractRegistryObject {

	private Vector discoveryURLVector = new Vector();

	public DiscoveryURLs() {
	}

	public DiscoveryURLs(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public DiscoveryURLs(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		List list = ((DiscoveryURLsType) object).getDiscoveryURL();
		for (int i = 0; i < list.size(); i++)
			discoveryURLVector.add(new DiscoveryURL(list.get(i)));
	}

	/**
	 * An empty list is refused, as the schema asks for at least one discoveryURL.
	 */
	public DiscoveryURLsType getMarshallingObject() throws BindException {
		// With two URLs added, the result's list holds two DiscoveryURLType items in the order
		// they were added.
		if (discoveryURLVector == null || discoveryURLVector.isEmpty())
			throw new BindException("The element 'discoveryURL' must appear at least once in 'discoveryURLs'.");
		DiscoveryURLsType type = getObjectFactory().createDiscoveryURLsType();
		List list = type.getDiscoveryURL();
		for (int i = 0; i < discoveryURLVector.size(); i++)
			list.add(((DiscoveryURL) discoveryURLVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDiscoveryURLs(getMarshallingObject());
	}

	public void addDiscoveryURL(DiscoveryURL discoveryURL) {
		discoveryURLVector.add(discoveryURL);
	}

	public DiscoveryURL getDiscoveryURL(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus 1.
		return (DiscoveryURL) discoveryURLVector.get(index);
	}

	public Vector getDiscoveryURLVector() {
		// The live vector is returned, so callers can add entries that are marshalled later.
		return discoveryURLVector;
	}

	public void setDiscoveryURLVector(Vector discoveryURLVector) {
		this.discoveryURLVector = discoveryURLVector;
	}
}
