package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_INSTANCE_INFO: the tModelInstanceInfos of a binding template, numbered by list position under the UUID form of the key.
 */
public class TModelInstanceInfoTable {
	/**
	 * TMODEL_KEY here names the referenced tModel; the row's own key is BINDING_KEY, converted to
	 * UUID form on insert and select alike.
	 */
	static String insertSQL = "INSERT INTO TMODEL_INSTANCE_INFO (BINDING_KEY,TMODEL_INSTANCE_INFO_ID,TMODEL_KEY,INSTANCE_PARMS) VALUES (?,?,?,?)";
	/**
	 * Infos come back in list order by id; their descriptions are read per info from
	 * TMODEL_INSTANCE_INFO_DESCR.
	 */
	static String selectSQL = "SELECT TMODEL_KEY,INSTANCE_PARMS FROM TMODEL_INSTANCE_INFO WHERE BINDING_KEY=? ORDER BY TMODEL_INSTANCE_INFO_ID";
	static String deleteSQL = "DELETE FROM TMODEL_INSTANCE_INFO WHERE BINDING_KEY=?";

	public static void insert(String bindingKey, Vector infoList, Connection connection) throws SQLException {
		RowType.TMODEL_INSTANCE_INFO.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), infoList, connection);
	}

	public static Vector select(String bindingKey, Connection connection) throws SQLException {
		return RowType.TMODEL_INSTANCE_INFO.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, bindingKey, connection);
	}
}
