/*
 * Wraps an ordered list of BindingTemplate objects and converts it to and from
 * BindingTemplatesType. Unmarshalling turns each bound template into a BindingTemplate, in list
 * order. Marshalling marshals each one in the same order, so one invalid template makes the whole
 * list fail with BindException. The list is a Vector held directly, and setBindingTemplateVector
 * replaces it without copying.
 */
package jeus.uddi.v3.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BindingTemplatesType;

import org.w3c.dom.Element;

public class BindingTemplates extends AbstractRegistryObject
{
    public BindingTemplates()
    {
    }

    public BindingTemplates(Vector bindingTemplate)
    {
        setBindingTemplateVector(bindingTemplate);
    }

    public BindingTemplates(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public BindingTemplates(Object bindingTemplates)
    {
        construct(bindingTemplates);
    }

    /**
     * Each bound entry is passed to the BindingTemplate Object constructor. Templates built this
     * way have no base element.
     */
    private void construct(Object bindingTemplates)
    {
        BindingTemplatesType bindingTemplatesType = (BindingTemplatesType)bindingTemplates;

        List bindingTemplateList = bindingTemplatesType.getBindingTemplate();

        for(int i = 0; i < bindingTemplateList.size(); i++)
        {
            bindingTemplateVector.add(new BindingTemplate(bindingTemplateList.get(i)));
        }
    }

    public BindingTemplatesType getMarshallingObject() throws BindException
    {
        BindingTemplatesType bindingTemplatesType = getObjectFactory().createBindingTemplatesType();

        // The vector can only be null if a caller set it so. In that case an empty bound list is
        // produced.
        if(bindingTemplateVector != null)
        {
            List bindingTemplateList = bindingTemplatesType.getBindingTemplate();
            bindingTemplateList.clear();

            for(int i = 0; i < bindingTemplateVector.size(); i++)
            {
                bindingTemplateList.add(((BindingTemplate)bindingTemplateVector.get(i)).getMarshallingObject());
            }
        }

        return bindingTemplatesType;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createBindingTemplates(getMarshallingObject());
    }

    /**
     * The vector is recreated lazily here because setBindingTemplateVector may have left it null.
     */
    public void addBindingTemplate(BindingTemplate bindingTemplate)
    {
        if(bindingTemplateVector == null)
        {
            bindingTemplateVector = new Vector();
        }

        bindingTemplateVector.add(bindingTemplate);
    }

    /**
     * The index must be between zero and size minus one, or Vector.get throws
     * ArrayIndexOutOfBoundsException.
     */
    public BindingTemplate getBindingTemplate(int index)
    {
        return (BindingTemplate)bindingTemplateVector.get(index);
    }

    /**
     * Vector.remove matches with equals and drops only the first match, and it returns false when
     * nothing matched.
     */
    public boolean removeBindingTemplate(BindingTemplate bindingTemplate)
    {
        return bindingTemplateVector.remove(bindingTemplate);
    }

    public Vector getBindingTemplateVector()
    {
        return bindingTemplateVector;
    }

    public void setBindingTemplateVector(Vector bindingTemplate)
    {
        this.bindingTemplateVector = bindingTemplate;
    }

    /**
     * This method, like getBindingTemplate and removeBindingTemplate, needs a non-null vector and
     * has no lazy creation.
     */
    public int size()
    {
        return bindingTemplateVector.size();
    }

    private Vector bindingTemplateVector = new Vector();
}
