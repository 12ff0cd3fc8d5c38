/*
 * Lets Transport implementations supply only the string send: the object overload serializes the
 * registry object with toXML and forwards it.
 */
package jeus.uddi.client.transport;

import java.net.URL;

import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

public abstract class TransportBase implements Transport {

  public Element send(RegistryObject registryObject, URL endPointURL) throws BindException, TransportException {

    return send(registryObject.toXML(), endPointURL);
  }
}
