/*
 * Reads and writes a v2 tModel. The Object constructor wraps each bound part that is present.
 * getMarshallingObject requires a name and rebuilds the bound form by calling each child's
 * getMarshallingObject. New tModels are built with the key-and-name constructor. The no-argument
 * constructor leaves the name null, and since no setter for the name exists, such a tModel cannot
 * be marshalled.
 */
package jeus.uddi.v2.datatype.tmodel;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.v2.datatype.IdentifierBag;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.OverviewDoc;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelType;

/**
 * A tModel: a required Name, descriptions, an optional OverviewDoc and optional bags.
 */
public class TModel extends AbstractRegistryObject {
	private String tModelKey;
	/**
	 * operator and authorizedName are filled only from a bound tModel; no setter exists for
	 * either, so a new tModel writes both as null.
	 */
	private String operator;
	private String authorizedName;
	private Name name;
	private Vector descriptionVector = new Vector();
	private OverviewDoc overviewDoc;
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;

	public TModel() {
	}

	/**
	 * The name string is wrapped in a Name at once; a null tModelKey is allowed and is handled on
	 * marshalling.
	 */
	public TModel(String tModelKey, String name) {
		this.tModelKey = tModelKey;
		this.name = new Name(name);
	}

	/**
	 * The argument must be a TModelType; a missing name stays null, so a tModel read without one
	 * fails when marshalled again.
	 */
	public TModel(Object object) {
		TModelType tModel = (TModelType) object;
		tModelKey = tModel.getTModelKey();
		operator = tModel.getOperator();
		authorizedName = tModel.getAuthorizedName();
		if (tModel.getName() != null)
			name = new Name(tModel.getName());
		List list = tModel.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		if (tModel.getOverviewDoc() != null)
			overviewDoc = new OverviewDoc(tModel.getOverviewDoc());
		if (tModel.getIdentifierBag() != null)
			identifierBag = new IdentifierBag(tModel.getIdentifierBag());
		if (tModel.getCategoryBag() != null)
			categoryBag = new CategoryBag(tModel.getCategoryBag());
	}

	/**
	 * A null tModelKey is written as "", which asks the registry for a new tModel.
	 */
	@Override
	public TModelType getMarshallingObject() throws BindException {
		// The name is the only required part, and it is checked before any bound object is built.
		if (name == null)
			throw new BindException("The element 'name' is a required field.: 'name' must not be null.");
		TModelType tModel = getObjectFactory().createTModelType();
		tModel.setTModelKey(tModelKey == null ? "" : tModelKey);
		tModel.setOperator(operator);
		tModel.setAuthorizedName(authorizedName);
		tModel.setName(name.getMarshallingObject());
		List list = tModel.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		// Each optional part left null leaves its bound field unset; descriptions above are
		// written in insertion order.
		if (overviewDoc != null)
			tModel.setOverviewDoc(overviewDoc.getMarshallingObject());
		if (identifierBag != null)
			tModel.setIdentifierBag(identifierBag.getMarshallingObject());
		if (categoryBag != null)
			tModel.setCategoryBag(categoryBag.getMarshallingObject());
		return tModel;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Builds the element from getMarshallingObject, so the name check applies to it too.
		return getObjectFactory().createTModel(getMarshallingObject());
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public String getOperator() {
		return operator;
	}

	public String getAuthorizedName() {
		return authorizedName;
	}

	public Name getName() {
		return name;
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		// Returns the live Vector rather than a copy.
		return descriptionVector;
	}

	public OverviewDoc getOverviewDoc() {
		return overviewDoc;
	}

	public void setOverviewDoc(OverviewDoc overviewDoc) {
		this.overviewDoc = overviewDoc;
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
