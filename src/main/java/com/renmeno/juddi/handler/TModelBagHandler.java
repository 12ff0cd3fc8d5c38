package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;

import org.w3c.dom.Element;

/**
 * Converts a tModelBag element (tModelKey list) to and from a TModelBag, whose keys are plain
 * strings.
 */
public class TModelBagHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelBag";

    /**
     * maker is unused because keys are read and written as plain text, not through child handlers.
     */
    public TModelBagHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        TModelBag obj = new TModelBag();
        // Each tModelKey child contributes its text as one string in the vector.
        obj.setTModelKeyVector(getChildTexts(element, TModelKeyHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        addTexts(element, TModelKeyHandler.TAG_NAME, ((TModelBag) object).getTModelKeyVector());
    }
}
