package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import jeus.uddi.judy.datatype.request.DoPing;

import org.w3c.dom.Element;

/*
 * <xsd:element name="do_ping">
 *      <xsd:complexType/>
 * </xsd:element>                               
*/

public class DoPingHandler extends AbstractHandler {
	/**
	 * do_ping has no content, so unmarshal ignores the element and marshal writes an empty
	 * element in the parent's namespace.
	 */
	public static final String TAG_NAME = "do_ping";

	private com.renmeno.juddi.handler.HandlerMaker maker = null;

	public DoPingHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	@Override
	public RegistryObject unmarshal(Element el) {
		return new DoPing();
	}

	@Override
	public void marshal(RegistryObject obj, Element parent) {
		addElement(parent, TAG_NAME);
	}
}
