/*
 * Maps an entityKey element to an EntityKey holding the element's text, and writes that value back
 * as a text-only element in the parent's namespace.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import jeus.uddi.judy.datatype.EntityKey;

import org.w3c.dom.Element;

/*
 * <xsd:element name="entityKey">
 *      <xsd:simpleType>
 *          <xsd:restriction base="xsd:string"/>
 *      </xsd:simpleType>
 * </xsd:element>                              
*/

public class EntityKeyHandler extends AbstractHandler {
	public static final String TAG_NAME = "entityKey";

	/**
	 * The maker is not kept, since this type has no nested parts to delegate.
	 */
	public EntityKeyHandler(HandlerMaker maker) { }

	@Override
	public RegistryObject unmarshal(Element el) {
		// 1. set return object
		EntityKey obj = new EntityKey();

    	// 2. set entityKey
        obj.setValue(XMLUtils.getText(el));
		
		return obj;
	}

	@Override
	public void marshal(RegistryObject rObj, Element parent) {
		EntityKey key = (EntityKey) rObj;

		Element entityKeyElem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);

		String keyValue = key.getValue();
		// A null value yields an empty <entityKey/> element rather than omitting it.
		if (keyValue != null)
			entityKeyElem.appendChild(parent.getOwnerDocument().createTextNode(keyValue));
		
		parent.appendChild(entityKeyElem);
	}
}
