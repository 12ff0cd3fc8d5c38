/*
 * Stores, reads and removes the keyed-reference groups of a binding, one row per group holding its
 * tModel key, in BINDING_CATEGORY_KEY_REF_GRP. Like the references table, it builds its SQL once
 * in a static initializer and each static method uses the caller's Connection. Group IDs written
 * here are the vector positions of the groups, and the same KEY_REF_GROUP_ID column keys the
 * per-group rows in BINDING_CATEGORY_REF_GRP_KEY.
 */
package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.KeyedReferenceGroup;
import jeus.uddi.judy.util.MultiVersionSupport;

public class BindingCategoryKeyRefGroupTable {
	static String insertSQL = null;
	static String selectSQL = null;
	static String deleteSQL = null;
	
	static {
		StringBuffer sql = null;
		
		//Create to insert a row in the BINDING_CATEGORY_KEY_REF_GRP table.
		sql = new StringBuffer(150);
		sql.append("INSERT INTO BINDING_CATEGORY_KEY_REF_GRP (");
		sql.append("BINDING_KEY,");
		sql.append("KEY_REF_GROUP_ID,");
		sql.append("TMODEL_KEY_REF) ");
		sql.append("VALUES (?,?,?)");
		insertSQL = sql.toString();
		
		//Create to select rows from the BINDING_CATEGORY_KEY_REF_GRP table.
		sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("TMODEL_KEY_REF,");
		sql.append("KEY_REF_GROUP_ID ");
		sql.append("FROM BINDING_CATEGORY_KEY_REF_GRP ");
		sql.append("WHERE BINDING_KEY=? ");
		sql.append("ORDER BY KEY_REF_GROUP_ID");
		selectSQL = sql.toString();
	
		//Create to delete rows in the BINDING_CATEGORY_KEY_REF_GRP table.
		sql = new StringBuffer(100);
		sql.append("DELETE FROM BINDING_CATEGORY_KEY_REF_GRP ");
		sql.append("WHERE BINDING_KEY=?");
		deleteSQL = sql.toString();
	}
	
	/*
	 * Insert rows in the BINDING_CATEGORY_KEY_REF_GRP table.
	 */
	public static void insert(String bindingKey, Vector keyedRefGroupVector, Connection connection) throws SQLException {
		// A null or empty vector returns before any statement is prepared.
		if( keyedRefGroupVector == null || keyedRefGroupVector.size() == 0 ) return ;
		PreparedStatement statement = null;
		
		try {
			String uuidBindingKey = MultiVersionSupport.transformEntityKeyToUUID(bindingKey);
			statement = connection.prepareStatement(insertSQL);
			statement.setString(1, uuidBindingKey);
			
			// groupID is the position in the vector and still advances past skipped groups, so [A,
			// group without tModel key, B] stores IDs 0 and 2.
			for( int groupID = 0; groupID < keyedRefGroupVector.size(); groupID++ ) {
				KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup)keyedRefGroupVector.elementAt(groupID);
				
				if( keyedRefGroup.getTModelKey() == null ) continue;
				
				// The tModel key is converted to its storage format; select converts it back
				// through the Connection.
				String tModelKeyRef = MultiVersionSupport.transformEntityKeyToFormatKey(keyedRefGroup.getTModelKey());
					
				statement.setInt(2, groupID);
				statement.setString(3, tModelKeyRef);
					
				statement.executeUpdate();
			}
			
		} finally {
			try { statement.close(); }
			catch (Exception e) {}
		}
	} 
	
	/*
	 * Select rows from the BINDING_CATEGORY_KEY_REF_GRP table.
	 */
	public static Vector select(String bindingKey, Connection connection) throws SQLException {
		Vector keyRefGroupVector = new Vector();
		
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {
			String uuidBindingKey = MultiVersionSupport.transformEntityKeyToUUID(bindingKey);
			
			statement = connection.prepareStatement(selectSQL);
			statement.setString(1, uuidBindingKey);
			resultSet = statement.executeQuery();
						
			// Rows come back in ascending group ID order, and each rebuilt group carries only its
			// tModel key.
			while (resultSet.next()) {
				KeyedReferenceGroup keyedRefGroup = new KeyedReferenceGroup();
				String tModelKeyValue = MultiVersionSupport.transformFormatKeyToUDDIKey(resultSet.getString(1),connection);
				keyedRefGroup.setTModelKey(tModelKeyValue);
				keyRefGroupVector.add(keyedRefGroup);
			}
			
		} finally {
			try { resultSet.close(); statement.close(); }
			catch (Exception e) {}
		}
		
		return keyRefGroupVector;
	}
	
	/*
	 * Delete rows from the BINDING_CATEGORY_KEY_REF_GRP table.
	 */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		
		try {
			statement = connection.prepareStatement(deleteSQL);
			// Unlike insert and select, the key is bound unchanged, and all group rows for the
			// binding are removed in one statement.
			statement.setString(1, bindingKey.toString());
			statement.executeUpdate();
			
		} finally {
			try { statement.close(); }
			catch (Exception e) {}
		}
	}
}
