/*
 * Holds one related-business entry, a business key plus lists of names, descriptions and shared
 * relationships, and converts it to and from the bound RelatedBusinessInfoType. construct appends
 * wrapped items from the bound lists onto vectors the constructors have just created, so those
 * vectors must exist before construct runs. getMarshallingObject rebuilds each bound list element
 * by element through every item's own getMarshallingObject, and refuses to build when no shared
 * relationships are held.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.BusinessKey;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.RelatedBusinessInfoType;

import org.w3c.dom.Element;

public class RelatedBusinessInfo extends AbstractRegistryObject
{

	public RelatedBusinessInfo()
	{
		nameVector = new Vector();
		descriptionVector = new Vector();
		// Every constructor creates the vectors up front so construct can append to them straight
		// away.
		sharedRelationshipsVector = new Vector(2);
	}

	/**
	 * The fresh vectors are at once replaced by the caller's vectors, which are stored by
	 * reference; a null argument leaves that field null, while the description vector starts
	 * empty.
	 */
	public RelatedBusinessInfo(String businessKey, Vector nameVector, Vector sharedRelationshipsVector)
	{
		this.nameVector = new Vector();
		descriptionVector = new Vector();
		this.sharedRelationshipsVector = new Vector();
		// setBusinessKey(String) wraps the value even when it is null, so businessKey then holds a
		// BusinessKey carrying null rather than being null itself.
		setBusinessKey(businessKey);
		setNameVector(nameVector);
		setSharedRelationshipsVector(sharedRelationshipsVector);
	}

	public RelatedBusinessInfo(Element base) throws BindException
	{
		nameVector = new Vector();
		descriptionVector = new Vector();
		sharedRelationshipsVector = new Vector(2);
		construct(getUnmarshalledObject(base));
	}

	public RelatedBusinessInfo(Object base)
	{
		nameVector = new Vector();
		descriptionVector = new Vector();
		sharedRelationshipsVector = new Vector(2);
		construct(base);
	}

	private void construct(Object base)
	{
		RelatedBusinessInfoType uddiObject = (RelatedBusinessInfoType) base;
		// businessKey stays null when absent.
		if (uddiObject.getBusinessKey() != null)
		{
			setBusinessKey(new BusinessKey(uddiObject.getBusinessKey()));
		}
		// Items are wrapped one by one in bound-list order, so the Name at vector index i comes
		// from bound item i.
		List targetOfthirdList = (List) uddiObject.getName();
		for (int i = 0; i < targetOfthirdList.size(); i++)
		{
			nameVector.add(new Name(targetOfthirdList.get(i)));
		}

		targetOfthirdList = (List) uddiObject.getDescription();
		for (int i = 0; i < targetOfthirdList.size(); i++)
		{
			descriptionVector.add(new Description(targetOfthirdList.get(i)));
		}

		// Each bound shared-relationships item becomes a SharedRelationships wrapper, in order.
		targetOfthirdList = (List) uddiObject.getSharedRelationships();
		for (int i = 0; i < targetOfthirdList.size(); i++)
		{
			sharedRelationshipsVector.add(new SharedRelationships(targetOfthirdList.get(i)));
		}

	}

	/**
	 * The outgoing object carries the businessKey, names, descriptions and shared relationships.
	 */
	public RelatedBusinessInfoType getMarshallingObject() throws BindException
	{
		RelatedBusinessInfoType uddiObject = getObjectFactory().createRelatedBusinessInfoType();
		// A missing key passes through as null via getBusinessKeyString.
		uddiObject.setBusinessKey(getBusinessKeyString());
		if (nameVector != null)
		{
			List targetOfNamethirdList = uddiObject.getName();
			// Clearing first means the bound list holds only what this call adds, whatever the
			// factory-made object started with.
			targetOfNamethirdList.clear();
			for (int i = 0; i < nameVector.size(); i++)
			{
				targetOfNamethirdList.add(((Name) nameVector.get(i)).getMarshallingObject());
			}
		}

		if (descriptionVector != null)
		{
			List targetOfDescriptionthirdList = uddiObject.getDescription();
			targetOfDescriptionthirdList.clear();
			for (int i = 0; i < descriptionVector.size(); i++)
			{
				targetOfDescriptionthirdList.add(((Description) descriptionVector.get(i)).getMarshallingObject());
			}
		}

		// Zero shared relationships, for example on a default-constructed instance with nothing
		// added, makes marshalling throw BindException after names and descriptions were already
		// copied into the discarded object.
		if (sharedRelationshipsVector == null || sharedRelationshipsVector.isEmpty())
		{
			throw new BindException("The element 'sharedRelationships' must appear at least once.");
		}
		if (sharedRelationshipsVector != null)
		{
			List targetOfSharedRelationshipsthirdList = uddiObject.getSharedRelationships();
			targetOfSharedRelationshipsthirdList.clear();
			for (int i = 0; i < sharedRelationshipsVector.size(); i++)
			{
				targetOfSharedRelationshipsthirdList.add(((SharedRelationships) sharedRelationshipsVector.get(i))
						.getMarshallingObject());
			}
		}

		return uddiObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createRelatedBusinessInfo(getMarshallingObject());
	}

	public BusinessKey getBusinessKey()
	{
		return businessKey;
	}

	public String getBusinessKeyString()
	{
		if (businessKey == null)
		{
			return null;
		} else
		{
			return businessKey.getValue();
		}
	}

	public void setBusinessKey(BusinessKey businessKey)
	{
		this.businessKey = businessKey;
	}

	public void setBusinessKey(String businessKeyValue)
	{
		businessKey = new BusinessKey(businessKeyValue);
	}

	/**
	 * Recreates the vector if setNameVector stored null, so adding never hits a null field.
	 */
	public void addName(Name member)
	{
		if (nameVector == null)
		{
			nameVector = new Vector();
		}
		nameVector.add(member);
	}

	public Vector getNameVector()
	{
		return nameVector;
	}

	public void setNameVector(Vector nameVector)
	{
		this.nameVector = nameVector;
	}

	/**
	 * Same lazy recreation as addName, for descriptions.
	 */
	public void addDescription(Description member)
	{
		if (descriptionVector == null)
		{
			descriptionVector = new Vector();
		}
		descriptionVector.add(member);
	}

	public Vector getDescriptionVector()
	{
		return descriptionVector;
	}

	public void setDescriptionVector(Vector descriptionVector)
	{
		this.descriptionVector = descriptionVector;
	}

	/**
	 * Same lazy recreation, for shared relationships; adding one here is what lets marshalling
	 * pass its at-least-once check.
	 */
	public void addSharedRelationships(SharedRelationships member)
	{
		if (sharedRelationshipsVector == null)
		{
			sharedRelationshipsVector = new Vector();
		}
		sharedRelationshipsVector.add(member);
	}

	public Vector getSharedRelationshipsVector()
	{
		return sharedRelationshipsVector;
	}

	public void setSharedRelationshipsVector(Vector sharedRelationshipsVector)
	{
		this.sharedRelationshipsVector = sharedRelationshipsVector;
	}

	private BusinessKey businessKey;
	private Vector nameVector;
	private Vector descriptionVector;
	private Vector sharedRelationshipsVector;
}
