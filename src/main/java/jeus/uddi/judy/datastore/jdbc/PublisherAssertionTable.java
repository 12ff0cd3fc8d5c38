/*
 * Stores and queries UDDI publisher assertions in PUBLISHER_ASSERTION, converting business keys to
 * UUID form and the tModel key to its format key on the way in, and back to UDDI keys on the way
 * out. Each single-row operation binds the same five key columns through bindKeys, so an assertion
 * is found by from key, to key and keyedReference together. Reads go through select and read,
 * which build PublisherAssertion objects and, when asked, AssertionStatusItem objects whose
 * completion status follows from the two check flags. Queries over several businesses build their
 * IN lists with QuerySupport.appendIn on a DynamicQuery.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.KeysOwned;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.response.AssertionStatusItem;
import com.renmeno.juddi.datatype.response.CompletionStatus;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of PUBLISHER_ASSERTION: a relationship from one business to another (UUID forms) with its keyedReference
 * (tModel format key; a null keyName is stored as ''), and whether the owners of the fromKey and of the toKey side
 * each assert it (FROM_CHECK, TO_CHECK). It is complete when both do, and dead when neither does.
 */
public class PublisherAssertionTable {
	/**
	 * Ends with a space so "FROM" can follow it directly; this column order is the position order
	 * (1 to 8) that read relies on.
	 */
	static String columns = "FROM_KEY,TO_KEY,TMODEL_KEY,KEY_NAME,KEY_VALUE,FROM_CHECK,TO_CHECK,LAST_UPDATE ";
	/**
	 * KEY_NAME is compared with '=', which never matches a NULL; that is why bindKeys writes and
	 * looks up a missing keyName as ''.
	 */
	static String where = "FROM_KEY=? AND TO_KEY=? AND TMODEL_KEY=? AND KEY_NAME=? AND KEY_VALUE=?";
	static String insertSQL = "INSERT INTO PUBLISHER_ASSERTION (" + columns + ") VALUES (?,?,?,?,?,?,?,?)";
	static String selectSQL = "SELECT " + columns + "FROM PUBLISHER_ASSERTION WHERE " + where;
	/**
	 * WHERE 1=1 lets each caller append clauses that begin with AND.
	 */
	static String selectAllSQL = "SELECT " + columns + "FROM PUBLISHER_ASSERTION WHERE 1=1 ";
	static String updateFromCheckSQL = "UPDATE PUBLISHER_ASSERTION SET FROM_CHECK=?,LAST_UPDATE=? WHERE " + where;
	static String updateToCheckSQL = "UPDATE PUBLISHER_ASSERTION SET TO_CHECK=?,LAST_UPDATE=? WHERE " + where;
	static String deleteSQL = "DELETE FROM PUBLISHER_ASSERTION WHERE " + where;
	static String deleteByKeySQL = "DELETE FROM PUBLISHER_ASSERTION WHERE FROM_KEY=? OR TO_KEY=?";
	/**
	 * Only rows that both sides assert count as complete.
	 */
	static String completeSQL = "SELECT TMODEL_KEY,KEY_NAME,KEY_VALUE FROM PUBLISHER_ASSERTION WHERE FROM_KEY=? AND TO_KEY=? AND FROM_CHECK='true' AND TO_CHECK='true'";

