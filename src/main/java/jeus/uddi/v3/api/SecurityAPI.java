/*
 * Declares the two UDDI v3 security calls, one that gets an auth token from a user ID and
 * credential and one that discards a token. Each call can throw BindException, UDDIException or
 * TransportException.
 */
package jeus.uddi.v3.api;

import jeus.uddi.client.transport.TransportException;
import jeus.uddi.v3.api.response.AuthToken;
import jeus.uddi.v3.api.response.DispositionReport;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.xmlbinding.BindException;

/**
 * The UDDI v3 security API.
 */
public interface SecurityAPI {

	AuthToken get_authToken(String userID, String cred) throws BindException, UDDIException, TransportException;
	DispositionReport discard_authToken(String authInfo) throws BindException, UDDIException, TransportException;
}
