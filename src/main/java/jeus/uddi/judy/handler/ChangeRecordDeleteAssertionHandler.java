/*
 * Maps a changeRecordDeleteAssertion element to and from a ChangeRecordDeleteAssertion. The
 * element holds a publisher assertion, two boolean check flags and a modified timestamp. The
 * assertion goes through the handler the HandlerMaker returns for "publisherAssertion". The flags
 * and timestamp are read and written here as text children, with the timestamp passed through one
 * shared SimpleDateFormat.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordDeleteAssertion;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChangeRecordDeleteAssertionHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeRecordDeleteAssertion";
	public static final String FROMBUSINESSCHECK_TAG_NAME = "fromBusinessCheck";
	public static final String TOBUSINESSCHECK_TAG_NAME = "toBusinessCheck";
	public static final String MODIFIED_TAG_NAME = "modified";
	private HandlerMaker maker = null;
	/**
	 * Shared by all instances and threads; SimpleDateFormat is not thread-safe, so each parse and
	 * format below locks on it. The pattern has no zone field, so text is read and written in the
	 * JVM's default time zone, and the same text means different instants on hosts in different
	 * zones.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyyMMdd'T'HH:mm:ss");

	public ChangeRecordDeleteAssertionHandler(HandlerMaker maker) {
		super();
		this.maker = maker;
	}

	public RegistryObject unmarshal(Element element) {
		ChangeRecordDeleteAssertion obj = new ChangeRecordDeleteAssertion();

		Vector subElementList = null;
		AbstractHandler handler = null;

		// Only the first publisherAssertion child is used; a missing child or a null handler
		// result leaves the assertion unset.
		subElementList = XMLUtils.getChildElementsByTagName(element,
				"publisherAssertion");
		if (subElementList.size() > 0) {
			handler = maker.lookup("publisherAssertion");
			PublisherAssertion publisherAssertion = (PublisherAssertion) handler
					.unmarshal((Element) subElementList.elementAt(0));
			if (publisherAssertion != null) {
				obj.setPublisherAssertion(publisherAssertion);
			}
		}

		subElementList = XMLUtils.getChildElementsByTagName(element,
				FROMBUSINESSCHECK_TAG_NAME);
		if (subElementList.size() > 0) {
			// Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes" or
			// null all give false, so an odd or missing flag value reads as false.
			obj.setFromBusinessCheck(Boolean.parseBoolean(XMLUtils
					.getText((Element) subElementList.elementAt(0))));
		}

		subElementList = XMLUtils.getChildElementsByTagName(element,
				TOBUSINESSCHECK_TAG_NAME);
		if (subElementList.size() > 0) {
			obj.setToBusinessCheck(Boolean.parseBoolean(XMLUtils
					.getText((Element) subElementList.elementAt(0))));
		}

		// With no modified child the timestamp stays unset; it is the only field here whose bad
		// text aborts the call.
		subElementList = XMLUtils.getChildElementsByTagName(element,
				MODIFIED_TAG_NAME);
		if (subElementList.size() > 0) {
			Element modifiedElement = (Element) subElementList.elementAt(0);
			try {
				synchronized (dateFormat) {
					obj.setModified(dateFormat.parse(XMLUtils.getText(modifiedElement)));
				}
			} catch (ParseException pe) {
				// A malformed timestamp is rethrown unchecked, so the whole unmarshal fails
				// instead of returning a partly filled object.
				throw new RuntimeException(pe);
			}

		}
		return obj;
	}

	public void marshal(RegistryObject object, Element parent) {
		ChangeRecordDeleteAssertion changeRecordDeleteAssertion = (ChangeRecordDeleteAssertion) object;

		Element element = parent.getOwnerDocument().createElementNS(
				parent.getNamespaceURI(), TAG_NAME);

		AbstractHandler handler = null;

		PublisherAssertion publisherAssertion = changeRecordDeleteAssertion
				.getPublisherAssertion();
		if (publisherAssertion != null) {
			handler = maker.lookup("publisherAssertion");
			handler.marshal(publisherAssertion, element);
		}

		// Both flags are written every time, even when false, unlike the assertion and timestamp,
		// which are omitted when null.
		boolean fromBusinessCheck = changeRecordDeleteAssertion
				.isFromBusinessCheck();
		// Child elements use the new element's namespace, which is the parent's, so every child
		// shares one namespace.
		Element fromBusinessCheckElement = parent.getOwnerDocument()
				.createElementNS(element.getNamespaceURI(),
						FROMBUSINESSCHECK_TAG_NAME);
		Node text = (Node) parent.getOwnerDocument().createTextNode(
				Boolean.toString(fromBusinessCheck));
		fromBusinessCheckElement.appendChild(text);
		element.appendChild(fromBusinessCheckElement);

		boolean toBusinessCheck = changeRecordDeleteAssertion.isToBusinessCheck();
		Element toBusinessCheckElement = parent.getOwnerDocument()
				.createElementNS(element.getNamespaceURI(),
						TOBUSINESSCHECK_TAG_NAME);
		text = (Node) parent.getOwnerDocument().createTextNode(
				Boolean.toString(toBusinessCheck));
		toBusinessCheckElement.appendChild(text);
		element.appendChild(toBusinessCheckElement);

		Date modified = changeRecordDeleteAssertion.getModified();
		if (modified != null) {
			Element modifiedElement = parent.getOwnerDocument()
					.createElementNS(element.getNamespaceURI(),
							MODIFIED_TAG_NAME);
			Node modifiedTextNode;
			// Formatting takes the same lock as parsing because both go through the one static
			// formatter.
			synchronized (dateFormat) {
				modifiedTextNode = parent.getOwnerDocument().createTextNode(
						dateFormat.format(modified));
			}
			modifiedElement.appendChild(modifiedTextNode);
			element.appendChild(modifiedElement);
		}
		// The element joins the parent only after all its children are in place.
		parent.appendChild(element);
	}

}
