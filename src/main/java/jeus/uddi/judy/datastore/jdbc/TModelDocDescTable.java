package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_DOC_DESCR: the descriptions of one overviewDoc of a tModel, numbered by list position under the format-key form of the key.
 */
public class TModelDocDescTable {
	static String insertSQL = "INSERT INTO TMODEL_DOC_DESCR (TMODEL_KEY,OVERVIEW_DOC_ID,OVERVIEW_DOC_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?,?)";
	/**
	 * Select narrows to one overviewDoc, but deleteSQL matches TMODEL_KEY only, so delete removes
	 * the descriptions of every overviewDoc of the tModel.
	 */
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM TMODEL_DOC_DESCR WHERE TMODEL_KEY=? AND OVERVIEW_DOC_ID=? ORDER BY OVERVIEW_DOC_DESCR_ID";
	static String deleteSQL = "DELETE FROM TMODEL_DOC_DESCR WHERE TMODEL_KEY=?";

	/**
	 * Rows are stored under this OVERVIEW_DOC_ID; select must be given the same id to find them
	 * again.
	 */
	public static void insert(String tModelKey, int overviewDocID, Vector descList, Connection connection) throws SQLException {
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), descList, connection, overviewDocID);
	}

	public static Vector select(String tModelKey, int overviewDocID, Connection connection) throws SQLException {
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), connection, overviewDocID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String tModelKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, tModelKey, connection);
	}
}
