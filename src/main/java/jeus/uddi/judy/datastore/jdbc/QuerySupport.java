package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.util.MultiVersionSupport;
import jeus.uddi.judy.util.TModelKeys;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * Pieces shared by the entity tables and the find queries: the DELETED filter of an infoSelection, the IN list of
 * earlier result keys, the date order, and running a key query.
 */
class QuerySupport {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");

	/** "AND column='true' " for HIDDEN, nothing for ALL, "AND column<>'true' " otherwise (VISIBLE or null). */
	static String deletedFilter(String infoSelection, String column) {
		// Both comparisons ignore case. Example: deletedFilter("hidden", "DELETED") gives "AND
		// DELETED='true' ".
		if (InfoSelection.ALL.equalsIgnoreCase(infoSelection))
			return "";
		if (InfoSelection.HIDDEN.equalsIgnoreCase(infoSelection))
			return "AND " + column + "='true' ";
		// In SQL a NULL DELETED does not satisfy <>, so a row is visible only when the column
		// holds a value other than 'true'.
		return "AND " + column + "<>'true' ";
	}

	static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	static Calendar toCalendar(Timestamp timestamp) {
		if (timestamp == null)
			return null;
		// Calendar.getInstance uses the default time zone; only the instant is carried over.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp.getTime());
		return calendar;
	}

	/** Appends "AND column IN (?,...) " with the keys in their stored form; nothing when keysIn is null. */
	static void appendIn(DynamicQuery sql, String column, Vector keysIn, boolean formatKey) {
		// Null means no restriction. An empty list reaches appendInValues and matches nothing.
		if (keysIn == null)
			return;
		Vector values = new Vector(keysIn.size());
		for (int i = 0; i < keysIn.size(); i++) {
			String key = (String) keysIn.elementAt(i);
			// formatKey picks the conversion that matches the stored form of the column.
			values.add(formatKey ? MultiVersionSupport.transformEntityKeyToFormatKey(key) : MultiVersionSupport.transformEntityKeyToUUID(key));
		}
		appendInValues(sql, column, values);
	}

	/** Appends "AND column IN (?,...) " with the values as given; "AND 1=0 " for none. */
	static void appendInValues(DynamicQuery sql, String column, Vector values) {
		if (values.isEmpty()) {
			// "IN ()" is not valid SQL, so an empty list becomes a condition that is always false.
			sql.append("AND 1=0 ");
			return;
		}
		sql.append("AND " + column + " IN (");
		for (int i = 0; i < values.size(); i++) {
			// Example: three values give "AND COL IN (?,?,?) " and add three values in order.
			sql.append(i == 0 ? "?" : ",?");
			sql.addValue(values.elementAt(i));
		}
		sql.append(") ");
	}

	/** With signaturePresent, keeps only the keys that have a row in ENTITY_SIGNATURE. */
	static void appendSignaturePresent(DynamicQuery sql, String keyColumn, FindQualifiers qualifiers) {
		if (qualifiers != null && qualifiers.signaturePresent)
			sql.append("AND " + keyColumn + " IN (SELECT ENTITY_KEY FROM ENTITY_SIGNATURE) ");
	}

	/** Appends "AND column = ? " with the UUID form of the key; nothing for a null or blank key. */
	static void appendKey(DynamicQuery sql, String column, String key) {
		// A blank key means no restriction, not a match on an empty key.
		if (key == null || key.trim().length() == 0)
			return;
		sql.append("AND " + column + " = ? ");
		sql.addValue(MultiVersionSupport.transformEntityKeyToUUID(key));
	}

