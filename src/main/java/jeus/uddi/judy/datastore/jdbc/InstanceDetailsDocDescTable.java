package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of INSTANCE_DETAILS_DOC_DESCR: the descriptions of one overviewDoc of the instanceDetails of a tModelInstanceInfo, numbered by list position under the UUID form of the key.
 */
public class InstanceDetailsDocDescTable {
	/**
	 * infoID and overviewDocID are handed to RowType in the column order of
	 * TMODEL_INSTANCE_INFO_ID and OVERVIEW_DOC_ID.
	 */
	static String insertSQL = "INSERT INTO INSTANCE_DETAILS_DOC_DESCR (BINDING_KEY,TMODEL_INSTANCE_INFO_ID,OVERVIEW_DOC_ID,OVERVIEW_DOC_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?,?,?)";
	/**
	 * ORDER BY OVERVIEW_DOC_DESCR_ID returns the descriptions in the list order they were stored
	 * in.
	 */
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM INSTANCE_DETAILS_DOC_DESCR WHERE BINDING_KEY=? AND TMODEL_INSTANCE_INFO_ID=? AND OVERVIEW_DOC_ID=? ORDER BY OVERVIEW_DOC_DESCR_ID";
	static String deleteSQL = "DELETE FROM INSTANCE_DETAILS_DOC_DESCR WHERE BINDING_KEY=?";

	public static void insert(String bindingKey, int infoID, int overviewDocID, Vector descList, Connection connection) throws SQLException {
		// The key is stored in UUID form, and select converts it the same way. delete binds its
		// key unconverted.
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), descList, connection, infoID, overviewDocID);
	}

	public static Vector select(String bindingKey, int infoID, int overviewDocID, Connection connection) throws SQLException {
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection, infoID, overviewDocID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, bindingKey, connection);
	}
}
