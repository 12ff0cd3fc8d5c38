/*
 * Reads and writes the authToken response; the token itself is carried in an authInfo child that
 * AuthInfoHandler handles, reached through HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.response.AuthToken;

import org.w3c.dom.Element;

/**
 * Converts an authToken response (generic and operator attributes in v2; authInfo) to and from an
 * AuthToken.
 */
public class AuthTokenHandler extends AbstractHandler {
    public static final String TAG_NAME = "authToken";

    private HandlerMaker maker = null;

    public AuthTokenHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        AuthToken obj = new AuthToken();
        obj.setGeneric(getGeneric(element));
        // Null when the attribute is absent; an empty operator is kept as empty, and setGeneric
        // later omits it.
        obj.setOperator(getAttr(element, "operator"));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        AuthToken response = (AuthToken) object;
        Element element = addElement(parent, TAG_NAME);
        // v2 when generic does not start with 3, otherwise decided by the parent's namespace.
        if (isV2(response.getGeneric(), parent)) setGeneric(element, response.getGeneric(), response.getOperator());
        marshalChild(maker, AuthInfoHandler.TAG_NAME, response.getAuthInfo(), element);
    }
}
