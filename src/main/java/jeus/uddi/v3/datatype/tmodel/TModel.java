/*
 * Represents a UDDI v3 tModel and converts it to and from the XML-bound TModelType. The
 * constructors take a TModelType, either directly or by unmarshalling a DOM element first, and
 * copy its key, deleted flag, name, descriptions, overview documents and two bags into wrapper
 * objects. getMarshallingObject walks those fields the other way to build a fresh TModelType,
 * which getMarshallingJAXBElement wraps as a root element.
 */
package jeus.uddi.v3.datatype.tmodel;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.IdentifierBag;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.OverviewDoc;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelType;

import org.w3c.dom.Element;

public class TModel extends AbstractRegistryObject {

	private String tModelKey;
	private boolean deleted;
	private Name name;
	private Vector descriptionVector = new Vector();
	private Vector overviewDocVector = new Vector();
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;

	public TModel() {
	}

	public TModel(String name) {
		this.setName(name);
	}

	public TModel(org.w3c.dom.Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public TModel(Object object) {
		construct(object);
	}

	public TModel(Object object, Element base) {
		this.base = base;
		construct(object);
	}

	private void construct(Object object) {
		// The cast throws ClassCastException for anything but a TModelType, including input from
		// the Object constructors.
		TModelType tModel = (TModelType) object;
		setTModelKey(tModel.getTModelKey());
		// A missing deleted attribute arrives as a null Boolean; it is skipped, so the flag keeps
		// its default of false.
		if (tModel.isDeleted() != null)
			setDeleted(tModel.isDeleted().booleanValue());

		if (tModel.getName() != null)
			setName(new Name(tModel.getName()));

		List list = tModel.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));

		list = tModel.getOverviewDoc();
		for (int i = 0; i < list.size(); i++)
			overviewDocVector.add(new OverviewDoc(list.get(i)));

		if (tModel.getIdentifierBag() != null)
			setIdentifierBag(new IdentifierBag(tModel.getIdentifierBag()));
		if (tModel.getCategoryBag() != null)
			setCategoryBag(new CategoryBag(tModel.getCategoryBag()));
	}

	@Override
	public TModelType getMarshallingObject() throws BindException {
		TModelType tModel = getObjectFactory().createTModelType();
		// A null key is replaced by the empty string in the field itself, so after marshalling,
		// getTModelKey returns "" rather than null.
		if (tModelKey == null) {
			tModelKey = "";
		}
		tModel.setTModelKey(tModelKey);
		// Only true is written; false leaves the attribute unset, which construct reads back as
		// false.
		if (deleted)
			tModel.setDeleted(deleted);

		if (name != null) {
			// Clears the language on the stored Name object itself, so the change remains after
			// this call returns.
			name.setLang(null);
			tModel.setName(name.getMarshallingObject());
		}

		if (descriptionVector != null) {
			List list = tModel.getDescription();
			// Cleared first so the list holds exactly the current descriptions; each element is
			// cast to Description, so other types placed via setDescriptionVector fail here.
			list.clear();
			for (int i = 0; i < descriptionVector.size(); i++)
				list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		}
		if (overviewDocVector != null) {
			List list = tModel.getOverviewDoc();
			list.clear();
			for (int i = 0; i < overviewDocVector.size(); i++) {
				list.add(((OverviewDoc) overviewDocVector.get(i)).getMarshallingObject());
			}
		}
		if (identifierBag != null) {
			tModel.setIdentifierBag(identifierBag.getMarshallingObject());
		}
		if (categoryBag != null) {
			tModel.setCategoryBag(categoryBag.getMarshallingObject());
		}

		return tModel;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModel(getMarshallingObject());
	}

	public org.w3c.dom.Element getBaseElement() {
		return base;
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public void setTModelKey(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public Name getName() {
		return name;
	}

	public String getNameString() {
		if (name == null)
			return null;
		return name.getValue();
	}

	public void setName(Name name) {
		this.name = name;
	}

	/**
	 * Null, empty or whitespace-only input is ignored and the previous name kept; for example "  "
	 * trims to length 0 and leaves name unchanged, while setName((Name) null) does clear it.
	 */
	public void setName(String name) {
		if (name != null && name.trim().length() != 0) {
			this.name = new Name(name);
		}
	}

	public void addDescription(Description description) {
		// Recreates the vector after setDescriptionVector(null), so adding still works.
		if (descriptionVector == null) {
			descriptionVector = new Vector();
		}
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public void setDescriptionVector(Vector descriptionVector) {
		this.descriptionVector = descriptionVector;
	}

	public void addOverviewDoc(OverviewDoc overviewDoc) {
		if (overviewDocVector == null) {
			overviewDocVector = new Vector();
		}
		overviewDocVector.add(overviewDoc);
	}

	public Vector getOverviewDocVector() {
		return overviewDocVector;
	}

	public void setOverviewDocVector(Vector overviewDocVector) {
		this.overviewDocVector = overviewDocVector;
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