	/** Appends the match of one keyedReference: tModelKey and keyValue, plus keyName for general keywords. */
	static void appendKeyedReference(DynamicQuery sql, String alias, KeyedReference keyedRef) {
		String tModelKeyRef = MultiVersionSupport.transformEntityKeyToFormatKey(keyedRef.getTModelKey());
		sql.append("(" + alias + ".TMODEL_KEY_REF = ? AND " + alias + ".KEY_VALUE = ? ");
		sql.addValue(tModelKeyRef);
		sql.addValue(keyedRef.getKeyValue());
		// keyName is compared only for the general keywords tModel and ignored for all others. The
		// format key is compared without regard to case.
		if (TModelKeys.GENERAL_KEYWORDS_FORMAT_KEY.equalsIgnoreCase(tModelKeyRef)) {
			sql.append("AND " + alias + ".KEY_NAME = ? ");
			sql.addValue(keyedRef.getKeyName());
		}
		sql.append(") ");
	}

	/** Appends "AND (ref OR ref ...) " for the keyedReferences of a bag; "AND 1=0 " for an empty bag. */
	static void appendAnyKeyedReference(DynamicQuery sql, String alias, Vector keyedRefVector) {
		if (keyedRefVector == null || keyedRefVector.isEmpty()) {
			// An empty bag matches no rows, not all of them.
			sql.append("AND 1=0 ");
			return;
		}
		sql.append("AND (");
		for (int i = 0; i < keyedRefVector.size(); i++) {
			if (i > 0)
				sql.append("OR ");
			appendKeyedReference(sql, alias, (KeyedReference) keyedRefVector.elementAt(i));
		}
		sql.append(") ");
	}

	/** Newest first, unless sortByDateAsc is set. */
	static void appendOrderBy(DynamicQuery sql, String column, FindQualifiers qualifiers) {
		sql.append("ORDER BY " + column + (qualifiers != null && qualifiers.sortByDateAsc ? " ASC" : " DESC"));
	}

	/**
	 * Narrows the query to the earlier result keys, orders it by date and runs it. A non-null empty keysIn means an
	 * earlier step matched nothing: it is returned unchanged without a query; null means no restriction.
	 */
	static Vector select(DynamicQuery sql, String keyColumn, String dateColumn, boolean formatKey, Vector keysIn,
			FindQualifiers qualifiers, Class caller, Connection connection) throws SQLException {
		// The same empty Vector instance is returned to the caller.
		if (keysIn != null && keysIn.isEmpty())
			return keysIn;
		// The IN condition must come before ORDER BY, which has to end the statement.
		appendIn(sql, keyColumn, keysIn, formatKey);
		appendOrderBy(sql, dateColumn, qualifiers);
		return selectKeys(sql, formatKey, caller, connection);
	}

