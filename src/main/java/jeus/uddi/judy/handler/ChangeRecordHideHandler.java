package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelKey;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordHide;

import org.w3c.dom.Element;

/**
 * Converts changeRecordHide, reading and writing the modified timestamp itself instead of through
 * a registered handler.
 */
public class ChangeRecordHideHandler extends AbstractHandler {

	public static final String TAG_NAME = "changeRecordHide";
	private static final String MODIFIED_TAG_NAME = "modified";
	private HandlerMaker maker = null;

	/**
	 * This single static SimpleDateFormat is shared by all instances and is not thread-safe, so
	 * every use of it is synchronized on it.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	
	/**
	 * Instantiates a new change record hide handler.
	 *
	 * @param maker the maker
	 */
	public ChangeRecordHideHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public RegistryObject unmarshal(Element element) {

		ChangeRecordHide obj = new ChangeRecordHide();
		
		Vector nodeList = null;
		AbstractHandler handler = null;

		///////////////////////////////
		// tModelKey
		nodeList = XMLUtils.getChildElementsByTagName(element, "tModelKey");
		if(nodeList.size() > 0) {
			handler = maker.lookup("tModelKey");
			TModelKey tmodelKey = (TModelKey) handler.unmarshal((Element) nodeList.elementAt(0));

			if(tmodelKey!= null) {
				obj.setTModelKey(tmodelKey);
			}
		}
		
		///////////////////////////////
		// modified
		
		nodeList = XMLUtils.getChildElementsByTagName(element, MODIFIED_TAG_NAME);
		if(nodeList.size() > 0){
			Element modifiedElement = (Element)nodeList.elementAt(0);
			Date date = parseDateTime(modifiedElement.getTextContent());
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			obj.setModified(calendar);
		}
		return obj;
	}

	public void marshal(RegistryObject object, Element parent) {

		ChangeRecordHide changeRecordHide = (ChangeRecordHide) object;

		Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
		AbstractHandler handler = null;

		TModelKey tmodelKey = changeRecordHide.getTModelKey();
		if (tmodelKey != null) {
			handler = maker.lookup("tModelKey");
			handler.marshal(tmodelKey, element);
		}

		Calendar modified = changeRecordHide.getModified();

		if (modified != null) {
			// The modified element uses the namespace of the new element, which is the parent's
			// namespace.
			Element modifiedElement = parent.getOwnerDocument().createElementNS(element.getNamespaceURI(), MODIFIED_TAG_NAME);
			modifiedElement.appendChild(parent.getOwnerDocument().createTextNode(formatDateTime(modified.getTime())));
			element.appendChild(modifiedElement);
		}
		
		parent.appendChild(element);
	}

	/**
	 * Format date time.
	 *
	 * @param date the date
	 * @return the string
	 */
	private String formatDateTime(Date date) {
		// The zone offset is written as +hhmm; a colon goes two characters from the end, so for
		// example "2024-01-01T12:30:45+0900" becomes "2024-01-01T12:30:45+09:00".
		StringBuffer result = new StringBuffer();
		synchronized (dateFormat) {
			result.append(dateFormat.format(date));
		}
		result.insert(result.length() - 2, ":");
		return result.toString();
	}

	/**
	 * Parse date time.
	 *
	 * @param date the date
	 * @return the date
	 */
	private Date parseDateTime(String date){
		try{
			StringBuffer result = new StringBuffer();
			result.append(date);
			result.deleteCharAt(result.length() - 3);

			synchronized (dateFormat) {
				return dateFormat.parse(result.toString());
			}
		}catch(Exception exception){
			// A timestamp that does not parse aborts the unmarshal, as the other date handlers do.
			throw new RuntimeException(exception);
		}
	}

}
