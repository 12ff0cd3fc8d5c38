package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds binding keys by the keyedReferences of their categoryBag, optionally within one service.
 */
public class FindBindingByCategoryQuery {
	/**
	 * The join gives one row per matching category, so a binding with several matching categories
	 * can come back more than once. The trailing space lets conditions be appended directly.
	 */
	static String selectSQL = "SELECT B.BINDING_KEY,B.LAST_UPDATE FROM BINDING_TEMPLATE B,BINDING_CATEGORY C WHERE C.BINDING_KEY = B.BINDING_KEY ";

	/** Keys with a category matching any keyedReference of the bag (the orAllKeys form). */
	public static Vector select(String serviceKey, CategoryBag categoryBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		return select(serviceKey, categoryBag.getKeyedReferenceVector(), keysIn, qualifiers, connection);
	}

	/** Keys with a category matching the keyedReference: same tModelKey and keyValue (and keyName for general keywords). */
	public static Vector select(String serviceKey, KeyedReference keyedRef, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// A single reference is wrapped in a one-element vector, so both public forms share one
		// query builder.
		Vector keyedRefVector = new Vector(1);
		keyedRefVector.add(keyedRef);
		return select(serviceKey, keyedRefVector, keysIn, qualifiers, connection);
	}

	private static Vector select(String serviceKey, Vector keyedRefVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// Optional service scope. The order of the appends below is the order of the bound values.
		QuerySupport.appendKey(sql, "B.SERVICE_KEY", serviceKey);
		QuerySupport.appendAnyKeyedReference(sql, "C", keyedRefVector);
		// The flag is false for business, service and binding keys. It is true only where the
		// column holds tModel keys.
		return QuerySupport.select(sql, "B.BINDING_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBindingByCategoryQuery.class, connection);
	}
}
