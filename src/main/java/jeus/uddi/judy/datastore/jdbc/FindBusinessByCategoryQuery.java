package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds business keys by the keyedReferences of their categoryBag.
 */
public class FindBusinessByCategoryQuery {
	/**
	 * The join gives one row per matching category, so a business can come back once per matching
	 * reference.
	 */
	static String selectSQL = "SELECT B.BUSINESS_KEY,B.LAST_UPDATE FROM BUSINESS_ENTITY B,BUSINESS_CATEGORY C WHERE C.BUSINESS_KEY = B.BUSINESS_KEY ";

	/** Keys with a category matching any keyedReference of the bag (the orAllKeys form). */
	public static Vector select(CategoryBag categoryBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		return select(categoryBag.getKeyedReferenceVector(), keysIn, qualifiers, connection);
	}

	/** Keys with a category matching the keyedReference: same tModelKey and keyValue (and keyName for general keywords). */
	public static Vector select(KeyedReference keyedRef, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// A single reference is wrapped in a one-element vector, so both public forms share one
		// query builder.
		Vector keyedRefVector = new Vector(1);
		keyedRefVector.add(keyedRef);
		return select(keyedRefVector, keysIn, qualifiers, connection);
	}

	private static Vector select(Vector keyedRefVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		QuerySupport.appendAnyKeyedReference(sql, "C", keyedRefVector);
		// The flag is false for business keys. It is true only where the column holds tModel keys.
		return QuerySupport.select(sql, "B.BUSINESS_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBusinessByCategoryQuery.class, connection);
	}
}
