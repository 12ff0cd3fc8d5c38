package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.EntityKey;
import jeus.uddi.judy.datatype.request.GetOperationalInfo;

import org.w3c.dom.Element;

/*
 *  get_operationalInfo Complex Type
 *  
 *  <xsd:complexType name="get_operationalInfo">
 *  	<xsd:sequence >
 *  	<xsd:element ref="dispositionReport" minOccurs="0" maxOccurs="0"/>
 *		<xsd:element ref="entityKey" minOccurs="0" maxOccurs="unbounded"/>
 *		<xsd:element ref="authInfo" minOccurs="0"/>
 *		</xsd:sequence>
 *		</xsd:complexType>
 */

public class GetOperationalInfoHandler extends AbstractHandler {
	/**
	 * Converts between get_operationalInfo and GetOperationalInfo: an optional authInfo and any
	 * number of entityKey elements.
	 */
	public static final String TAG_NAME = "get_operationalInfo";

	private HandlerMaker maker = null;

	public GetOperationalInfoHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	/*
	 * 메시지로 부터 전달된 XML을 해당 메시지 Object형태로 반환. 
	 *  @param el 메시지 Object의 attribute와 대응하는 entityKey 목록, AuthInfo 를 포함한 XML
	 * @return get_operationalInfo의 각각의 수행 함수들의 입력 파라메터가 되는 get_operationalInfo 메시지 Object
	 */
	@Override
	public RegistryObject unmarshal(Element el) {
		// 1. set return object
		GetOperationalInfo obj = new GetOperationalInfo();

		// 2. set handler
		Vector nodeList = null;
		AbstractHandler handler = null;

		// 3. set authInfo
		nodeList =
			XMLUtils.getChildElementsByTagName(
				el,
				"authInfo");
		// Only the first authInfo is used, and it is set even if its handler returns null.
		if (nodeList.size() > 0) {
			handler = maker.lookup("authInfo");
			obj.setAuthInfo(
				(AuthInfo) handler.unmarshal((Element) nodeList.elementAt(0)));
		}

		// 4. set entityKey
		nodeList =
			XMLUtils.getChildElementsByTagName(
				el,
				EntityKeyHandler.TAG_NAME);
		// Each entityKey child is unmarshalled and added in document order. Zero children yield an
		// empty key list.
		for (int i = 0; i < nodeList.size(); i++) {
			handler = maker.lookup(EntityKeyHandler.TAG_NAME);
			obj.addEntityKey(
				(EntityKey) handler.unmarshal((Element) nodeList.elementAt(i)));
		}

		return obj;
	}
	/*
	 * get_operationalInfo 메시지 Object를 XML 형태로 변환 
	 * @param rObj get_operationalInfo 메시지 Object
	 */
	@Override
	public void marshal(RegistryObject rObj, Element parent) {
		GetOperationalInfo request = (GetOperationalInfo) rObj;

		// authInfo is written before the entity keys, which is the reverse of the schema order
		// shown above.
		Element entityKeyValuesElem =
			parent.getOwnerDocument().createElementNS(
				parent.getNamespaceURI(),
				TAG_NAME);
		AbstractHandler handler = null;

		// 1. set authInfo
		AuthInfo authInfo = request.getAuthInfo();
		if (authInfo != null) {
			handler = maker.lookup("authInfo");
			handler.marshal(
				authInfo,
				entityKeyValuesElem);
		}

		// 2. set entityKeys
		// entityKey 목록 내부의 각각의 entityKey 값 설정.
		Vector  entityKeyVector = request.getEntityKeyVector();
		if (entityKeyVector != null && entityKeyVector.size() > 0) {
			handler = maker.lookup(EntityKeyHandler.TAG_NAME);

			// The vector holds plain Strings, so each one is wrapped in a new EntityKey before
			// marshalling. A non-String entry would raise a ClassCastException.
			for (int i = 0; i < entityKeyVector.size(); i++)
				handler.marshal(
					new EntityKey(
						(String) entityKeyVector.elementAt(i)),
					entityKeyValuesElem);
		}

		parent.appendChild(entityKeyValuesElem);
	}
}
