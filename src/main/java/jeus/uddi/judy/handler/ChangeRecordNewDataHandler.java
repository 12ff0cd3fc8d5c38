/*
 * Converts between a changeRecordNewData element and its object. Up to five children are handled:
 * businessEntity, businessService, bindingTemplate, tModel and operationalInfo. Each one is
 * delegated to the handler the maker returns for that element name. unmarshal collects the results
 * through setters, and marshal writes the non-null getters back as children of a new element in a
 * fixed order.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordNewData;
import jeus.uddi.judy.datatype.response.OperationalInfo;

import org.w3c.dom.Element;

public class ChangeRecordNewDataHandler extends AbstractHandler {

	public static final String TAG_NAME = "changeRecordNewData";

	/**
	 * The child-handler registry. It is consulted by name on each call and is never null-checked.
	 */
	private HandlerMaker maker = null;

	/**
	 * Instantiates a new change record new data handler.
	 *
	 * @param maker the maker
	 */
	public ChangeRecordNewDataHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public RegistryObject unmarshal(Element element) {
		
		// Any of the five children missing from the XML stays unset on the returned object.
		ChangeRecordNewData obj = new ChangeRecordNewData();
		
		Vector nodeList = null;
		AbstractHandler handler = null;
		
		///////////////////////////////
		// businessEntity
		nodeList = XMLUtils.getChildElementsByTagName(element, "businessEntity");
		// Only the first businessEntity child is read. The five children are checked
		// independently, so several of them may be set on one object.
		if(nodeList.size() > 0) {
			handler = maker.lookup("businessEntity");
			BusinessEntity businessEntity = (BusinessEntity) handler.unmarshal((Element) nodeList.elementAt(0));

			// A null result from a child handler leaves that field unset.
			if(businessEntity!= null) {
				obj.setBusinessEntity(businessEntity);
			}
		}
		
		///////////////////////////////
		// businessService
		nodeList = XMLUtils.getChildElementsByTagName(element, "businessService");
		if(nodeList.size() > 0) {
			handler = maker.lookup("businessService");
			BusinessService businessService = (BusinessService) handler.unmarshal((Element) nodeList.elementAt(0));

			if(businessService!= null) {
				obj.setBusinessService(businessService);
			}
		}
		
		///////////////////////////////
		// bindingTemplate
		nodeList = XMLUtils.getChildElementsByTagName(element, "bindingTemplate");
		if(nodeList.size() > 0) {
			handler = maker.lookup("bindingTemplate");
			BindingTemplate bindingTemplate = (BindingTemplate) handler.unmarshal((Element) nodeList.elementAt(0));

			if(bindingTemplate!= null) {
				obj.setBindingTemplate(bindingTemplate);
			}
		}
		
		///////////////////////////////
		// tModel
		nodeList = XMLUtils.getChildElementsByTagName(element, "tModel");
		if(nodeList.size() > 0) {
			handler = maker.lookup("tModel");
			TModel tmodel = (TModel) handler.unmarshal((Element) nodeList.elementAt(0));

			if(tmodel!= null) {
				obj.setTModel(tmodel);
			}
		}
		
		///////////////////////////////
		// operationalInfo
		nodeList = XMLUtils.getChildElementsByTagName(element, "operationalInfo");
		if(nodeList.size() > 0) {
			handler = maker.lookup("operationalInfo");
			OperationalInfo operationalInfo = (OperationalInfo) handler.unmarshal((Element) nodeList.elementAt(0));

			if(operationalInfo!= null) {
				obj.setOperationalInfo(operationalInfo);
			}
		}
		// For example, an element that holds a tModel and an operationalInfo yields an object with
		// just those two fields set. The entity, service and binding lookups are never made.
		return obj;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	public void marshal(RegistryObject object, Element parent) {
		// Throws ClassCastException if the object is not a ChangeRecordNewData.
		ChangeRecordNewData changeRecordNewData = (ChangeRecordNewData) object;

		// The element takes the parent's namespace and is built while detached from the tree.
		Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
		
		AbstractHandler handler = null;

		// The output order is always businessEntity, businessService, bindingTemplate, tModel and
		// then operationalInfo, skipping any that are null.
		BusinessEntity businessEntity = changeRecordNewData.getBusinessEntity();
		if(businessEntity != null) {
			handler = maker.lookup("businessEntity");
			handler.marshal(businessEntity, element);
		}
		
		BusinessService businessService = changeRecordNewData.getBusinessService();
		if(businessService != null) {
			handler = maker.lookup("businessService");
			handler.marshal(businessService, element);
		}
		
		BindingTemplate bindingTemplate = changeRecordNewData.getBindingTemplate();
		if(bindingTemplate != null) {
			handler = maker.lookup("bindingTemplate");
			handler.marshal(bindingTemplate, element);
		}
		
		TModel tmodel = changeRecordNewData.getTModel();
		if(tmodel != null) {
			handler = maker.lookup("tModel");
			handler.marshal(tmodel, element);
		}
		
		OperationalInfo operationalInfo = changeRecordNewData.getOperationalInfo();
		if(operationalInfo != null) {
			handler = maker.lookup("operationalInfo");
			handler.marshal(operationalInfo, element);
		}
		
		// Attached only after all children are written, so parent is unchanged if a child handler
		// throws.
		parent.appendChild(element);
	}
}
