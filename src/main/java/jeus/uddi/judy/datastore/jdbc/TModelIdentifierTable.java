package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_IDENTIFIER: the identifierBag of a tModel, numbered by list position under the format-key form of the key.
 */
public class TModelIdentifierTable {
	/**
	 * Same columns and RowType as TModelCategoryTable; only the table and id column differ, so
	 * identifiers and categories never share rows.
	 */
	static String insertSQL = "INSERT INTO TMODEL_IDENTIFIER (TMODEL_KEY,IDENTIFIER_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?)";
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM TMODEL_IDENTIFIER WHERE TMODEL_KEY=? ORDER BY IDENTIFIER_ID";
	static String deleteSQL = "DELETE FROM TMODEL_IDENTIFIER WHERE TMODEL_KEY=?";

	/**
	 * Converted to format-key form, as select converts it, so both address the same rows.
	 */
	public static void insert(String tModelKey, Vector keyedRefList, Connection connection) throws SQLException {
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), keyedRefList, connection);
	}

	public static Vector select(String tModelKey, Connection connection) throws SQLException {
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String tModelKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, tModelKey, connection);
	}
}
