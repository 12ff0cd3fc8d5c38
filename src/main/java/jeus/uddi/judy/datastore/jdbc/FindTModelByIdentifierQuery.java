/*
 * Finds tModels by identifierBag. By default, one query covers all keyedReferences. With
 * andAllKeys, there is one query per reference, and each result is passed on as the next keysIn.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds tModel keys by the keyedReferences of their identifierBag.
 */
public class FindTModelByIdentifierQuery {
	static String selectSQL = "SELECT T.TMODEL_KEY,T.LAST_UPDATE FROM TMODEL T,TMODEL_IDENTIFIER I WHERE I.TMODEL_KEY = T.TMODEL_KEY ";

	/** Keys with an identifier matching any keyedReference of the bag, or all of them when andAllKeys is set. */
	public static Vector select(IdentifierBag identifierBag, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		Vector keyedRefVector = identifierBag.getKeyedReferenceVector();
		// A null qualifiers takes the single-query path.
		if (qualifiers == null || !qualifiers.andAllKeys)
			return select(keyedRefVector, keysIn, qualifiers, connection);
		// Example: references r1 and r2 give two passes, and the second sees only the keys the
		// first returned. An empty bag with andAllKeys set leaves keysIn untouched, null included.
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
		return QuerySupport.select(sql, "T.TMODEL_KEY", "T.LAST_UPDATE", true, keysIn, qualifiers, FindTModelByIdentifierQuery.class, connection);
	}
}
