/*
 * Converts the details of one tModel instance between this wrapper and the bound
 * InstanceDetailsType. The overview document and the parameters are fixed at construction, since
 * no setters exist for them. Descriptions can still be added afterwards through addDescription.
 */
package jeus.uddi.v2.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.v2.datatype.OverviewDoc;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.InstanceDetailsType;

/**
 * Settings of a tModel instance: descriptions, an optional OverviewDoc and optional instanceParms.
 */
public class InstanceDetails extends AbstractRegistryObject {
	private Vector descriptionVector = new Vector();
	private OverviewDoc overviewDoc;
	private String instanceParms;

	public InstanceDetails(OverviewDoc overviewDoc, String instanceParms) {
		this.overviewDoc = overviewDoc;
		this.instanceParms = instanceParms;
	}

	/**
	 * The argument must be an InstanceDetailsType; descriptions keep the order of the bound list.
	 */
	public InstanceDetails(Object object) {
		InstanceDetailsType details = (InstanceDetailsType) object;
		List list = details.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		if (details.getOverviewDoc() != null)
			overviewDoc = new OverviewDoc(details.getOverviewDoc());
		// Copied as it stands, null included, whereas the overview document above is wrapped only
		// when present.
		instanceParms = details.getInstanceParms();
	}

	@Override
	public InstanceDetailsType getMarshallingObject() throws BindException {
		InstanceDetailsType details = getObjectFactory().createInstanceDetailsType();
		List list = details.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		// A null overviewDoc leaves the bound field unset, whereas instanceParms is written on
		// every call, even when null.
		if (overviewDoc != null)
			details.setOverviewDoc(overviewDoc.getMarshallingObject());
		details.setInstanceParms(instanceParms);
		return details;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createInstanceDetails(getMarshallingObject());
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	/**
	 * Returns the live Vector, so changes made through it reach the next marshal.
	 */
	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public OverviewDoc getOverviewDoc() {
		return overviewDoc;
	}

	public String getInstanceParms() {
		return instanceParms;
	}
}
