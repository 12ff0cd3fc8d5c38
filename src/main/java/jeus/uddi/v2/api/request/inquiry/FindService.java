/*
 * Models a find_service inquiry request that can be scoped to one business key and can carry
 * names, category and tModel bags, and find qualifiers. construct copies a bound FindServiceType
 * into this wrapper, after inherited unmarshalling when it is given a DOM element, and wraps
 * nested parts in their datatype classes. getMarshallingObject builds a new bound object from the
 * current fields, and getMarshallingJAXBElement wraps it as a root element. No field is checked as
 * required, so an empty wrapper marshals without error.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.FindServiceType;

import org.w3c.dom.Element;

public class FindService extends AbstractRegistryObject {
	private int maxRows;
	/**
	 * Kept as a plain string, unlike the wrapped key in FindRelatedBusinesses.
	 */
	private String businessKey;
	private FindQualifiers findQualifiers;
	private Vector nameVector = new Vector();
	private CategoryBag categoryBag;
	private TModelBag tModelBag;

	public FindService() {
	}

	public FindService(String businessKey) {
		setBusinessKey(businessKey);
	}

	public FindService(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindService(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		FindServiceType findService = (FindServiceType) object;

		if (findService.getMaxRows() != null)
			setMaxRows(findService.getMaxRows());

		// Copied unconditionally, so a bound request without a business key leaves this field
		// null.
		setBusinessKey(findService.getBusinessKey());

		if (findService.getFindQualifiers() != null)
			setFindQualifiers(new FindQualifiers(findService.getFindQualifiers()));

		// Names are appended to the existing vector in bound order, each wrapped in a Name.
		List list = (List) findService.getName();
		for (int i=0; i<list.size(); i++)
			nameVector.add(new Name(list.get(i)));

		if (findService.getCategoryBag() != null)
			setCategoryBag(new CategoryBag(findService.getCategoryBag()));

		if (findService.getTModelBag() != null)
			setTModelBag(new TModelBag(findService.getTModelBag()));
	}

	@Override
	public FindServiceType getMarshallingObject() throws BindException {
		FindServiceType findService = getObjectFactory().createFindServiceType();

		findService.setGeneric("2.0");

		// With the default maxRows of 0 no limit is sent. A value such as 20 is written unchanged.
		if (maxRows > 0)
			findService.setMaxRows(maxRows);

		// Set even when null, in which case the bound business key simply stays null.
		findService.setBusinessKey(businessKey);

		// findQualifiers is optional.
		if (findQualifiers != null)
			findService.setFindQualifiers(findQualifiers.getMarshallingObject());

		// nameVector is optional.
		if (nameVector != null) {
			// Cleared and refilled so the bound list mirrors nameVector exactly and in order. A
			// null nameVector leaves the bound list untouched.
			List list = (List) findService.getName();
			list.clear();
			for (int i=0; i<nameVector.size(); i++)
				list.add(((Name) nameVector.get(i)).getMarshallingObject());
		}

		// categoryBag is optional.
		if (categoryBag != null)
			findService.setCategoryBag(categoryBag.getMarshallingObject());
		
		// tModelBag is optional.
		if (tModelBag != null)
			findService.setTModelBag(tModelBag.getMarshallingObject());
		
		return findService;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindService(getMarshallingObject());
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
	}

	/**
	 * Recreates the vector when setNameVector left it null.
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
}
