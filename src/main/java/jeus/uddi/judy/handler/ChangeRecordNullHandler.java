/*
 * Maps the changeRecordNull element, which carries no data. unmarshal returns a fresh empty
 * object, and marshal writes an empty element into the parent's namespace.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordNull;

import org.w3c.dom.Element;

public class ChangeRecordNullHandler extends AbstractHandler {

	public static final String TAG_NAME = "changeRecordNull";

	private HandlerMaker maker = null;

	/**
	 * Instantiates a new change record null handler.
	 *
	 * @param maker the maker
	 */
	public ChangeRecordNullHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public RegistryObject unmarshal(Element element) {
		// The contents of the given element are never examined, so any children or text it holds
		// are dropped.
		ChangeRecordNull obj = new ChangeRecordNull();
		
		Vector nodeList = null;
		AbstractHandler handler = null;
		
		return obj;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void marshal(RegistryObject object, Element parent) {
		
		// The cast only checks the type and throws ClassCastException for other objects. None of
		// the object's state reaches the output.
		ChangeRecordNull changeRecordNull = (ChangeRecordNull) object;

		Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
		
		AbstractHandler handler = null;

		parent.appendChild(element);
	}
}
