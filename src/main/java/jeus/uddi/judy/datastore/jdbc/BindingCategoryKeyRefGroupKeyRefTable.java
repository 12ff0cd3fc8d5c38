/*
 * Stores, reads and removes the keyed references of one keyed-reference group belonging to a
 * binding, one row per reference in BINDING_CATEGORY_REF_GRP_KEY. The three SQL statements are
 * built once in the static initializer and shared by the static methods, each of which works on a
 * caller-supplied Connection and closes only its own statement and result set. Rows are keyed by
 * binding key, group ID and the reference's position within the group, and tModel keys are
 * converted to a storage format on insert and back on select.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.KeyedReference;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

public class BindingCategoryKeyRefGroupKeyRefTable {
	static String insertSQL = null;
	static String selectSQL = null;
	static String deleteSQL = null;
	
	static {
		StringBuffer sql = null;
		
		//Create to insert a row in the BINDING_CATEGORY_REF_GRP_KEY table.
		sql = new StringBuffer(150);
		sql.append("INSERT INTO BINDING_CATEGORY_REF_GRP_KEY (");
		sql.append("BINDING_KEY,");
		sql.append("KEY_REF_GROUP_ID,");
		sql.append("KEY_REF_GROUP_KEY_ID,");
		sql.append("TMODEL_KEY_REF,");
		sql.append("KEY_NAME,");
		sql.append("KEY_VALUE) ");
		sql.append("VALUES (?,?,?,?,?,?)");
		insertSQL = sql.toString();

		//Create to select rows from the BINDING_CATEGORY_REF_GRP_KEY table.
		sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("TMODEL_KEY_REF,");
		sql.append("KEY_NAME,");
		sql.append("KEY_VALUE, ");
		sql.append("KEY_REF_GROUP_KEY_ID ");
		sql.append("FROM BINDING_CATEGORY_REF_GRP_KEY ");
		sql.append("WHERE BINDING_KEY=? ");
		sql.append("AND KEY_REF_GROUP_ID=? ");
		sql.append("ORDER BY KEY_REF_GROUP_KEY_ID");
		selectSQL = sql.toString();
		
		//Create to delete rows in the BINDING_CATEGORY_REF_GRP_KEY table.
		sql = new StringBuffer(100);
		sql.append("DELETE FROM BINDING_CATEGORY_REF_GRP_KEY ");
		sql.append("WHERE BINDING_KEY=?");
		deleteSQL = sql.toString();
	}

	/*
	 * Insert rows in the BINDING_CATEGORY_REF_GRP_KEY table.
	 */
	public static void insert(String bindingKey, int keyedRefGroupID,  Vector keyRefs, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			String uuidBindingKey = MultiVersionSupport.transformEntityKeyToUUID(bindingKey);
			
			statement = connection.prepareStatement(insertSQL);

			// Parameters 1 and 2 are bound once; JDBC keeps them across executions, so only
			// parameters 3 to 6 change per row.
			statement.setString(1, uuidBindingKey);
			statement.setInt(2, keyedRefGroupID);
			for( int keyedRefID = 0; keyedRefID < keyRefs.size(); keyedRefID++ ) {
				KeyedReference keyRef = (KeyedReference)keyRefs.elementAt(keyedRefID);

				String tModelKeyValue = null;
				if( keyRef.getTModelKey() != null ) {
					tModelKeyValue = MultiVersionSupport.transformEntityKeyToFormatKey(keyRef.getTModelKey());
				}
				// The reference's index in the vector is its row ID, so three references in group
				// 2 become rows (key, 2, 0), (key, 2, 1) and (key, 2, 2).
				statement.setInt(3, keyedRefID);
				statement.setString(4, tModelKeyValue);
				statement.setString(5, keyRef.getKeyName());
				statement.setString(6, keyRef.getKeyValue());
				
				// Each reference is written by its own executeUpdate; an empty vector inserts
				// nothing.
				statement.executeUpdate();
			}
			
		} finally {
			try { statement.close(); }
			catch (Exception e) {}
		}
	}
	
	/*
	 * Select rows from the BINDING_CATEGORY_REF_GRP_KEY table.
	 */
	
	public static Vector select(String bindingKey, int keyedRefGroupID, Connection connection) throws SQLException {
		Vector keyRefList = new Vector();
		
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {
			
			String uuidBindingKey = MultiVersionSupport.transformEntityKeyToUUID(bindingKey);
			
			statement = connection.prepareStatement(selectSQL);
			statement.setString(1, uuidBindingKey);
			statement.setInt(2, keyedRefGroupID);
			resultSet = statement.executeQuery();
			
			// The ORDER BY on the row ID returns references in the order insert stored them; no
			// matching rows gives an empty Vector.
			while (resultSet.next()) {
				KeyedReference keyRef = new KeyedReference();
				String tModelKeyValue = MultiVersionSupport.transformFormatKeyToUDDIKey(resultSet.getString(1),connection);
				keyRef.setTModelKey(tModelKeyValue);
				keyRef.setKeyName(resultSet.getString(2));
				keyRef.setKeyValue(resultSet.getString(3));
				keyRefList.add(keyRef);
			}
			
		} finally {
			try { resultSet.close(); statement.close();	}
			catch (Exception e) {}
		}
		
		return keyRefList;
	}
	
	/*
	 * Delete rows from the BINDING_CATEGORY_REF_GRP_KEY table.
	 */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		
		try {
			
			statement = connection.prepareStatement(deleteSQL);
			// The key is bound as passed, without the UUID transformation that insert and select
			// apply, and the rows of every group for that binding are removed.
			statement.setString(1, bindingKey.toString());
			statement.executeUpdate();
			
		} finally {
			try { statement.close(); }
			catch (Exception e) {}
		}
	}
}
