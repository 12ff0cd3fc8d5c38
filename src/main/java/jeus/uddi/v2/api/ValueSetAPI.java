/*
 * Client-side validate_values calls, one per entity kind, each passing one Vector and returning a
 * DispositionReport. This split matches ValidateValues, which requires exactly one non-empty kind
 * per request.
 */
package jeus.uddi.v2.api;

import java.util.Vector;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v2.api.response.DispositionReport;
import jeus.uddi.v2.client.UDDIException;
import jeus.uddi.xmlbinding.BindException;

/**
 * UDDI v2 validate_values calls.
 */
public interface ValueSetAPI {
	DispositionReport validate_values_businessEntity(Vector businessEntityVector)
			throws BindException, UDDIException, TransportException;
	DispositionReport validate_values_businessService(Vector businessServiceVector)
			throws BindException, UDDIException, TransportException;
	DispositionReport validate_values_TModel(Vector tModelVector)
			throws BindException, UDDIException, TransportException;
}
