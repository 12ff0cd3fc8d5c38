package jeus.uddi.client.transport;

import java.net.URL;

import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * TransportFactory creates implementations reflectively with newInstance, so each needs a public
 * no-argument constructor.
 */
public interface Transport {

  /**
   * Sends a request message given as XML text.
   *
   * @param  request      request message for a web method to send
   * @param  endPointURL  the target endpoint object for a web method to invoke
   * @return              <CODE>org.w3c.dom.Element</CODE> object. Response of web method invocation
   */
  Element send(String request, URL endPointURL) throws TransportException;

  /**
   * Sends a registry object serialized to XML.
   *
   * @param  registryObject the request object to send
   * @param  endPointURL    the target endpoint
   * @return                <CODE>org.w3c.dom.Element</CODE>
   * @exception  BindException
   */
  Element send(RegistryObject registryObject, URL endPointURL) throws BindException, TransportException;

}
