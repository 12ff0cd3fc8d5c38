package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_DOC: the overviewDocs of a tModel, numbered by list position under the format-key form of the key.
 */
public class TModelDocTable {
	static String insertSQL = "INSERT INTO TMODEL_DOC (TMODEL_KEY,OVERVIEW_DOC_ID,OVERVIEW_URL,USE_TYPE) VALUES (?,?,?,?)";
	/**
	 * Only URL and use type come back; the descriptions of each doc are in TMODEL_DOC_DESCR and
	 * are read through TModelDocDescTable.
	 */
	static String selectSQL = "SELECT OVERVIEW_URL,USE_TYPE FROM TMODEL_DOC WHERE TMODEL_KEY=? ORDER BY OVERVIEW_DOC_ID";
	static String deleteSQL = "DELETE FROM TMODEL_DOC WHERE TMODEL_KEY=?";

	/**
	 * Format-key form on both insert and select keeps the stored key and the lookup key identical.
	 */
	public static void insert(String tModelKey, Vector docList, Connection connection) throws SQLException {
		RowType.OVERVIEW_DOC.insert(insertSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), docList, connection);
	}

	public static Vector select(String tModelKey, Connection connection) throws SQLException {
		return RowType.OVERVIEW_DOC.select(selectSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String tModelKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, tModelKey, connection);
	}
}
