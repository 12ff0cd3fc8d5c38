/*
 * Converts a result element to and from a Result, carrying errno and keyType as attributes and an
 * optional errInfo child through the HandlerMaker. marshal always writes errno, including 0, but
 * passes keyType through setAttr.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.ErrInfo;
import com.renmeno.juddi.datatype.response.Result;

import org.w3c.dom.Element;

/**
 * Converts a result element (errno, keyType attributes; errInfo) to and from a Result.
 */
public class ResultHandler extends AbstractHandler {
    public static final String TAG_NAME = "result";

    private HandlerMaker maker = null;

    public ResultHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        String errno = getAttr(element, "errno");
        // A null errno from getAttr maps to 0; otherwise the value is trimmed and parsed, so " 10
        // " yields 10, while non-numeric text throws NumberFormatException.
        Result obj = new Result(errno != null ? Integer.parseInt(errno.trim()) : 0,
                (ErrInfo) unmarshalChild(maker, element, ErrInfoHandler.TAG_NAME));
        obj.setKeyType(getAttr(element, "keyType"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Result result = (Result) object;
        Element element = addElement(parent, TAG_NAME);
        element.setAttribute("errno", String.valueOf(result.getErrno()));
        setAttr(element, "keyType", result.getKeyType());
        marshalChild(maker, ErrInfoHandler.TAG_NAME, result.getErrInfo(), element);
    }
}
