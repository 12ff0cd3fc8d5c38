package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Finds the keys of the businesses related to a business by complete publisher assertions, newest first. The
 * infoSelection is applied by the name query that the caller runs on the result.
 */
public class FindRelatedBusinessQuery {
	/**
	 * The CASE returns the far end of each assertion, whichever side the business is on. Its '?'
	 * comes before every WHERE '?', so its value must be added first. Only assertions checked by
	 * both sides count.
	 */
	static String selectSQL = "SELECT CASE WHEN A.FROM_KEY = ? THEN A.TO_KEY ELSE A.FROM_KEY END,A.LAST_UPDATE FROM PUBLISHER_ASSERTION A WHERE A.FROM_CHECK='true' AND A.TO_CHECK='true' ";

	/** Businesses related in either direction. */
	public static Vector select(String businessKey, String infoSelection, Connection connection) throws SQLException {
		// The infoSelection parameter is not used by any of these methods.
		return select(businessKey, "(A.FROM_KEY = ? OR A.TO_KEY = ?) ", 2, null, connection);
	}

	public static Vector selectWithKeyedRef(String businessKey, KeyedReference keyedRef, String infoSelection, Connection connection) throws SQLException {
		// Same as select, limited to assertions with the given keyedReference.
		return select(businessKey, "(A.FROM_KEY = ? OR A.TO_KEY = ?) ", 2, keyedRef, connection);
	}

	/** Businesses that the business asserts a relationship to. */
	public static Vector selectWithFromKey(String fromKey, String infoSelection, Connection connection) throws SQLException {
		return select(fromKey, "A.FROM_KEY = ? ", 1, null, connection);
	}

	public static Vector selectWithFromKeyAndKeyedRef(String fromKey, KeyedReference keyedRef, String infoSelection, Connection connection) throws SQLException {
		// Same as selectWithFromKey, limited to assertions with the given keyedReference.
		return select(fromKey, "A.FROM_KEY = ? ", 1, keyedRef, connection);
	}

	/** Businesses that assert a relationship to the business. */
	public static Vector selectWithToKey(String toKey, String infoSelection, Connection connection) throws SQLException {
		return select(toKey, "A.TO_KEY = ? ", 1, null, connection);
	}

	public static Vector selectWithToKeyAndKeyedRef(String toKey, KeyedReference keyedRef, String infoSelection, Connection connection) throws SQLException {
		// Same as selectWithToKey, limited to assertions with the given keyedReference.
		return select(toKey, "A.TO_KEY = ? ", 1, keyedRef, connection);
	}

	/** keyCount is the number of '?' of the key condition; the keyedReference matches on tModelKey, keyValue and a given keyName. */
	private static Vector select(String businessKey, String keyCondition, int keyCount, KeyedReference keyedRef, Connection connection) throws SQLException {
		String uuidKey = MultiVersionSupport.transformEntityKeyToUUID(businessKey);
		DynamicQuery sql = new DynamicQuery(selectSQL);
		// This binds the CASE placeholder; the key-condition values follow.
		sql.addValue(uuidKey);
		sql.append("AND " + keyCondition);
		// The either-direction form binds the key three times: once in the CASE, then FROM_KEY and
		// TO_KEY. The one-direction forms bind it twice.
		for (int i = 0; i < keyCount; i++)
			sql.addValue(uuidKey);
		if (keyedRef != null) {
			sql.append("AND A.TMODEL_KEY = ? AND A.KEY_VALUE = ? ");
			// The tModelKey is bound in format-key form, while the business key is bound in UUID
			// form.
			sql.addValue(MultiVersionSupport.transformEntityKeyToFormatKey(keyedRef.getTModelKey()));
			sql.addValue(keyedRef.getKeyValue());
			// A null or empty keyName is not compared, so it matches any stored name.
			if (keyedRef.getKeyName() != null && keyedRef.getKeyName().length() > 0) {
				sql.append("AND A.KEY_NAME = ? ");
				sql.addValue(keyedRef.getKeyName());
			}
		}
		QuerySupport.appendOrderBy(sql, "A.LAST_UPDATE", null);
		// The flag is false because related business keys are not tModel keys.
		return QuerySupport.selectKeys(sql, false, FindRelatedBusinessQuery.class, connection);
	}
}
