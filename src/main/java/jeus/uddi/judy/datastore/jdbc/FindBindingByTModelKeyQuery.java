package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds binding keys by the tModels their binding templates refer to, optionally within one service.
 */
public class FindBindingByTModelKeyQuery {
	/**
	 * The join gives one row per tModelInstanceInfo, so a binding that refers to several tModels
	 * of the bag can come back more than once.
	 */
	static String selectSQL = "SELECT B.BINDING_KEY,B.LAST_UPDATE FROM BINDING_TEMPLATE B,TMODEL_INSTANCE_INFO I WHERE I.BINDING_KEY = B.BINDING_KEY ";

	/** Keys with a binding template that refers to any tModel of the bag (the orAllKeys form). */
	public static Vector select(String serviceKey, TModelBag tModelBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		return select(serviceKey, tModelBag.getTModelKeyVector(), keysIn, qualifiers, connection);
	}

	/** Keys with a binding template whose tModelInstanceDetails refer to the tModel. */
	public static Vector select(String serviceKey, String tModelKey, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// A single key is wrapped in a one-element vector, so both public forms share one query
		// builder.
		Vector tModelKeyVector = new Vector(1);
		tModelKeyVector.add(tModelKey);
		return select(serviceKey, tModelKeyVector, keysIn, qualifiers, connection);
	}

	private static Vector select(String serviceKey, Vector tModelKeyVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// Optional service scope. The order of the appends below is the order of the bound values.
		QuerySupport.appendKey(sql, "B.SERVICE_KEY", serviceKey);
		// The flag is true because I.TMODEL_KEY holds tModel keys. Key columns of businesses,
		// services and bindings pass false.
		QuerySupport.appendIn(sql, "I.TMODEL_KEY", tModelKeyVector, true);
		return QuerySupport.select(sql, "B.BINDING_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBindingByTModelKeyQuery.class, connection);
	}
}
