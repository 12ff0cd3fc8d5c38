/*
 * Declares one validation call for each kind of UDDI v3 entity: business entities, services,
 * binding templates, tModels and publisher assertions. Each call takes a raw Vector of items and
 * returns a DispositionReport. Each can throw BindException, UDDIException or TransportException.
 */
package jeus.uddi.v3.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.DispositionReport;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.xmlbinding.BindException;

/**
 * The UDDI v3 value set API.
 */
public interface ValueSetAPI {

	DispositionReport validate_values_businessEntity(Vector businessEntityVector) throws BindException, UDDIException, TransportException;
	DispositionReport validate_values_businessService(Vector businessServiceVector) throws BindException, UDDIException, TransportException;
	DispositionReport validate_values_bindingTemplate(Vector bindingTemplateVector) throws BindException, UDDIException, TransportException;
	DispositionReport validate_values_TModel(Vector tModelVector) throws BindException, UDDIException, TransportException;
	DispositionReport validate_values_publisherAssertion(Vector publisherAssertionVector) throws BindException, UDDIException, TransportException;
}
