package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.KeyedReference;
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

/**
 * Finds business entities by keyed reference group.
 */
public class FindBusinessByKeyRefGroupQuery
{
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");
	/** select statement for rdbms database. */
	static String selectSQL;

	/**
	 * Build select statement.
	 */
	static
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT B.BUSINESS_KEY,B.LAST_UPDATE,KEY_REF_GROUP_ID ");
		sql.append("FROM BUSINESS_ENTITY B,");
		sql.append("BUSINESS_CATEGORY_KEY_REF_GRP G ");
		sql.append("WHERE G.BUSINESS_KEY = B.BUSINESS_KEY ");
		selectSQL = sql.toString();
	}

	/**
	 * Select business entity by taxonomy categorization information.
	 * 
	 * @param  keyedReferenceGroup  keyedReferenceGroup
	 * @param keysIn	list of business key
	 * @param qualifiers find qualifiers
	 * @param connection connection
	 * 
	 * @return  list of business key
	 * 
	 * @throws SQLException  database access error occurred
	 */
	public static Vector select(KeyedReferenceGroup keyedReferenceGroup, Vector keysIn, FindQualifiers qualifiers,
			Connection connection) throws SQLException
	{
		// An empty, non-null key list means an earlier filter already matched nothing, so no query
		// is run; null means no restriction.
		if (keysIn != null && keysIn.size() == 0)
		{
			return keysIn;
		}

		// 1. Find all business entities.
		Vector keysOut = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		DynamicQuery sql = new DynamicQuery(selectSQL);
		appendWhere(sql, keyedReferenceGroup);
		appendIn(sql, keysIn);
		appendOrderBy(sql, qualifiers);

		try
		{
			if (logger.isLoggable(JeusMessage_UDDI._3131_LEVEL))
				logger.log(JeusMessage_UDDI._3131_LEVEL, JeusMessage_UDDI._3131, new String[]{FindBusinessByKeyRefGroupQuery.class.getName(), sql.toString()});
			// Prepare the query
			statement = sql.buildPreparedStatement(connection);
			resultSet = statement.executeQuery();
			while (resultSet.next())
			{
				// Stored keys are converted to the UDDI key form before being compared, returned
				// or used for the group lookup.
				String businessKey = MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(1), connection);
				
				// 1. Search keyedReferenceGroup KeyRef.
				boolean isSubset;
				
				Vector keyedRefVector = keyedReferenceGroup.getKeyedReferenceVector();
				// With no keyed references to search for, any group under the tModel qualifies and
				// the subset check is skipped.
				if (keyedRefVector != null && keyedRefVector.isEmpty() == false)
				{
					
					int keyedRefGroupID = resultSet.getInt(3);
					
					// Each matching row carries one stored group; its keyed references are fetched
					// per row, so a business with several groups under this tModel is tested group
					// by group.
					Vector keyedRefVector2 = BusinessCategoryKeyRefGroupKeyRefTable.select(businessKey, keyedRefGroupID, connection);
					// Every searched reference must match some reference in this one stored group;
					// matches spread across different groups do not count.
					isSubset = isSubset(keyedRefVector, keyedRefVector2);
					if(isSubset==false)
						continue;
				}			
				
		        // A business with several matching groups returns one row per group, so duplicates
		        // are dropped while the first-seen order from ORDER BY is kept.
		        if(keysOut.contains(businessKey)==false)
					keysOut.addElement(businessKey);
			}
		}
		finally
		{
			try
			{
				// The statement or result set is still null if building or executing the query
				// failed; the resulting exception is swallowed so the original one propagates.
				resultSet.close();
			}
			catch (Exception ommitted)
			{
			}
			try
			{
				statement.close();
			}
			catch (Exception ommitted)
			{
			}
		}

		return keysOut;
	}

	
	/**
	 * Append <code>where</code> clause information to <code>sql</code>.
	 * 
	 * @param sql         SQL statement
	 * @param keyedReferenceGroup  categorization
	 */
	private static void appendWhere(DynamicQuery sql, KeyedReferenceGroup keyedReferenceGroup)
	{
		if (keyedReferenceGroup != null)
		{
			// Fixed text ending in a space, so the next fragment (IN or ORDER BY) appends cleanly.
			sql.append("AND G.TMODEL_KEY_REF = ? ");
			String tModelKeyRef = MultiVersionSupport.transformEntityKeyToFormatKey(keyedReferenceGroup.getTModelKey());
			sql.addValue(tModelKeyRef);
		}
	}

	/**
	 * Append <code>in</code> clause information to the <code>sql</code>.
	 * 
	 * @param sql
	 *            SQL statement
	 * @param keysIn
	 *            list of business key
	 */
	private static void appendIn(DynamicQuery sql, Vector keysIn)
	{
		if (keysIn == null)
			return;
		sql.append("AND B.BUSINESS_KEY IN (");
		int keyCount = keysIn.size();
		for (int i = 0; i < keyCount; i++)
		{
			// Keys are converted to the stored UUID form so they compare with B.BUSINESS_KEY.
			String key = MultiVersionSupport.transformEntityKeyToUUID((String) keysIn.elementAt(i));
			sql.append("?");
			sql.addValue(key);
			// Separators go only between placeholders, e.g. three keys give "(?,?,?)".
			if (i + 1 < keyCount)
				sql.append(",");
		}
		sql.append(") ");
	}

	/**
	 * Append sorting information to the <code>sql</code> instance based on <code>qualifiers</code>.
	 * 
	 * <p>
	 * The default order is descending order of last update date.
	 * 
	 * @param sql           SQL statement
	 * @param qualifiers     find qualifier
	 */
	private static void appendOrderBy(DynamicQuery sql, FindQualifiers qualifiers)
	{
		// ORDER BY is always added; when neither this nor the IN clause adds a condition, the base
		// WHERE join still precedes it.
		sql.append("ORDER BY ");
		if (qualifiers == null)
		{
			sql.append("B.LAST_UPDATE DESC");
		}		
		else if (qualifiers.sortByDateAsc)
		{
			sql.append("B.LAST_UPDATE ASC");
		} 
		else
		{
			sql.append("B.LAST_UPDATE DESC");
		}
	}
	
	/**
	 * Checks whether every keyed reference in <code>keyedRefVector</code> has a match in
	 * <code>keyedRefVector2</code>.
	 * 
	 * @param keyedRefVector    keyed references searched for
	 * @param keyedRefVector2   keyed references of the stored group
	 * 
	 * @return true if all keyed references are matched
	 */
	public static boolean isSubset(Vector keyedRefVector, Vector keyedRefVector2)
	{
		String tModelKey = null;
		String keyName = null;
		String KeyValue = null;

		// These defaults are replaced on the first loop pass, so they have no effect on matching.
		if (tModelKey == null)
			tModelKey = "";
		if (keyName == null)
			keyName = "";
		if (KeyValue == null)
			KeyValue = "";

		String tModelKey2 = null;
		String keyName2 = null;
		String KeyValue2 = null;

		for (int i = 0; i < keyedRefVector.size(); i++)
		{
			KeyedReference keyedRef = ((KeyedReference) keyedRefVector.elementAt(i));

			tModelKey = keyedRef.getTModelKey();
			keyName = keyedRef.getKeyName();
			KeyValue = keyedRef.getKeyValue();

			boolean isMatched = false;

			for (int j = 0; j < keyedRefVector2.size(); j++)
			{
				KeyedReference keyedRef2 = ((KeyedReference) keyedRefVector2.elementAt(j));

				tModelKey2 = keyedRef2.getTModelKey();
				keyName2 = keyedRef2.getKeyName();
				KeyValue2 = keyedRef2.getKeyValue();

				// general keywords also require the key name to match
				if ("uddi:uddi.org:categorization:general_keywords".equalsIgnoreCase(tModelKey) ||
						"UUID:A035A07C-F362-44DD-8F95-E2B134BF43B4".equalsIgnoreCase(tModelKey))
				{
					// For general keywords the key name is compared too, so the same value under a
					// different name does not match.
					if (tModelKey.equalsIgnoreCase(tModelKey2) && KeyValue.equalsIgnoreCase(KeyValue2) &&
							keyName.equalsIgnoreCase(keyName2))
					{
						isMatched = true;
						break;
					} // end of if
				} // end of if
				else
				{
					// For other tModels only the tModel key and value count; key names are
					// ignored.
					if (tModelKey.equalsIgnoreCase(tModelKey2) && KeyValue.equalsIgnoreCase(KeyValue2))
					{
						isMatched = true;
						break;
					}

				} // end of else
			} // end of for

			if (isMatched == false)
				return false;

		} // end for loop of keyedRefVector

		// An empty search list matches every stored group.
		return true;
	}

}
