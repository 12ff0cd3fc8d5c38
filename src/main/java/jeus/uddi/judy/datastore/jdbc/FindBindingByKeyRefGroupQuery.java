/*
 * Finds binding keys whose category keyed reference groups match a requested group. A base join is
 * extended through DynamicQuery, which records the bound values in the same order as their
 * placeholders: first the WHERE conditions, then an optional IN list, then the ordering. For each
 * row, when the requested group lists keyed references, the references of that binding's group are
 * loaded and the row is kept only if the requested ones are a subset of them. The output keys are
 * converted to UDDI form and kept once each, in the order they first appear.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.KeyedReferenceGroup;
import jeus.uddi.judy.util.MultiVersionSupport;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class FindBindingByKeyRefGroupQuery {
	
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");
	static String selectSQL;
	
	static {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT B.BINDING_KEY,B.LAST_UPDATE,KEY_REF_GROUP_ID ");
		sql.append("FROM BINDING_TEMPLATE B,");
		sql.append("BINDING_CATEGORY_KEY_REF_GRP G ");
		// The base text already ends with a WHERE clause, so every appended condition starts with
		// AND.
		sql.append("WHERE G.BINDING_KEY = B.BINDING_KEY ");
		
		selectSQL = sql.toString();
	}
	
	/**
	 * A null keysIn places no limit on the keys, while an empty keysIn is returned at once, as the
	 * same object, because no key could match. keyedReferenceGroup is read for every row, so it
	 * must be non-null whenever rows come back.
	 */
	public static Vector select(String serviceKey, KeyedReferenceGroup keyedReferenceGroup, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		if(keysIn != null && keysIn.size() == 0) {
			return keysIn;
		}
		Vector keysOut = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		DynamicQuery sql = new DynamicQuery(selectSQL);
		
		appendWhere(sql, serviceKey, keyedReferenceGroup);
		appendIn(sql, keysIn);
		appendOrderBy(sql, qualifiers);
	
		try {
			if( logger.isLoggable(JeusMessage_UDDI._3271_LEVEL) )
				logger.log(JeusMessage_UDDI._3271_LEVEL, JeusMessage_UDDI._3271, new String[] { FindBindingByKeyRefGroupQuery.class.getName(), sql.toString() } );
			
			statement = sql.buildPreparedStatement(connection);
			resultSet = statement.executeQuery();
			
			while(resultSet.next()) {
				// The key is converted before it is used, so both the reference lookup and the
				// output use the UDDI form.
				String bindingKey = MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString( 1 ), connection );
				Vector findKeyedRefVector = keyedReferenceGroup.getKeyedReferenceVector();
				if(findKeyedRefVector != null && !findKeyedRefVector.isEmpty()) {
					int keyedRefGroupID = resultSet.getInt(3);
					Vector targetKeyedRefVector = BindingCategoryKeyRefGroupKeyRefTable.select(bindingKey, keyedRefGroupID, connection);
					boolean isSubset = FindBusinessByKeyRefGroupQuery.isSubset(findKeyedRefVector, targetKeyedRefVector);
					if(!isSubset) continue;
				}
				// A binding with several matching groups produces one row per group; the contains
				// check keeps only its first occurrence.
				if(!keysOut.contains(bindingKey))
					keysOut.addElement(bindingKey);
			} 
			
		} finally {
			try { 
				resultSet.close();
			} catch (Exception e) { }
			
			try { 
				statement.close(); 
			} catch (Exception e) { } 
		}
		
		return keysOut;
	}
	
	private static void appendWhere(DynamicQuery sql, String serviceKey, KeyedReferenceGroup keyedReferenceGroup) {
		// A null or blank service key adds no condition.
		if(serviceKey != null && serviceKey.trim().length() != 0) {
			sql.append("AND B.SERVICE_KEY = ? ");
			String uuidServiceKey = MultiVersionSupport.transformEntityKeyToUUID(serviceKey);
			sql.addValue(uuidServiceKey);
		}
		
		if(keyedReferenceGroup != null) {
			sql.append("AND G.TMODEL_KEY_REF = ? ");
			// The tModel key is bound in format-key form, while the service key and the binding
			// keys are bound in UUID form.
			String tModelKeyRef = MultiVersionSupport.transformEntityKeyToFormatKey(keyedReferenceGroup.getTModelKey());
			sql.addValue(tModelKeyRef);
		}
	}
	
	private static void appendIn(DynamicQuery sql, Vector keysIn) {
		if(keysIn == null)
			return;
			
		String key = null;
		
		// For example, three input keys produce "AND B.BINDING_KEY IN (?,?,?) ", with the
		// converted keys added after any earlier values in the same order.
		sql.append("AND B.BINDING_KEY IN (");
		
		int keyCount = keysIn.size();
		
		for(int i = 0 ; i < keyCount ; i++) {
			key = MultiVersionSupport.transformEntityKeyToUUID((String)keysIn.elementAt(i));
			
			sql.append("?");
			sql.addValue(key);
			if(i + 1 < keyCount)
				sql.append(",");
		}
		sql.append(") ");
	}
	
	private static void appendOrderBy(DynamicQuery sql, FindQualifiers qualifiers) {
		// Only sortByDateAsc is checked; without it, or without qualifiers, the newest bindings
		// come first.
		sql.append("ORDER BY ");
		if(qualifiers == null)
			sql.append("B.LAST_UPDATE DESC");
		else if(qualifiers.sortByDateAsc)
			sql.append("B.LAST_UPDATE ASC");
		else
			sql.append("B.LAST_UPDATE DESC");
	}

}
