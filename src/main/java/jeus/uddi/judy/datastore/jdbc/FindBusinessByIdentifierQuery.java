/*
 * Finds businesses by identifierBag. Without andAllKeys, every keyedReference goes into one
 * appendAnyKeyedReference query. With it, the references are queried one at a time, and each
 * result becomes the next keysIn.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds business keys by the keyedReferences of their identifierBag.
 */
public class FindBusinessByIdentifierQuery {
	static String selectSQL = "SELECT B.BUSINESS_KEY,B.LAST_UPDATE FROM BUSINESS_ENTITY B,BUSINESS_IDENTIFIER I WHERE I.BUSINESS_KEY = B.BUSINESS_KEY ";

	/** Keys with an identifier matching any keyedReference of the bag, or all of them when andAllKeys is set. */
	public static Vector select(IdentifierBag identifierBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		Vector keyedRefVector = identifierBag.getKeyedReferenceVector();
		// A null qualifiers counts as andAllKeys unset, so the single-query form is taken.
		if (qualifiers == null || !qualifiers.andAllKeys)
			return select(keyedRefVector, keysIn, qualifiers, connection);
		// Example: a bag of three references runs three queries, each given the keys returned by
		// the one before. An empty bag runs none and returns keysIn as passed, which may be null.
		for (int i = 0; i < keyedRefVector.size(); i++) {
			Vector oneRef = new Vector(1);
			oneRef.add(keyedRefVector.elementAt(i));
			keysIn = select(oneRef, keysIn, qualifiers, connection);
		}
		return keysIn;
	}

	private static Vector select(Vector keyedRefVector, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectSQL);
		QuerySupport.appendAnyKeyedReference(sql, "I", keyedRefVector);
		return QuerySupport.select(sql, "B.BUSINESS_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBusinessByIdentifierQuery.class, connection);
	}
}
