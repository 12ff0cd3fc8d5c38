/*
 * Lists binding keys that have a row in ENTITY_SIGNATURE, joined on the binding key. No parameter
 * is bound, so only keysIn and qualifiers shape the result.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds the keys of binding templates that are signed.
 */
public class FindBindingBySignaturePresentQuery {
	static String selectSQL = "SELECT B.BINDING_KEY,B.LAST_UPDATE FROM BINDING_TEMPLATE B,ENTITY_SIGNATURE S WHERE S.ENTITY_KEY = B.BINDING_KEY ";

	public static Vector select(Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// The query text is passed on as it stands, since there is no service condition to append.
		return QuerySupport.select(new DynamicQuery(selectSQL), "B.BINDING_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBindingBySignaturePresentQuery.class, connection);
	}
}
