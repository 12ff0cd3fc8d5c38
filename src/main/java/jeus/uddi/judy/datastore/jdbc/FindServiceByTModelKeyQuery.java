package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds service keys by the tModels their binding templates refer to, optionally within one business.
 */
public class FindServiceByTModelKeyQuery {
	/**
	 * The join gives one row per matching instance-info row, so a service can come back more than
	 * once.
	 */
	static String selectSQL = "SELECT S.SERVICE_KEY,S.LAST_UPDATE FROM BUSINESS_SERVICE S,BINDING_TEMPLATE T,TMODEL_INSTANCE_INFO I WHERE T.SERVICE_KEY = S.SERVICE_KEY AND I.BINDING_KEY = T.BINDING_KEY ";

	/** Keys with a binding template that refers to any tModel of the bag (the orAllKeys form). */
	public static Vector select(String businessKey, TModelBag tModelBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		return select(businessKey, tModelBag.getTModelKeyVector(), keysIn, qualifiers, connection);
	}

	/** Keys with a binding template whose tModelInstanceDetails refer to the tModel. */
	public static Vector select(String businessKey, String tModelKey, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// A single key is wrapped in a one-element vector, so both public forms share one query
		// builder.
		Vector tModelKeyVector = new Vector(1);
		tModelKeyVector.add(tModelKey);
		return select(businessKey, tModelKeyVector, keysIn, qualifiers, connection);
	}

	private static Vector select(String businessKey, Vector tModelKeyVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// Optional business scope. The order of the appends below is the order of the bound
		// values.
		QuerySupport.appendKey(sql, "S.BUSINESS_KEY", businessKey);
		// The flag is true because I.TMODEL_KEY holds tModel keys.
		QuerySupport.appendIn(sql, "I.TMODEL_KEY", tModelKeyVector, true);
		return QuerySupport.select(sql, "S.SERVICE_KEY", "S.LAST_UPDATE", false, keysIn, qualifiers, FindServiceByTModelKeyQuery.class, connection);
	}
}