	public static void insert(PublisherAssertion assertion, boolean fromCheck, boolean toCheck, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(insertSQL);
			// Binds parameters 1 to 5; the check flags are stored as the strings 'true' and
			// 'false'.
			bindKeys(statement, 1, assertion);
			statement.setString(6, String.valueOf(fromCheck));
			statement.setString(7, String.valueOf(toCheck));
			statement.setTimestamp(8, QuerySupport.now());
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** The stored assertion with the same keys and keyedReference, or null. */
	public static PublisherAssertion select(PublisherAssertion assertion, Connection connection) throws SQLException {
		Vector found = new Vector();
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(selectSQL);
			bindKeys(statement, 1, assertion);
			// read is given null items, so only PublisherAssertion objects are built.
			read(statement, found, null, connection);
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
		// If more than one row matched, only the first is returned.
		return found.isEmpty() ? null : (PublisherAssertion) found.elementAt(0);
	}

	public static void updateFromCheck(PublisherAssertion assertion, boolean fromCheck, Connection connection) throws SQLException {
		// Only the chosen flag and LAST_UPDATE change; the key columns of the WHERE clause are
		// bound after them, from parameter 3.
		update(updateFromCheckSQL, assertion, fromCheck, connection);
	}

	public static void updateToCheck(PublisherAssertion assertion, boolean toCheck, Connection connection) throws SQLException {
		update(updateToCheckSQL, assertion, toCheck, connection);
	}

	/** Sets FROM_CHECK of every assertion made from one of the businesses. */
	public static void updateFromCheckByFromKey(Vector businessKeys, boolean fromCheck, Connection connection) throws SQLException {
		updateByKeys("FROM_CHECK", "FROM_KEY", businessKeys, fromCheck, connection);
	}

	/** Sets TO_CHECK of every assertion made to one of the businesses. */
	public static void updateToCheckByToKey(Vector businessKeys, boolean toCheck, Connection connection) throws SQLException {
		updateByKeys("TO_CHECK", "TO_KEY", businessKeys, toCheck, connection);
	}

	/** The assertions that the owner of one of the businesses makes: its side is checked. */
	public static Vector selectAssertions(Vector businessKeys, Connection connection) throws SQLException {
		// For keys {A,B} the condition reads AND ((FROM_CHECK='true' AND FROM_KEY IN (?,?) ) OR
		// (TO_CHECK='true' AND TO_KEY IN (?,?) )), the AND emitted by appendIn joining each key
		// list to its flag test; an empty list puts AND 1=0 in both branches, matching nothing.
		DynamicQuery sql = new DynamicQuery(selectAllSQL);
		sql.append("AND ((FROM_CHECK='true' ");
		QuerySupport.appendIn(sql, "FROM_KEY", businessKeys, false);
		sql.append(") OR (TO_CHECK='true' ");
		QuerySupport.appendIn(sql, "TO_KEY", businessKeys, false);
		sql.append(")) ");
		// The returned Vector holds PublisherAssertion objects; no status items are built.
		return select(sql, null, connection);
	}

	/** Removes every assertion from or to the business; the key is bound as given (callers pass the UUID form). */
	public static void deleteAssertions(String businessKey, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(deleteByKeySQL);
			// The same key fills both placeholders so a row goes whether the business is on the
			// from side or the to side.
			statement.setString(1, businessKey);
			statement.setString(2, businessKey);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	public static void deleteAssertion(PublisherAssertion assertion, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(deleteSQL);
			bindKeys(statement, 1, assertion);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** The assertions that neither side asserts any more. */
	public static Vector selectDeadAssertions(Connection connection) throws SQLException {
		// Rows that both owners have withdrawn, with FROM_CHECK and TO_CHECK both 'false'.
		return select(new DynamicQuery(selectAllSQL + "AND FROM_CHECK='false' AND TO_CHECK='false' "), null, connection);
	}

	/** Status items of the live assertions between two of the businesses. */
	public static Vector selectBothKeysOwnedAssertion(Vector businessKeys, Connection connection) throws SQLException {
		return selectStatusItems(businessKeys, "FROM_KEY", "TO_KEY", true, connection);
	}

	/** Status items of the live assertions from one of the businesses to a business of another owner. */
	public static Vector selectFromKeyOwnedAssertion(Vector businessKeys, Connection connection) throws SQLException {
		return selectStatusItems(businessKeys, "FROM_KEY", "TO_KEY", false, connection);
	}

	/** Status items of the live assertions to one of the businesses from a business of another owner. */
	public static Vector selectToKeyOwnedAssertion(Vector businessKeys, Connection connection) throws SQLException {
		return selectStatusItems(businessKeys, "TO_KEY", "FROM_KEY", false, connection);
	}

	/** The keyedReferences of the complete assertions from the one business to the other. */
	public static Vector selectRelatedBusinessesWithDirection(String fromKey, String toKey, String infoSelection, Connection connection) throws SQLException {
		Vector keyedRefs = new Vector();
		// A missing key yields an empty list without a query.
		if (fromKey == null || toKey == null)
			return keyedRefs;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(completeSQL);
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(fromKey));
			statement.setString(2, MultiVersionSupport.transformEntityKeyToUUID(toKey));
			resultSet = statement.executeQuery();
			// The format tModel key is turned back into a UDDI key, and a stored '' keyName back
			// into null.
			while (resultSet.next())
				keyedRefs.add(new KeyedReference(MultiVersionSupport.transformFormatKeyToUDDIKey(resultSet.getString(1), connection),
						nullIfEmpty(resultSet.getString(2)), resultSet.getString(3)));
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return keyedRefs;
	}

	private static Vector selectStatusItems(Vector businessKeys, String ownedColumn, String otherColumn, boolean otherOwned, Connection connection) throws SQLException {
		// No business keys gives an empty list before any SQL is built.
		if (businessKeys == null || businessKeys.isEmpty())
			return new Vector();
		// Live here means at least one side still asserts the row.
		DynamicQuery sql = new DynamicQuery(selectAllSQL + "AND (FROM_CHECK='true' OR TO_CHECK='true') ");
		QuerySupport.appendIn(sql, ownedColumn, businessKeys, false);
		// For keys {A,B} and FROM_KEY owned, the both-owned case adds AND FROM_KEY IN (?,?) AND
		// TO_KEY IN (?,?); the other case adds AND FROM_KEY IN (?,?) AND NOT (1=1 AND TO_KEY IN
		// (?,?) ), where 1=1 absorbs the leading AND that appendIn emits.
		if (otherOwned) {
			QuerySupport.appendIn(sql, otherColumn, businessKeys, false);
		} else {
			sql.append("AND NOT (1=1 ");
			QuerySupport.appendIn(sql, otherColumn, businessKeys, false);
			sql.append(") ");
		}
		Vector items = new Vector();
		// Only items is used afterwards; read fills it in row order alongside the assertions that
		// select returns.
		select(sql, items, connection);
		for (int i = 0; i < items.size(); i++) {
			AssertionStatusItem item = (AssertionStatusItem) items.elementAt(i);
			KeysOwned keysOwned = new KeysOwned();
			// KeysOwned names the sides held by the given businesses: the from key for the
			// FROM_KEY case, the to key for the TO_KEY case, both when both are owned.
			if (ownedColumn.equals("FROM_KEY") || otherOwned)
				keysOwned.setFromKey(item.getFromKey());
			if (ownedColumn.equals("TO_KEY") || otherOwned)
				keysOwned.setToKey(item.getToKey());
			item.setKeysOwned(keysOwned);
		}
		return items;
	}

	private static void update(String sql, PublisherAssertion assertion, boolean check, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(sql);
			statement.setString(1, String.valueOf(check));
			statement.setTimestamp(2, QuerySupport.now());
			bindKeys(statement, 3, assertion);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	private static void updateByKeys(String checkColumn, String keyColumn, Vector businessKeys, boolean check, Connection connection) throws SQLException {
		// Parameters are added in text order: the flag, the time, then the key list that appendIn
		// appends; an empty list adds AND 1=0, so no row changes.
		DynamicQuery sql = new DynamicQuery("UPDATE PUBLISHER_ASSERTION SET " + checkColumn + "=?,LAST_UPDATE=? WHERE 1=1 ");
		sql.addValue(String.valueOf(check));
		sql.addValue(QuerySupport.now());
		QuerySupport.appendIn(sql, keyColumn, businessKeys, false);
		PreparedStatement statement = null;
		try {
			statement = sql.buildPreparedStatement(connection);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** Binds FROM_KEY, TO_KEY, TMODEL_KEY, KEY_NAME, KEY_VALUE from parameter i on. */
	private static void bindKeys(PreparedStatement statement, int i, PublisherAssertion assertion) throws SQLException {
		KeyedReference keyedRef = assertion.getKeyedReference();
		// Business keys are stored as UUIDs and the tModel key as its format key, the same forms
		// that read converts back.
		statement.setString(i, MultiVersionSupport.transformEntityKeyToUUID(assertion.getFromKey()));
		statement.setString(i + 1, MultiVersionSupport.transformEntityKeyToUUID(assertion.getToKey()));
		statement.setString(i + 2, MultiVersionSupport.transformEntityKeyToFormatKey(keyedRef.getTModelKey()));
		statement.setString(i + 3, keyedRef.getKeyName() == null ? "" : keyedRef.getKeyName());
		statement.setString(i + 4, keyedRef.getKeyValue());
	}

	private static Vector select(DynamicQuery sql, Vector items, Connection connection) throws SQLException {
		Vector assertions = new Vector();
		PreparedStatement statement = null;
		try {
			statement = sql.buildPreparedStatement(connection);
			read(statement, assertions, items, connection);
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
		return assertions;
	}

	/**
	 * Reads the rows (selected with the columns above) as assertions, and when items is not null also as status
	 * items.
	 */
	private static void read(PreparedStatement statement, Vector assertions, Vector items, Connection connection) throws SQLException {
		ResultSet resultSet = null;
		try {
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				// Columns are read by position, so they must stay in the order of the columns
				// field.
				String fromKey = MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(1), connection);
				String toKey = MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(2), connection);
				KeyedReference keyedRef = new KeyedReference(MultiVersionSupport.transformFormatKeyToUDDIKey(resultSet.getString(3), connection),
						nullIfEmpty(resultSet.getString(4)), resultSet.getString(5));
				// Any stored value other than 'true', including null, reads as false.
				boolean fromCheck = "true".equals(resultSet.getString(6));
				boolean toCheck = "true".equals(resultSet.getString(7));
				PublisherAssertion assertion = new PublisherAssertion(fromKey, toKey, keyedRef);
				assertion.setLastUpdate(QuerySupport.toCalendar(resultSet.getTimestamp(8)));
				assertions.add(assertion);
				if (items != null)
					items.add(statusItem(assertion, fromCheck, toCheck));
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
		}
	}

	private static AssertionStatusItem statusItem(PublisherAssertion assertion, boolean fromCheck, boolean toCheck) {
		AssertionStatusItem item = new AssertionStatusItem();
		item.setFromKey(assertion.getFromKey());
		item.setToKey(assertion.getToKey());
		item.setKeyedReference(assertion.getKeyedReference());
		item.setLastUpdate(assertion.getLastUpdate());
		// Each flag tells whether that side asserts, so the unchecked side is named as incomplete:
		// fromCheck true with toCheck false gives status:toKey_incomplete, the reverse gives
		// status:fromKey_incomplete.
		item.setCompletionStatus(new CompletionStatus(fromCheck ? (toCheck ? "status:complete" : "status:toKey_incomplete")
				: (toCheck ? "status:fromKey_incomplete" : "status:both_incomplete")));
		return item;
	}

	private static String nullIfEmpty(String value) {
		// Undoes the '' stored for a missing keyName.
		return value == null || value.length() == 0 ? null : value;
	}
}
