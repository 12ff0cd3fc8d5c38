package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_INSTANCE_INFO_DESCR: the descriptions of one tModelInstanceInfo of a binding template, numbered by list position under the UUID form of the key.
 */
public class TModelInstanceInfoDescTable {
	/**
	 * Keyed by the binding key in UUID form, not the format-key form of the tModel tables; select
	 * converts the same way.
	 */
	static String insertSQL = "INSERT INTO TMODEL_INSTANCE_INFO_DESCR (BINDING_KEY,TMODEL_INSTANCE_INFO_ID,TMODEL_INSTANCE_INFO_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?,?)";
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM TMODEL_INSTANCE_INFO_DESCR WHERE BINDING_KEY=? AND TMODEL_INSTANCE_INFO_ID=? ORDER BY TMODEL_INSTANCE_INFO_DESCR_ID";
	/**
	 * Matches BINDING_KEY only, so delete removes the descriptions of every tModelInstanceInfo of
	 * the binding, whatever infoID.
	 */
	static String deleteSQL = "DELETE FROM TMODEL_INSTANCE_INFO_DESCR WHERE BINDING_KEY=?";

	public static void insert(String bindingKey, int infoID, Vector descList, Connection connection) throws SQLException {
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), descList, connection, infoID);
	}

	public static Vector select(String bindingKey, int infoID, Connection connection) throws SQLException {
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection, infoID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, bindingKey, connection);
	}
}
