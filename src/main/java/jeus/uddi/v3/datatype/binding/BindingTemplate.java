/*
 * Models a service binding and converts it to and from BindingTemplateType. Unmarshalling copies
 * the keys and collects the descriptions, then wraps each optional child that is present.
 * Marshalling rebuilds a bound object from the fields and calls getMarshallingObject on each
 * child, so a BindException from any child stops the whole marshal. It turns null keys into empty
 * strings and rejects a template that has neither an access point nor a hosting redirector.
 */
package jeus.uddi.v3.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BindingTemplateType;

import org.w3c.dom.Element;

/**
 * A binding of a service, reached through an access point or a hosting redirector.
 */
public class BindingTemplate extends AbstractRegistryObject
{
    public BindingTemplate()
    {
    }

    public BindingTemplate(AccessPoint accessPoint)
    {
        setAccessPoint(accessPoint);
    }

    public BindingTemplate(HostingRedirector hostingRedirector)
    {
        setHostingRedirector(hostingRedirector);
    }

    public BindingTemplate(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public BindingTemplate(Object bindingTemplate)
    {
        construct(bindingTemplate);
    }

    /**
     * The base element is stored before construct runs. getBaseElement returns it later.
     */
    public BindingTemplate(Object bindingTemplate, Element baseElement)
    {
        this.base = baseElement;

        construct(bindingTemplate);
    }

    /**
     * The cast requires a BindingTemplateType. Keys are copied even when null, while the child
     * objects are set only when the source has them. No rule about accessPoint and
     * hostingRedirector is enforced here, so a template with neither can be built and only fails
     * later when it is marshalled.
     */
    private void construct(Object bindingTemplate)
    {
        BindingTemplateType bindingTemplateType = (BindingTemplateType)bindingTemplate;

        // set bindingKey
        setBindingKey(bindingTemplateType.getBindingKey());

        // set serviceKey
        setServiceKey(bindingTemplateType.getServiceKey());

        // set Description
        List descriptionList = bindingTemplateType.getDescription();
        // Descriptions are appended to descriptionVector, which the field initializer has already
        // created. Field initializers run before the constructor body, so the vector is never null
        // at this point.
        for(int i = 0; i < descriptionList.size(); i++)
        {
            descriptionVector.add(new Description(descriptionList.get(i)));
        }

        // set accessPoint
        if(bindingTemplateType.getAccessPoint() != null)
        {
            setAccessPoint(new AccessPoint(bindingTemplateType.getAccessPoint()));
        }

        // set hostingRedirector
        if(bindingTemplateType.getHostingRedirector() != null)
        {
            setHostingRedirector(new HostingRedirector(bindingTemplateType.getHostingRedirector()));
        }

        // set tModelInstanceDetails
        if(bindingTemplateType.getTModelInstanceDetails() != null)
        {
            setTModelInstanceDetails(new TModelInstanceDetails(bindingTemplateType.getTModelInstanceDetails()));
        }

        // set categoryBag
        if(bindingTemplateType.getCategoryBag() != null)
        {
            setCategoryBag(new CategoryBag(bindingTemplateType.getCategoryBag()));
        }
    }

    public BindingTemplateType getMarshallingObject() throws BindException
    {
        BindingTemplateType bindingTemplateType = getObjectFactory().createBindingTemplateType();

        // set bindingKey
        if(bindingKey == null)
        {
            // A null bindingKey is replaced by the empty string and written back to the field, so
            // after one marshal getBindingKey returns "". The serviceKey below follows the same
            // rule.
            bindingKey = "";
        }

        bindingTemplateType.setBindingKey(bindingKey);

        // set serviceKey
        if(serviceKey == null)
        {
            serviceKey = "";
        }

        bindingTemplateType.setServiceKey(serviceKey);

        // set Description
        if(descriptionVector != null)
        {
            // The bound list is cleared before it is filled, so the output holds exactly the
            // current descriptions in the order they were added.
            List descriptionList = bindingTemplateType.getDescription();
            descriptionList.clear();

            for(int i = 0; i < descriptionVector.size(); i++)
            {
                descriptionList.add(((Description)descriptionVector.get(i)).getMarshallingObject());
            }
        }

        // set accessPoint
        if((accessPoint == null) && (hostingRedirector == null))
        {
            // The exception is thrown only when both are null. Otherwise each one that is set is
            // marshalled, and a hosting redirector with a null bindingKey throws its own
            // BindException.
            throw new BindException("There must be exactly one between the elements 'accessPoint' and " +
                    "'hostingRedirector'.");
        }
        else
        {
            if(accessPoint != null)
            {
                bindingTemplateType.setAccessPoint(accessPoint.getMarshallingObject());
            }

            if(hostingRedirector != null)
            {
                bindingTemplateType.setHostingRedirector(hostingRedirector.getMarshallingObject());
            }
        }

        // set tModelInstanceDetails
        if(tModelInstanceDetails != null)
        {
            bindingTemplateType.setTModelInstanceDetails(tModelInstanceDetails.getMarshallingObject());
        }

        // set categoryBag
        if(categoryBag != null)
        {
            bindingTemplateType.setCategoryBag(categoryBag.getMarshallingObject());
        }

        return bindingTemplateType;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createBindingTemplate(getMarshallingObject());
    }

    public Element getBaseElement()
    {
        return base;
    }

    public String getBindingKey()
    {
        return bindingKey;
    }

    public void setBindingKey(String bindingKey)
    {
        this.bindingKey = bindingKey;
    }

    public String getServiceKey()
    {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey)
    {
        this.serviceKey = serviceKey;
    }

    /**
     * The vector is created lazily because setDescriptionVector may have set it to null.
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

    public AccessPoint getAccessPoint()
    {
        return accessPoint;
    }

    public void setAccessPoint(AccessPoint accessPoint)
    {
        this.accessPoint = accessPoint;
    }

    public HostingRedirector getHostingRedirector()
    {
        return hostingRedirector;
    }

    public void setHostingRedirector(HostingRedirector hostingRedirector)
    {
        this.hostingRedirector = hostingRedirector;
    }

    public TModelInstanceDetails getTModelInstanceDetails()
    {
        return tModelInstanceDetails;
    }

    public void setTModelInstanceDetails(TModelInstanceDetails tModelInstanceDetails)
    {
        this.tModelInstanceDetails = tModelInstanceDetails;
    }

    public CategoryBag getCategoryBag()
    {
        return categoryBag;
    }

    public void setCategoryBag(CategoryBag categoryBag)
    {
        this.categoryBag = categoryBag;
    }

    private String bindingKey;
    private String serviceKey;
    /**
     * The vector is created eagerly so that construct can append to it without a null check.
     */
    private Vector descriptionVector = new Vector();
    private AccessPoint accessPoint;
    private HostingRedirector hostingRedirector;
    private TModelInstanceDetails tModelInstanceDetails;
    private CategoryBag categoryBag;
}
