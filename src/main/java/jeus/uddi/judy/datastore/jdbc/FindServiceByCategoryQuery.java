package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds service keys by the keyedReferences of their categoryBag, optionally within one business.
 */
public class FindServiceByCategoryQuery {
	/**
	 * The join gives one row per matching category, so a service can come back once per matching
	 * reference.
	 */
	static String selectSQL = "SELECT S.SERVICE_KEY,S.LAST_UPDATE FROM BUSINESS_SERVICE S,SERVICE_CATEGORY C WHERE C.SERVICE_KEY = S.SERVICE_KEY ";

	/** Keys with a category matching any keyedReference of the bag (the orAllKeys form). */
	public static Vector select(String businessKey, CategoryBag categoryBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		return select(businessKey, categoryBag.getKeyedReferenceVector(), keysIn, qualifiers, connection);
	}

	/** Keys with a category matching the keyedReference: same tModelKey and keyValue (and keyName for general keywords). */
	public static Vector select(String businessKey, KeyedReference keyedRef, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// A single reference is wrapped in a one-element vector, so both public forms share one
		// query builder.
		Vector keyedRefVector = new Vector(1);
		keyedRefVector.add(keyedRef);
		return select(businessKey, keyedRefVector, keysIn, qualifiers, connection);
	}

	private static Vector select(String businessKey, Vector keyedRefVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// Optional business scope. The order of the appends below is the order of the bound
		// values.
		QuerySupport.appendKey(sql, "S.BUSINESS_KEY", businessKey);
		QuerySupport.appendAnyKeyedReference(sql, "C", keyedRefVector);
		// The flag is false for service keys. It is true only where the column holds tModel keys.
		return QuerySupport.select(sql, "S.SERVICE_KEY", "S.LAST_UPDATE", false, keysIn, qualifiers, FindServiceByCategoryQuery.class, connection);
	}
}
