/*
 * Combines a vector of Description entries with an optional OverviewURL and maps them to and from
 * OverviewDocType. Reading wraps each bound description and builds an OverviewURL only when the
 * bound type has one. Writing marshals the descriptions in order and sets the URL only when the
 * field is non-null. No emptiness check is made, so a document with neither part still marshals.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.OverviewDocType;

import org.w3c.dom.Element;

/**
 * Points to a document that describes a tModel or an instance, with descriptions of it.
 */
public class OverviewDoc extends AbstractRegistryObject {

	private Vector descriptionVector = new Vector();
	private OverviewURL overviewURL;

	public OverviewDoc() {
	}

	/**
	 * Descriptions start empty and are added with addDescription.
	 */
	public OverviewDoc(OverviewURL overviewURL) {
		this.overviewURL = overviewURL;
	}

	public OverviewDoc(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public OverviewDoc(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		OverviewDocType type = (OverviewDocType) object;
		List list = type.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		// A missing URL leaves the field null, which getMarshallingObject then skips, so its
		// absence survives a round trip.
		if (type.getOverviewURL() != null)
			overviewURL = new OverviewURL(type.getOverviewURL());
	}

	public OverviewDocType getMarshallingObject() throws BindException {
		OverviewDocType type = getObjectFactory().createOverviewDocType();
		List list = type.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		if (overviewURL != null)
			type.setOverviewURL(overviewURL.getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createOverviewDoc(getMarshallingObject());
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		// Returns the live vector; descriptions added through it are marshalled the next time.
		return descriptionVector;
	}

	public void setDescriptionVector(Vector descriptionVector) {
		this.descriptionVector = descriptionVector;
	}

	public OverviewURL getOverviewURL() {
		return overviewURL;
	}

	public void setOverviewURL(OverviewURL overviewURL) {
		this.overviewURL = overviewURL;
	}
}
