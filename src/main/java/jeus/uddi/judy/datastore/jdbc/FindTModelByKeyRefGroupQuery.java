/*
 * Finds the tModel keys whose category keyed-reference group matches a requested group, optionally
 * limited to a caller-supplied key list and sorted by last update. select builds a query from the
 * static base join of TMODEL and the group table. It then appends the group tModel filter, the key
 * IN list and the ORDER BY clause, in that order. Each returned key is converted to UDDI form.
 * When the requested group lists keyed references, a row is kept only if its stored group holds
 * all of them, and repeated keys are dropped.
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



public class FindTModelByKeyRefGroupQuery
{

    private static final JeusLogger logger =
        (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");

    /**
     * Ends with a WHERE clause and a trailing space, so each appended fragment can begin with
     * "AND" or "ORDER BY".
     */
    static String selectSQL = null;

    static
    {
        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT T.TMODEL_KEY,T.LAST_UPDATE,KEY_REF_GROUP_ID ");
        
        sql.append("FROM TMODEL T,");
        sql.append("TMODEL_CATEGORY_KEY_REF_GRP G ");
        sql.append("WHERE G.TMODEL_KEY = T.TMODEL_KEY ");

        selectSQL = sql.toString();
    }


    public static Vector select(
        KeyedReferenceGroup keyedReferenceGroup,
        Vector keysIn,
        FindQualifiers qualifiers,
        Connection connection)
        throws SQLException
    {
        // A null keysIn means no key restriction, because appendIn adds nothing for null. An empty
        // list is returned at once, since no key could pass the IN filter.
        if (keysIn != null && keysIn.size() == 0)
        {
            return keysIn;
        }

        Vector keysOut = new Vector();

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        
        DynamicQuery sql = new DynamicQuery(selectSQL);

        appendWhere(sql, keyedReferenceGroup);
        appendIn(sql, keysIn);
        // Must run last, because ORDER BY has to follow every appended AND condition.
        appendOrderBy(sql, qualifiers);

        try
        {
            if(logger.isLoggable(JeusMessage_UDDI._3331_LEVEL)) {
                logger.log(
                    JeusMessage_UDDI._3331_LEVEL,
                    JeusMessage_UDDI._3331,
                    new String[] { FindTModelByKeyRefGroupQuery.class.getName(),
                                   sql.toString()});
            }

            statement = sql.buildPreparedStatement(connection);

            resultSet = statement.executeQuery();

            while (resultSet.next())
            {
                String tModelKey = MultiVersionSupport.transformFormatKeyToUDDIKey(resultSet.getString(1),connection);

                // when references are given, the stored group must contain all of them
                Vector keyedRefVector = keyedReferenceGroup.getKeyedReferenceVector();
                if (keyedRefVector != null&& !keyedRefVector.isEmpty()){
                    // Column 3 identifies which of the tModel's groups this row came from, because
                    // one tModel can hold several groups with the same group tModel key.
                    int keyedRefGroupID = resultSet.getInt(3);
                    Vector keyedRefVector2 = TModelCategoryKeyRefGroupKeyRefTable.select(tModelKey,keyedRefGroupID,connection);                
                    boolean isSubset = FindBusinessByKeyRefGroupQuery.isSubset(keyedRefVector, keyedRefVector2);                
                    if(isSubset){
                        // A tModel with several matching groups returns one row per group, so
                        // contains keeps each key only once, in the order it was first seen.
                        if (!keysOut.contains(tModelKey))
                        {
                            keysOut.addElement(tModelKey);
                        }
                    }
                }else{
                    if (!keysOut.contains(tModelKey))
                    {
                        keysOut.addElement(tModelKey);
                    }
                }            
            }
        }
        finally
        {
            // A failed close, or a null resultSet or statement left by an earlier failure, is
            // ignored, so any SQLException from the query still propagates.
            try
            {
                resultSet.close();
            }
            catch (Exception ex)
            {}
            try
            {
                statement.close();
            }
            catch (Exception ex)
            {}
        }

        return keysOut;
    }


    private static void appendWhere(DynamicQuery sql, KeyedReferenceGroup keyedReferenceGroup)
    {
        if (keyedReferenceGroup == null)
        {
            return;
        }

        sql.append("AND G.TMODEL_KEY_REF = ? ");
        // Converts the key to its stored format before binding, the reverse of the conversion
        // applied to each result key.
        String tModelKeyRef = MultiVersionSupport.transformEntityKeyToFormatKey(keyedReferenceGroup.getTModelKey());
        sql.addValue(tModelKeyRef);
    }


    private static void appendIn(DynamicQuery sql, Vector keysIn)
    {
        if (keysIn == null)
        {
            return;
        }

        sql.append("AND T.TMODEL_KEY IN (");

        int keyCount = keysIn.size();

            // For example, three keys append "?,?,?" and bind three values in list order, giving
            // "IN (?,?,?) ".
            for (int i = 0; i < keyCount; i++)
            {
                String key = MultiVersionSupport.transformEntityKeyToFormatKey((String) keysIn.elementAt(i));

                sql.append("?");
                sql.addValue(key);
                if (i + 1 < keyCount)
                {
                    sql.append(",");
                }
            }

        sql.append(") ");
    }


    private static void appendOrderBy(DynamicQuery sql, FindQualifiers qualifiers)
    {
        sql.append("ORDER BY ");

        // Null qualifiers fall back to newest first, the same order used when sortByDateAsc is
        // false.
        if (qualifiers == null)
        {
            sql.append("T.LAST_UPDATE DESC");
            return;
        }

        if (qualifiers.sortByDateAsc)
        {
            sql.append("T.LAST_UPDATE ASC");
        }
        else
        {
            sql.append("T.LAST_UPDATE DESC");
        }
    }

}
