/*
 * One unit of UDDI generation for a WSDL element, obtained from a GeneratorFactory and run by
 * Parser.
 */
package jeus.webservices.ext.wsdlj2ee.touddi;

import jeus.uddi.client.CommonUDDIException;
import jeus.uddi.client.transport.TransportException;
import jeus.uddi.xmlbinding.BindException;

public interface Generator {
    public void generate()
        throws
            CommonUDDIException,
            BindException,
            TransportException,
            WSDL2UDDIException;
}
