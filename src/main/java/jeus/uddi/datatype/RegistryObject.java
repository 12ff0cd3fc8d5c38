package jeus.uddi.datatype;

import jeus.uddi.xmlbinding.BindException;

/**
 * A UDDI structure of either version that can be marshalled and sent.
 */
public interface RegistryObject {

	/**
	 * The UDDI version of the structure. It decides which of the two forms is marshalled.
	 */
	String getVersion();

	Object getMarshallingObject() throws BindException;

	String toXML() throws BindException;
}
