/*
 * Models a find_business inquiry request and translates between this wrapper and the XML-bound
 * FindBusinessType. construct reads a bound object, given directly or produced by the inherited
 * unmarshalling of a DOM element, and wraps each present part in its datatype class.
 * getMarshallingObject rebuilds a fresh bound object from the current fields, and
 * getMarshallingJAXBElement wraps it as a root element. No part is checked as required, so
 * marshalling never rejects a request for missing fields.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.DiscoveryURLs;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.IdentifierBag;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.FindBusinessType;

import org.w3c.dom.Element;

public class FindBusiness extends AbstractRegistryObject {
	private int maxRows;
	private FindQualifiers findQualifiers;
	/**
	 * Starts empty rather than null, so construct can add names straight away. setNameVector can
	 * still replace it with null, and both addName and marshalling tolerate that.
	 */
	private Vector nameVector = new Vector();
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;
	private TModelBag tModelBag;
	private DiscoveryURLs discoveryURLs;

	public FindBusiness() {
	}

	public FindBusiness(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindBusiness(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		FindBusinessType findBusiness = (FindBusinessType) object;

		// The bound maxRows is an object that is null when absent. When present it is unboxed into
		// the int field, so a bound value of 5 gives maxRows 5.
		if (findBusiness.getMaxRows() != null)
			setMaxRows(findBusiness.getMaxRows());

		if (findBusiness.getFindQualifiers() != null)
			setFindQualifiers(new FindQualifiers(findBusiness.getFindQualifiers()));

		// Each bound name is wrapped in a Name and appended after any names already in nameVector,
		// keeping the bound order.
		List list = (List) findBusiness.getName();
		for (int i=0; i<list.size(); i++)
			nameVector.add(new Name(list.get(i)));

		if (findBusiness.getIdentifierBag() != null)
			setIdentifierBag(new IdentifierBag(findBusiness.getIdentifierBag()));

		if (findBusiness.getCategoryBag() != null)
			setCategoryBag(new CategoryBag(findBusiness.getCategoryBag()));

		if (findBusiness.getTModelBag() != null)
			setTModelBag(new TModelBag(findBusiness.getTModelBag()));

		if (findBusiness.getDiscoveryURLs() != null)
			setDiscoveryURLs(new DiscoveryURLs(findBusiness.getDiscoveryURLs()));
	}

	@Override
	public FindBusinessType getMarshallingObject() throws BindException {
		FindBusinessType findBusiness = getObjectFactory().createFindBusinessType();

		findBusiness.setGeneric("2.0");

		// Only positive limits are sent. With maxRows 0 (the default) or -1, the element is left
		// out.
		if (maxRows > 0)
			findBusiness.setMaxRows(maxRows);

		// findQualifiers is optional.
		if (findQualifiers != null)
			findBusiness.setFindQualifiers(findQualifiers.getMarshallingObject());

		// nameVector is optional
		if (nameVector != null) {
			// The bound name list is cleared and refilled so it holds exactly the names of
			// nameVector, in the same order. Any element that is not a Name makes the cast fail.
			List list = (List) findBusiness.getName();
			list.clear();
			for (int i=0; i<nameVector.size(); i++)
				list.add(((Name) nameVector.get(i)).getMarshallingObject());
		}

		// identifierBag is optional
		if (identifierBag != null)
			findBusiness.setIdentifierBag(identifierBag.getMarshallingObject());

		// categoryBag is optional
		if (categoryBag != null)
			findBusiness.setCategoryBag(categoryBag.getMarshallingObject());

		// tModelBag is optional
		if (tModelBag != null)
			findBusiness.setTModelBag(tModelBag.getMarshallingObject());

		// discoveryURLs is optional
		if (discoveryURLs != null)
			findBusiness.setDiscoveryURLs(discoveryURLs.getMarshallingObject());

		return findBusiness;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindBusiness(getMarshallingObject());
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
	}

	/**
	 * Recreates the vector if setNameVector set it to null, so adding still succeeds.
	 */
	public void addName(Name name) {
		if (nameVector == null)
			nameVector = new Vector();
		nameVector.add(name);
	}

	public Vector getNameVector() {
		return nameVector;
	}

	public void setNameVector(Vector nameVector) {
		this.nameVector = nameVector;
	}

	public IdentifierBag getIdentifierBag() {
		return identifierBag;
	}

	public void setIdentifierBag(IdentifierBag identifierBag) {
		this.identifierBag = identifierBag;
	}

	public CategoryBag getCategoryBag() {
		return categoryBag;
	}

	public void setCategoryBag(CategoryBag categoryBag) {
		this.categoryBag = categoryBag;
	}

	public TModelBag getTModelBag() {
		return tModelBag;
	}

	public void setTModelBag(TModelBag tModelBag) {
		this.tModelBag = tModelBag;
	}

	public DiscoveryURLs getDiscoveryURLs() {
		return discoveryURLs;
	}

	public void setDiscoveryURLs(DiscoveryURLs discoveryURLs) {
		this.discoveryURLs = discoveryURLs;
	}
}
