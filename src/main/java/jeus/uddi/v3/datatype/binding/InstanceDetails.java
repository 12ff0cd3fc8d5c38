/*
 * Holds the descriptions, overview documents and an optional InstanceParms of a tModel instance.
 * It converts them to and from InstanceDetailsType, whose content is one mixed list of JAXBElement
 * entries. Unmarshalling sorts each entry by the runtime type of its value. Marshalling writes all
 * descriptions first, then all overview documents, then the instanceParms. The order of entries in
 * the source is therefore not kept.
 */
package jeus.uddi.v3.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.OverviewDoc;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DescriptionType;
import jeus.uddi.xmlbinding.v3.datatype.InstanceDetailsType;
import jeus.uddi.xmlbinding.v3.datatype.OverviewDocType;

import org.w3c.dom.Element;

/**
 * Details of a tModel instance: descriptions, overview documents and optional instance parameters.
 */
public class InstanceDetails extends AbstractRegistryObject
{
    public InstanceDetails()
    {
    }

    public InstanceDetails(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public InstanceDetails(Object instanceDetails)
    {
        construct(instanceDetails);
    }

    private void construct(Object instanceDetails)
    {
        InstanceDetailsType instanceDetailsType = (InstanceDetailsType)instanceDetails;

        // Each content entry must be a JAXBElement, or the cast throws ClassCastException. Values
        // of any type other than the three checked are skipped without error.
        List content = instanceDetailsType.getContent();

        for(int i = 0; i < content.size(); i++)
        {
            JAXBElement element = (JAXBElement)content.get(i);
            Object object = element.getValue();

            if(object instanceof DescriptionType)
            {
                descriptionVector.add(new Description(object));
            }
            else if(object instanceof OverviewDocType)
            {
                overviewDocVector.add(new OverviewDoc(object));
            }
            else if(object instanceof String)
            {
                // Each String value replaces the previous instanceParms. If the content holds two
                // string entries, only the second is kept.
                setInstanceParms(new InstanceParms(object));
            }
        }
    }

    /**
     * A new bound object is filled on every call. For example, content read as [overviewDoc,
     * description, instanceParms] is written as [description, overviewDoc, instanceParms].
     */
    public InstanceDetailsType getMarshallingObject() throws BindException
    {
        InstanceDetailsType instanceDetailsType = getObjectFactory().createInstanceDetailsType();

        if(descriptionVector != null)
        {
            List jaxbElementList = instanceDetailsType.getContent();
            for(int i = 0; i < descriptionVector.size(); i++)
            {
                // Each marshalled description is wrapped in a named JAXBElement so that the mixed
                // content list can tell it apart from overview documents.
                JAXBElement<DescriptionType> jaxbElement = getObjectFactory().createDescription(((Description)descriptionVector.get(i)).getMarshallingObject());
                jaxbElementList.add(jaxbElement);
            }
        }

        if(overviewDocVector != null)
        {
            List jaxbElementList = instanceDetailsType.getContent();
            for(int i = 0; i < overviewDocVector.size(); i++)
            {
                JAXBElement<OverviewDocType> jaxbElement = getObjectFactory().createOverviewDoc(((OverviewDoc)overviewDocVector.get(i)).getMarshallingObject());
                jaxbElementList.add(jaxbElement);
            }
        }

        // Only the string value is written, so a null instanceParms field leaves the element out.
        // An InstanceParms that holds null is still added as an entry.
        if(instanceParms != null)
        {
            List jaxbElementList = instanceDetailsType.getContent();
            JAXBElement<String> jaxbElement = getObjectFactory().createInstanceParms(instanceParms.getValue());
            jaxbElementList.add(jaxbElement);
        }

        return instanceDetailsType;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createInstanceDetails(getMarshallingObject());
    }

    /**
     * The vector is created lazily because setDescriptionVector may have set it to null.
     * addOverviewDoc follows the same rule.
     */
    public void addDescription(Description description)
    {
        if(descriptionVector == null)
        {
            descriptionVector = new Vector();
        }

        descriptionVector.add(description);
    }

    public Vector getDescriptionVector()
    {
        return descriptionVector;
    }

    public void setDescriptionVector(Vector descriptionVector)
    {
        this.descriptionVector = descriptionVector;
    }

    public void addOverviewDoc(OverviewDoc overviewDoc)
    {
        if(overviewDocVector == null)
        {
            overviewDocVector = new Vector();
        }

        overviewDocVector.add(overviewDoc);
    }

    public Vector getOverviewDocVector()
    {
        return overviewDocVector;
    }

    public void setOverviewDocVector(Vector overviewDocVector)
    {
        this.overviewDocVector = overviewDocVector;
    }

    public InstanceParms getInstanceParms()
    {
        return instanceParms;
    }

    /**
     * Returns null both when no InstanceParms is set and when it holds null.
     */
    public String getInstanceParmsString()
    {
        if(instanceParms == null)
        {
            return null;
        }

        return instanceParms.getValue();
    }

    public void setInstanceParms(InstanceParms instanceParms)
    {
        this.instanceParms = instanceParms;
    }

    /**
     * A null string still produces an InstanceParms object, which marshalling then writes as an
     * entry.
     */
    public void setInstanceParms(String instanceParms)
    {
        this.instanceParms = new InstanceParms(instanceParms);
    }

    /**
     * Both vectors are created eagerly so that construct can append to them directly.
     */
    private Vector descriptionVector = new Vector();
    private Vector overviewDocVector = new Vector();
    private InstanceParms instanceParms;
}
