/*
 * Lists the services of one business. The business key is bound in its stored UUID form to the
 * single placeholder, and QuerySupport.select runs the query with the caller's keysIn and
 * qualifiers.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Finds the service keys of one business.
 */
public class FindServiceByBusinessKeyQuery {
	static String selectSQL = "SELECT S.SERVICE_KEY,S.LAST_UPDATE FROM BUSINESS_SERVICE S WHERE S.BUSINESS_KEY = ? ";

	public static Vector select(String businessKey, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// The conversion is needed because S.BUSINESS_KEY holds the UUID form of the key.
		sql.addValue(MultiVersionSupport.transformEntityKeyToUUID(businessKey));
		return QuerySupport.select(sql, "S.SERVICE_KEY", "S.LAST_UPDATE", false, keysIn, qualifiers, FindServiceByBusinessKeyQuery.class, connection);
	}
}
