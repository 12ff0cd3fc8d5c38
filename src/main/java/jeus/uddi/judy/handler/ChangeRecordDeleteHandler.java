/*
 * Converts a changeRecordDelete element to and from a ChangeRecordDelete. The object holds up to
 * four optional entity keys and a modified timestamp. Each key child goes through the handler the
 * HandlerMaker returns for its tag name. The timestamp is handled here: formatDateTime writes it
 * and parseDateTime reads it, and both wrap a shared SimpleDateFormat whose zone offset has no
 * colon while the XML text has one. Reading takes the first child of each name; writing emits the
 * non-null keys in businessKey, tModelKey, serviceKey, bindingKey order, then modified.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.BusinessKey;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.ServiceKey;
import com.renmeno.juddi.datatype.TModelKey;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordDelete;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChangeRecordDeleteHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeRecordDelete";
	private static final String MODIFIED_TAG_NAME = "modified";
	private HandlerMaker maker = null;

	/**
	 * Pattern letter Z writes the zone as a signed four-digit offset such as +0900; the two helper
	 * methods add and remove the colon around it. Being static and shared, the formatter is only
	 * used while locked.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

	public ChangeRecordDeleteHandler(HandlerMaker maker) {
		super();
		this.maker = maker;
	}

	public RegistryObject unmarshal(Element element) {
		ChangeRecordDelete obj = new ChangeRecordDelete();

		Vector subElementList = null;
		AbstractHandler handler = null;

		// Each key kind is read on its own, so an element with several kinds sets all of them;
		// only the first child of each kind counts.
		subElementList = XMLUtils.getChildElementsByTagName(element, "businessKey");
		if (subElementList.size() > 0) {
			handler = maker.lookup("businessKey");
			BusinessKey businessKey = (BusinessKey) handler
					.unmarshal((Element) subElementList.elementAt(0));
			if (businessKey != null) {
				obj.setBusinessKey(businessKey);
			}
		}

		subElementList = XMLUtils.getChildElementsByTagName(element, "tModelKey");
		if (subElementList.size() > 0) {
			handler = maker.lookup("tModelKey");
			TModelKey tmodelKey = (TModelKey) handler.unmarshal((Element) subElementList.elementAt(0));
			if (tmodelKey != null) {
				obj.setTModelKey(tmodelKey);
			}
		}

		subElementList = XMLUtils.getChildElementsByTagName(element, "serviceKey");
		if (subElementList.size() > 0) {
			handler = maker.lookup("serviceKey");
			ServiceKey serviceKey = (ServiceKey) handler.unmarshal((Element) subElementList.elementAt(0));
			if (serviceKey != null) {
				obj.setServiceKey(serviceKey);
			}
		}

		subElementList = XMLUtils.getChildElementsByTagName(element, "bindingKey");
		if (subElementList.size() > 0) {
			handler = maker.lookup("bindingKey");
			BindingKey bindingKey = (BindingKey) handler
					.unmarshal((Element) subElementList.elementAt(0));
			if (bindingKey != null) {
				obj.setBindingKey(bindingKey);
			}
		}

		subElementList = XMLUtils.getChildElementsByTagName(element,MODIFIED_TAG_NAME);
		if (subElementList.size() > 0) {
			Element modifiedElement = (Element) subElementList.elementAt(0);

			// Goes through parseDateTime(String), which strips the character added on output
			// before parsing.
			Date date = parseDateTime(modifiedElement.getTextContent());

			// Calendar.getInstance uses the default zone, so the instant is kept but the offset
			// written in the text is not.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			obj.setModified(calendar);
		}

		return obj;
	}

	public void marshal(RegistryObject object, Element parent) {
		ChangeRecordDelete changeRecordDelete = (ChangeRecordDelete) object;

		Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);

		AbstractHandler handler = null;

		BusinessKey businessKey = changeRecordDelete.getBusinessKey();
		if (businessKey != null) {
			handler = maker.lookup("businessKey");
			handler.marshal(businessKey, element);
		}

		TModelKey tmodelKey = changeRecordDelete.getTModelKey();
		if (tmodelKey != null) {
			handler = maker.lookup("tModelKey");
			handler.marshal(tmodelKey, element);
		}

		ServiceKey serviceKey = changeRecordDelete.getServiceKey();
		if (serviceKey != null) {
			handler = maker.lookup("serviceKey");
			handler.marshal(serviceKey, element);
		}

		BindingKey bindingKey = changeRecordDelete.getBindingKey();
		if (bindingKey != null) {
			handler = maker.lookup("bindingKey");
			handler.marshal(bindingKey, element);
		}

		// A null modified Calendar means no modified child is written at all.
		Calendar modified = changeRecordDelete.getModified();
		if (modified != null) {
			Element modifiedElement = parent.getOwnerDocument()
					.createElementNS(element.getNamespaceURI(),
							MODIFIED_TAG_NAME);
			// Only the Calendar's instant is used; its own time zone is dropped, and the text is
			// written in the formatter's zone, the JVM default.
			Node modifiedTextNode = parent.getOwnerDocument().createTextNode(formatDateTime(modified.getTime()));
			modifiedElement.appendChild(modifiedTextNode);
			element.appendChild(modifiedElement);
		}
		parent.appendChild(element);
	}

	private String formatDateTime(Date date) {

		StringBuffer sb = new StringBuffer();

		synchronized (dateFormat) {
			sb.append(dateFormat.format(date));
		}

		// Inserts before the last two characters, so an offset ending "10:30:00+0900" becomes
		// "10:30:00+09:00".
		sb.insert(sb.length()-2, ":");

		return sb.toString();
	}

	/**
	 * Inverse of formatDateTime(Date): it deletes the colon of the zone offset, three places from
	 * the end, before parsing.
	 */
	private Date parseDateTime(String date) {
		try {
			StringBuffer sb = new StringBuffer();

			sb.append(date);

			// Removes the character three from the end, so "10:30:00+09:00" becomes
			// "10:30:00+0900" again; the text must end in an offset written with a colon, as
			// formatDateTime writes it.
			sb.deleteCharAt(sb.length() - 3);

			synchronized (dateFormat) {
				return dateFormat.parse(sb.toString());
			}
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
