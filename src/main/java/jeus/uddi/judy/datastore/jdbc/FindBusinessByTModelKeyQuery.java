package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds business keys by the tModels their binding templates refer to.
 */
public class FindBusinessByTModelKeyQuery {
	/**
	 * The chain runs business to service to binding to instance info, so a business comes back
	 * once per matching instance-info row.
	 */
	static String selectSQL = "SELECT B.BUSINESS_KEY,B.LAST_UPDATE FROM BUSINESS_ENTITY B,BUSINESS_SERVICE S,BINDING_TEMPLATE T,TMODEL_INSTANCE_INFO I WHERE S.BUSINESS_KEY = B.BUSINESS_KEY AND T.SERVICE_KEY = S.SERVICE_KEY AND I.BINDING_KEY = T.BINDING_KEY ";

	/** Keys with a binding template that refers to any tModel of the bag (the orAllKeys form). */
	public static Vector select(TModelBag tModelBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		return select(tModelBag.getTModelKeyVector(), keysIn, qualifiers, connection);
	}

	/** Keys with a binding template whose tModelInstanceDetails refer to the tModel. */
	public static Vector select(String tModelKey, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// A single key is wrapped in a one-element vector, so both public forms share one query
		// builder.
		Vector tModelKeyVector = new Vector(1);
		tModelKeyVector.add(tModelKey);
		return select(tModelKeyVector, keysIn, qualifiers, connection);
	}

	private static Vector select(Vector tModelKeyVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// The flag is true because I.TMODEL_KEY holds tModel keys.
		QuerySupport.appendIn(sql, "I.TMODEL_KEY", tModelKeyVector, true);
		return QuerySupport.select(sql, "B.BUSINESS_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBusinessByTModelKeyQuery.class, connection);
	}
}
