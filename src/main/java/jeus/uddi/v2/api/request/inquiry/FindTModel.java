/*
 * Models a find_tModel inquiry request with at most one name, plus optional identifier and
 * category bags and find qualifiers. construct copies a bound FindTModelType into this wrapper and
 * wraps each present part. getMarshallingObject builds a fresh bound object from the fields, and
 * getMarshallingJAXBElement wraps it as a root element. Every part is optional, so nothing is
 * rejected for being missing.
 */
package jeus.uddi.v2.api.request.inquiry;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.IdentifierBag;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.FindTModelType;

import org.w3c.dom.Element;

public class FindTModel extends AbstractRegistryObject {
	private int maxRows;
	private FindQualifiers findQualifiers;
	/**
	 * A single Name, unlike the name vectors in the business and service finders.
	 */
	private Name name;
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;
	
	public FindTModel() {
	}
	
	public FindTModel(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}
	
	public FindTModel(Object object) {
		construct(object);
	}
	
	private void construct(Object object) {
		FindTModelType findTModel = (FindTModelType) object;
		
		if (findTModel.getMaxRows() !=  null)
			setMaxRows(findTModel.getMaxRows());
		
		if (findTModel.getFindQualifiers() != null)
			setFindQualifiers(new FindQualifiers(findTModel.getFindQualifiers()));
		
		if (findTModel.getName() != null)
			setName(new Name(findTModel.getName()));
		
		if (findTModel.getIdentifierBag() != null)
			setIdentifierBag(new IdentifierBag(findTModel.getIdentifierBag()));
		
		if (findTModel.getCategoryBag() != null)
			setCategoryBag(new CategoryBag(findTModel.getCategoryBag()));
	}
	
	@Override
	public FindTModelType getMarshallingObject() throws BindException {
		FindTModelType findTModel = getObjectFactory().createFindTModelType();
		
		findTModel.setGeneric("2.0");
		
		// Only positive limits are written; 0 means no limit is sent.
		if (maxRows > 0)
			findTModel.setMaxRows(maxRows);
		
		if (findQualifiers != null)
			findTModel.setFindQualifiers(findQualifiers.getMarshallingObject());
		
		// A Name whose value is null is treated like no name and is left out of the request.
		if (name != null && name.getValue() != null)
			findTModel.setName(name.getMarshallingObject());
		
		if (identifierBag != null)
			findTModel.setIdentifierBag(identifierBag.getMarshallingObject());
		
		if (categoryBag != null)
			findTModel.setCategoryBag(categoryBag.getMarshallingObject());
		
		return findTModel;
	}
	
	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindTModel(getMarshallingObject());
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

	public Name getName() {
		return name;
	}
	
	/**
	 * Returns the name's text, or null when no name is set.
	 */
	public String getNameString() {
		if (name == null) return null;
		return name.getValue();
	}

	public void setName(Name name) {
		this.name = name;
	}
	
	/**
	 * Null or blank input is ignored and leaves any earlier name in place. For example, after
	 * setName("a"), a call with "  " trims to length 0 and returns, so the name stays "a".
	 * Non-blank text is stored untrimmed.
	 */
	public void setName(String value) {
		if (value == null || value.trim().length() == 0) 
			return;
		name = new Name(value);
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
}
