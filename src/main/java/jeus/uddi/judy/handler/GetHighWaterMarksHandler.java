package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import jeus.uddi.judy.datatype.request.GetHighWaterMarks;

import org.w3c.dom.Element;

/*
 * <xsd:element name="get_highWaterMarks">
 *      <xsd:complexType/>
 *</xsd:element>
 */

public class GetHighWaterMarksHandler extends AbstractHandler {
	/**
	 * get_highWaterMarks has no content, so unmarshal ignores the element and marshal writes an empty
	 * element in the parent's namespace.
	 */
	public static final String TAG_NAME = "get_highWaterMarks";

	private HandlerMaker maker = null;
	
	public GetHighWaterMarksHandler(HandlerMaker maker) {
		this.maker = maker;
	}
	
	@Override
	public RegistryObject unmarshal(Element el) {
		return new GetHighWaterMarks();
	}
	
	@Override
	public void marshal(RegistryObject rObj, Element parent) { addElement(parent, TAG_NAME); }
}