	/**
	 * Runs the query and returns the UDDI keys of its first column without duplicates, in row order. formatKey tells
	 * that the column holds tModel format keys rather than UUIDs.
	 */
	static Vector selectKeys(DynamicQuery sql, boolean formatKey, Class caller, Connection connection) throws SQLException {
		Vector keysOut = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// The caller class and the SQL are logged only when that level is enabled.
			if (logger.isLoggable(JeusMessage_UDDI._3131_LEVEL))
				logger.log(JeusMessage_UDDI._3131_LEVEL, JeusMessage_UDDI._3131, new String[] { caller.getName(), sql.toString() });
			statement = sql.buildPreparedStatement(connection);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				String key = formatKey ? MultiVersionSupport.transformFormatKeyToUDDIKey(resultSet.getString(1), connection)
						: MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(1), connection);
				// Row order is kept, and a repeated key keeps its first position. Example: rows A,
				// B, A give [A, B]. contains makes this quadratic in the number of rows.
				if (!keysOut.contains(key))
					keysOut.addElement(key);
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return keysOut;
	}

	/** Whether the two-parameter query finds a row. */
	static boolean exists(String sql, String value1, String value2, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(sql);
			statement.setString(1, value1);
			statement.setString(2, value2);
			resultSet = statement.executeQuery();
			// Only the first row is read; it decides the result.
			return resultSet.next();
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** The first column of the first row of a one-parameter query, or null. */
	static String selectString(String sql, String value, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(sql);
			statement.setString(1, value);
			resultSet = statement.executeQuery();
			return resultSet.next() ? resultSet.getString(1) : null;
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** Runs "UPDATE ... SET DELETED='true',LAST_UPDATE=? WHERE key=?" with the current time. */
	static void markAsDeleted(String sql, String storedKey, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(sql);
			statement.setTimestamp(1, now());
			statement.setString(2, storedKey);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/**
	 * Appends "AND (name OR name ...) " for the Names of a find request; nothing for none. Matching is exact unless
	 * approximateMatch is set, and case-sensitive unless caseInsensitiveMatch is set; null qualifiers mean both (the
	 * UDDI v2 default). An approximate name is a LIKE pattern ('\' escapes '%' and '_'); one without wildcards
	 * matches as a prefix, the v2 leftmost-name rule. A name with a language code also needs that language.
	 */
	static void appendNames(DynamicQuery sql, String nameColumn, String langColumn, Vector names, FindQualifiers qualifiers) {
		if (names == null || names.isEmpty())
			return;
		// Null qualifiers turn on both approximate and case-insensitive matching.
		boolean approximate = qualifiers == null || qualifiers.approximateMatch;
		boolean caseInsensitive = qualifiers == null || qualifiers.caseInsensitiveMatch;
		// A case-insensitive match compares UPPER(column) with a value uppercased in Java.
		String column = caseInsensitive ? "UPPER(" + nameColumn + ")" : nameColumn;
		sql.append("AND (");
		for (int i = 0; i < names.size(); i++) {
			Name name = (Name) names.elementAt(i);
			// A null name value becomes "". Approximately it matches every name as the pattern
			// "%"; exactly it matches only an empty name.
			String value = name.getValue() == null ? "" : name.getValue();
			if (caseInsensitive)
				value = value.toUpperCase();
			if (i > 0)
				sql.append("OR ");
			if (approximate) {
				// The Java literal '\\' yields the SQL ESCAPE '\'.
				sql.append("(" + column + " LIKE ? ESCAPE '\\' ");
				// Example: "Acme" is sent as "Acme%", a prefix match, while "Ac%e" is sent as
				// given.
				sql.addValue(hasWildcard(value) ? value : value + "%");
			} else {
				sql.append("(" + column + " = ? ");
				sql.addValue(value);
			}
			if (name.getLanguageCode() != null && name.getLanguageCode().length() > 0) {
				// The language code is always compared without regard to case.
				sql.append("AND UPPER(" + langColumn + ") = ? ");
				sql.addValue(name.getLanguageCode().toUpperCase());
			}
			sql.append(") ");
		}
		sql.append(") ");
	}

	/** Whether the pattern holds an unescaped '%' or '_'. */
	static boolean hasWildcard(String pattern) {
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			// The backslash skips the next character. Example: "50\%" has no wildcard, and a
			// trailing backslash just ends the loop.
			if (c == '\\')
				i++;
			else if (c == '%' || c == '_')
				return true;
		}
		return false;
	}

	/** By name when sortByNameAsc or sortByNameDesc is set (then by date), otherwise by date. */
	static void appendNameOrderBy(DynamicQuery sql, String nameColumn, String dateColumn, FindQualifiers qualifiers) {
		if (qualifiers != null && (qualifiers.sortByNameAsc || qualifiers.sortByNameDesc)) {
			// caseInsensitiveSort is independent of caseInsensitiveMatch.
			String column = qualifiers.caseInsensitiveSort ? "UPPER(" + nameColumn + ")" : nameColumn;
			// If both name flags are set, DESC wins. The date then breaks ties.
			sql.append("ORDER BY " + column + (qualifiers.sortByNameDesc ? " DESC, " : " ASC, "));
			sql.append(dateColumn + (qualifiers.sortByDateAsc ? " ASC" : " DESC"));
		} else {
			appendOrderBy(sql, dateColumn, qualifiers);
		}
	}
}
