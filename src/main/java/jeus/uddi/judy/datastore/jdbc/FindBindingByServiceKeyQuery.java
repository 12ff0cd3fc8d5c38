/*
 * Looks up the binding templates of one service. The key is bound in its stored UUID form, and the
 * caller's keysIn and qualifiers go on to QuerySupport.select, which runs the query.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Finds the binding keys of one service.
 */
public class FindBindingByServiceKeyQuery {
	static String selectSQL = "SELECT B.BINDING_KEY,B.LAST_UPDATE FROM BINDING_TEMPLATE B WHERE B.SERVICE_KEY = ? ";

	public static Vector select(String serviceKey, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// The single placeholder of selectSQL takes the UUID form, because that is how SERVICE_KEY
		// is stored; binding the key unconverted would compare against the wrong form.
		sql.addValue(MultiVersionSupport.transformEntityKeyToUUID(serviceKey));
		return QuerySupport.select(sql, "B.BINDING_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBindingByServiceKeyQuery.class, connection);
	}
}
