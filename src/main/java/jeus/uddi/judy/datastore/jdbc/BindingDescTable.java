package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BINDING_DESCR: the descriptions of a binding template, numbered by list position under the UUID form of the key.
 */
public class BindingDescTable {
	/**
	 * Same shape as BUSINESS_DESCR, which RowType.DESCRIPTION also writes. Placeholders must stay
	 * in this order: key, position, language code, text.
	 */
	static String insertSQL = "INSERT INTO BINDING_DESCR (BINDING_KEY,BINDING_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?)";
	/**
	 * ORDER BY BINDING_DESCR_ID returns the descriptions in list order instead of any order the
	 * database picks.
	 */
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM BINDING_DESCR WHERE BINDING_KEY=? ORDER BY BINDING_DESCR_ID";
	static String deleteSQL = "DELETE FROM BINDING_DESCR WHERE BINDING_KEY=?";

	public static void insert(String bindingKey, Vector descList, Connection connection) throws SQLException {
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), descList, connection);
	}

	public static Vector select(String bindingKey, Connection connection) throws SQLException {
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, bindingKey, connection);
	}
}
