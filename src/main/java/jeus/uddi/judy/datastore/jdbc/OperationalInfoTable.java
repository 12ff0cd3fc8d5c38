/*
 * Maps UDDI entity operational metadata (creation and modification times, node ID and authorized
 * name) to and from rows of the OPERATIONAL_INFO table over a caller-supplied JDBC connection.
 * Every row is addressed by a format key that MultiVersionSupport derives from the entity key,
 * except in delete, which binds its argument directly. Deletion can be soft: markAsDeleted flips
 * the DELETED text flag to 'true' and selectMarkedEntityAsDeleted later collects those rows.
 * modify and modifyIncludingChildren update timestamps and then call select on the same
 * connection, so they return the row as stored. The class never commits, rolls back or closes the
 * connection; transaction control stays with the caller.
 */
package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

import jeus.uddi.judy.datatype.response.OperationalInfo;
import jeus.uddi.judy.util.MultiVersionSupport;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class OperationalInfoTable {
  /**
   * Shared by the methods that build an SQL trace message; each builds it only when the matching
   * message level is loggable.
   */
  private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");

  /**
   * SQL texts built once in the static initializer; every method binds its parameters by position
   * in the column order written there.
   */
  static String insertSQL = null;
  static String selectSQL = null;
  static String markDeletedSQL = null;
  static String deleteSQL = null;
  static String modifySQL = null;
  static String modifyIncludingChildrenSQL = null;
  static String selectByPublisherSQL = null;
  static String selectDeletedEntitySQL = null;

  static {
    // One StringBuffer variable is reused, each time with a new buffer sized roughly to the
    // statement, and converted to a String immediately.
    StringBuffer sql = null;
    sql = new StringBuffer(350);
    sql.append("INSERT INTO OPERATIONAL_INFO (");
    sql.append("ENTITY_KEY,");
    sql.append("FORMAT_KEY,");
    sql.append("CREATED,");
    sql.append("MODIFIED,");
    sql.append("MODIFIED_INCLUDING_CHILDREN,");
    sql.append("NODE_ID,");
    sql.append("AUTHORIZED_NAME,");
    sql.append("DELETED) ");
    sql.append("VALUES (?,?,?,?,?,?,?,?)");
    insertSQL = sql.toString();

    sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("CREATED,");
    sql.append("MODIFIED,");
    sql.append("MODIFIED_INCLUDING_CHILDREN,");
    sql.append("NODE_ID,");
    sql.append("AUTHORIZED_NAME ");
    sql.append("FROM OPERATIONAL_INFO ");
    sql.append("WHERE FORMAT_KEY=?");
    selectSQL = sql.toString();

    sql = new StringBuffer(100);
    sql.append("DELETE FROM OPERATIONAL_INFO ");
    sql.append("WHERE FORMAT_KEY=?");
    deleteSQL = sql.toString();

    sql = new StringBuffer(100);
    sql.append("UPDATE OPERATIONAL_INFO ");
    // DELETED holds the text 'true' or 'false', not a boolean; insert writes "false" and this
    // update writes 'true'.
    sql.append("SET DELETED='true',");
    sql.append("MODIFIED=?,");
    sql.append("MODIFIED_INCLUDING_CHILDREN=? ");
    sql.append("WHERE FORMAT_KEY=?");
    markDeletedSQL = sql.toString();

    sql = new StringBuffer(150);
    sql.append("UPDATE OPERATIONAL_INFO ");
    sql.append("SET MODIFIED=?,");
    sql.append("MODIFIED_INCLUDING_CHILDREN=? ");
    sql.append("WHERE FORMAT_KEY=? ");
    modifySQL = sql.toString();

    sql = new StringBuffer(100);
    sql.append("UPDATE OPERATIONAL_INFO ");
    sql.append("SET MODIFIED_INCLUDING_CHILDREN=? ");
    sql.append("WHERE FORMAT_KEY=? ");
    modifyIncludingChildrenSQL = sql.toString();

    sql = new StringBuffer(100);
    sql.append("SELECT ");
    sql.append("FORMAT_KEY ");
    sql.append("FROM OPERATIONAL_INFO ");
    sql.append("WHERE AUTHORIZED_NAME=?");
    selectByPublisherSQL = sql.toString();

    sql = new StringBuffer(100);
    sql.append("SELECT ");
    sql.append("CREATED,");
    sql.append("MODIFIED,");
    sql.append("MODIFIED_INCLUDING_CHILDREN,");
    sql.append("NODE_ID,");
    sql.append("AUTHORIZED_NAME,");
    sql.append("ENTITY_KEY ");
    sql.append("FROM OPERATIONAL_INFO ");
    // Finds soft-deleted rows across all entities; ENTITY_KEY is selected last so the original key
    // can rebuild each OperationalInfo.
    sql.append("WHERE DELETED='true'");
    selectDeletedEntitySQL = sql.toString();
  }

  public static void insert(OperationalInfo operationalInfo, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    // A single clock read, used for any timestamp the caller left null, so defaulted CREATED,
    // MODIFIED and MODIFIED_INCLUDING_CHILDREN hold the same instant.
    Timestamp timestamp = new Timestamp(System.currentTimeMillis());
    Timestamp createdTimestamp = timestamp;
    Timestamp modifiedTimestamp = timestamp;
    Timestamp modifiedIncludingChildrenTimestamp = timestamp;

    // Caller-supplied calendars override the default; for example, a preset created date is stored
    // as is, while a null modified date becomes the current time.
    Calendar created = operationalInfo.getCreated();
    if (created != null) {
      createdTimestamp = new Timestamp(created.getTimeInMillis());
    }
    Calendar modified = operationalInfo.getModified();
    if (modified != null) {
      modifiedTimestamp = new Timestamp(modified.getTimeInMillis());
    }
    Calendar modifiedIncludingChildren = operationalInfo.getModifiedIncludingChildren();
    if (modifiedIncludingChildren != null) {
      modifiedIncludingChildrenTimestamp = new Timestamp(modifiedIncludingChildren.getTimeInMillis());
    }

    try {
      String entityKey = operationalInfo.getEntityKey();
      // The entity key and its derived format key are both stored; all the other statements locate
      // the row by FORMAT_KEY.
      String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(entityKey);

      String nodeID = operationalInfo.getNodeID();
      String authorizedName = operationalInfo.getAuthorizedName();

      statement = connection.prepareStatement(insertSQL);

      statement.setString(1, entityKey);
      statement.setString(2, formatKey);
      statement.setTimestamp(3, createdTimestamp);
      statement.setTimestamp(4, modifiedTimestamp);
      statement.setTimestamp(5, modifiedIncludingChildrenTimestamp);
      statement.setString(6, nodeID);
      statement.setString(7, authorizedName);
      // New rows always start as not deleted.
      statement.setString(8, "false");

      // The trace message is assembled only when the level is enabled, so the string building
      // costs nothing otherwise.
      if (logger.isLoggable(JeusMessage_UDDI._3511_LEVEL)) {
        StringBuffer sqlString = new StringBuffer();
        sqlString.append("insert into OPERATIONAL_INFO table:\n\n\t");
        sqlString.append(insertSQL).append("\n\t ");
        sqlString.append("ENTITY_KEY=").append(entityKey).append("\n\t ");
        sqlString.append("FORMAT_KEY=").append(formatKey).append("\n\t ");
        sqlString.append("CREATED=").append(timestamp.toString()).append("\n\t ");
        sqlString.append("MODIFIED=").append(timestamp.toString()).append("\n\t ");
        sqlString.append("MODIFIED_INCLUDING_CHILDREN=").append(timestamp.toString()).append("\n\t ");
        sqlString.append("NODE_ID=").append(nodeID).append("\n\t ");
        sqlString.append("AUTHORIZED_NAME=").append(authorizedName).append("\n");

        logger.log(JeusMessage_UDDI._3511_LEVEL, JeusMessage_UDDI._3511,
            new String[] { OperationalInfoTable.class.getName(), sqlString.toString() });
      }

      // Runs before the in-memory object is updated, so a failed insert leaves operationalInfo as
      // the caller passed it.
      statement.executeUpdate();

      // The one Calendar instance is set on all three fields; this clock reading replaces the
      // object's dates even when the caller supplied different ones.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(timestamp);
      operationalInfo.setCreated(calendar);
      operationalInfo.setModified(calendar);
      operationalInfo.setModifiedIncludingChildren(calendar);
    } catch (SQLException sqlex) {
      // SQLException is rethrown unchanged; the finally block still closes the statement.
      throw sqlex;
    } finally {
      // Close failures are swallowed, including the NullPointerException when prepareStatement
      // threw before statement was assigned, so the original exception or result is not replaced.
      try {
        statement.close();
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Returns null when no row matches the format key; otherwise an OperationalInfo keyed by the
   * entityKey argument, not by the stored ENTITY_KEY.
   */
  public static OperationalInfo select(String entityKey, Connection connection) throws SQLException {
    OperationalInfo operationalInfo = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try {
      // The key is converted the same way as in insert, so a row written under one key form can be
      // read with the same entity key.
      String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(entityKey);

      statement = connection.prepareStatement(selectSQL);
      statement.setString(1, formatKey);

      if (logger.isLoggable(JeusMessage_UDDI._3512_LEVEL)) {
        StringBuffer sqlString = new StringBuffer();
        sqlString.append("select from OPERATIONAL_INFO table:\n\n\t");
        sqlString.append(selectSQL).append("\n\t ");
        sqlString.append("FORMAT_KEY=").append(formatKey).append("\n");

        logger.log(JeusMessage_UDDI._3512_LEVEL, JeusMessage_UDDI._3512,
            new String[] { OperationalInfoTable.class.getName(), sqlString.toString() });
      }

      resultSet = statement.executeQuery();
      // Only the first matching row is read.
      if (resultSet.next()) {
        operationalInfo = new OperationalInfo(entityKey);

        // CREATED is read without a null check; MODIFIED and MODIFIED_INCLUDING_CHILDREN below are
        // optional and their fields stay unset when the column is NULL.
        Calendar created = Calendar.getInstance();
        created.setTime(resultSet.getTimestamp(1));
        operationalInfo.setCreated(created);

        if (resultSet.getTimestamp(2) != null) {
          Calendar modified = Calendar.getInstance();
          modified.setTime(resultSet.getTimestamp(2));
          operationalInfo.setModified(modified);
        }

        if (resultSet.getTimestamp(3) != null) {
          Calendar modifiedChildren = Calendar.getInstance();
          modifiedChildren.setTime(resultSet.getTimestamp(3));
          operationalInfo.setModifiedIncludingChildren(modifiedChildren);
        }

        operationalInfo.setNodeID(resultSet.getString(4));
        operationalInfo.setAuthorizedName(resultSet.getString(5));
      }
    } catch (SQLException sqlex) {
      throw sqlex;
    } finally {
      try {
        resultSet.close();
      } catch (Exception e) {
      }
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
    // Still null here when the query returned no rows.
    return operationalInfo;
  }

  public static void delete(String entityKey, Connection connection) throws SQLException {
    PreparedStatement statement = null;

    try {
      // The argument is bound as given, without the format-key transformation the other methods
      // apply.
      String formatKey = entityKey;

      statement = connection.prepareStatement(deleteSQL);
      statement.setString(1, formatKey);

      if (logger.isLoggable(JeusMessage_UDDI._3513_LEVEL)) {
        StringBuffer sqlString = new StringBuffer();
        sqlString.append("delete from OPERATIONAL_INFO table:\n\n\t");
        sqlString.append(deleteSQL).append("\n\t ");
        sqlString.append("FORMAT_KEY=").append(formatKey).append("\n");

        logger.log(JeusMessage_UDDI._3513_LEVEL, JeusMessage_UDDI._3513,
            new String[] { OperationalInfoTable.class.getName(), sqlString.toString() });
      }

      statement.executeUpdate();
    } catch (SQLException sqlex) {
      throw sqlex;
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  public static void markAsDeleted(String entityKey, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    // Both modification columns receive this same instant.
    Timestamp timestamp = new Timestamp(System.currentTimeMillis());

    try {
      // The row stays in the table; only its flag and modification times change, which makes it
      // visible to selectMarkedEntityAsDeleted.
      String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(entityKey);

      statement = connection.prepareStatement(markDeletedSQL);
      statement.setTimestamp(1, timestamp);
      statement.setTimestamp(2, timestamp);
      statement.setString(3, formatKey);

      if (logger.isLoggable(JeusMessage_UDDI._3513_LEVEL)) {
        StringBuffer sqlString = new StringBuffer();
        sqlString.append("update from OPERATIONAL_INFO table:\n\n\t");
        sqlString.append(markDeletedSQL).append("\n\t ");
        sqlString.append("FORMAT_KEY=").append(formatKey).append("\n");

        logger.log(JeusMessage_UDDI._3513_LEVEL, JeusMessage_UDDI._3513,
            new String[] { OperationalInfoTable.class.getName(), sqlString.toString() });
      }

      // No catch block here, so an SQLException propagates directly after the statement is closed.
      statement.executeUpdate();
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Touches MODIFIED and MODIFIED_INCLUDING_CHILDREN with the current time, then returns the
   * re-read row, or null when no row has this format key.
   */
  public static OperationalInfo modify(String entityKey, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    Timestamp timestamp = new Timestamp(System.currentTimeMillis());

    try {
      String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(entityKey);

      statement = connection.prepareStatement(modifySQL);
      statement.setTimestamp(1, timestamp);
      statement.setTimestamp(2, timestamp);
      statement.setString(3, formatKey);

      if (logger.isLoggable(JeusMessage_UDDI._3514_LEVEL)) {
        StringBuffer sqlString = new StringBuffer();
        sqlString.append("update OPERATIONAL_INFO table:\n\n\t");
        sqlString.append(modifySQL).append("\n\t ");
        sqlString.append("FORMAT_KEY=").append(formatKey).append("\n\t ");
        sqlString.append("MODIFIED=").append(timestamp.toString()).append("\n\t ");
        sqlString.append("MODIFIED_INCLUDING_CHILDREN=").append(timestamp.toString()).append("\n");

        logger.log(JeusMessage_UDDI._3514_LEVEL, JeusMessage_UDDI._3514,
            new String[] { OperationalInfoTable.class.getName(), sqlString.toString() });
      }

      statement.executeUpdate();
      // The re-read uses the same connection, so it sees this update even inside an uncommitted
      // transaction; the statement is closed in finally after select returns.
      return (select(entityKey, connection));
    } catch (SQLException sqlex) {
      throw sqlex;
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Updates only MODIFIED_INCLUDING_CHILDREN, leaving MODIFIED alone, and returns the re-read row
   * or null when nothing matched.
   */
  public static OperationalInfo modifyIncludingChildren(String entityKey, Timestamp timestamp,
      Connection connection) throws SQLException {
    PreparedStatement statement = null;
    Timestamp _timestamp;

    // A null timestamp means the current time; a caller can pass one instant to give several
    // entities the same value.
    if (timestamp == null)
      _timestamp = new Timestamp(System.currentTimeMillis());
    else
      _timestamp = timestamp;

    try {
      String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(entityKey);

      statement = connection.prepareStatement(modifyIncludingChildrenSQL);
      statement.setTimestamp(1, _timestamp);
      statement.setString(2, formatKey);

      if (logger.isLoggable(JeusMessage_UDDI._3514_LEVEL)) {
        StringBuffer sqlString = new StringBuffer();
        sqlString.append("update OPERATIONAL_INFO table:\n\n\t");
        sqlString.append(modifyIncludingChildrenSQL).append("\n\t ");
        sqlString.append("FORMAT_KEY=").append(formatKey).append("\n\t ");
        sqlString.append("MODIFIED_INCLUDING_CHILDREN=").append(_timestamp.toString()).append("\n");

        logger.log(JeusMessage_UDDI._3515_LEVEL, JeusMessage_UDDI._3515,
            new String[] { OperationalInfoTable.class.getName(), sqlString.toString() });
      }

      statement.executeUpdate();
      return (select(entityKey, connection));
    } catch (SQLException sqlex) {
      throw sqlex;
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Returns the FORMAT_KEY values, not the entity keys, of rows whose AUTHORIZED_NAME equals
   * publisherID; the Vector is empty when none match.
   */
  public static Vector selectByPublisherID(String publisherID, Connection connection)
      throws SQLException {
    Vector keyList = new Vector();
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try {
      statement = connection.prepareStatement(selectByPublisherSQL);
      statement.setString(1, publisherID);

      resultSet = statement.executeQuery();
      while (resultSet.next()) {
        String key = resultSet.getString(1);
        keyList.add(key);
      }
    } finally {
      // Both closes share one try, so if resultSet is null or its close fails, statement.close is
      // skipped.
      try {
        resultSet.close();
        statement.close();
      } catch (Exception e) {
      }
    }
    return keyList;
  }

  /**
   * Builds one OperationalInfo per row with DELETED='true', using the same column handling as
   * select; returns an empty Vector when there are none.
   */
  public static Vector selectMarkedEntityAsDeleted(Connection connection) throws SQLException {
    Vector operationalInfoVector = new Vector();
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try {
      statement = connection.prepareStatement(selectDeletedEntitySQL);
      resultSet = statement.executeQuery();
      while (resultSet.next()) {
        // Column 6 is ENTITY_KEY, so each object carries its stored key rather than the format
        // key.
        OperationalInfo operationalInfo = new OperationalInfo(resultSet.getString(6));

        Calendar created = Calendar.getInstance();
        created.setTime(resultSet.getTimestamp(1));
        operationalInfo.setCreated(created);

        if (resultSet.getTimestamp(2) != null) {
          Calendar modified = Calendar.getInstance();
          modified.setTime(resultSet.getTimestamp(2));
          operationalInfo.setModified(modified);
        }

        if (resultSet.getTimestamp(3) != null) {
          Calendar modifiedChildren = Calendar.getInstance();
          modifiedChildren.setTime(resultSet.getTimestamp(3));
          operationalInfo.setModifiedIncludingChildren(modifiedChildren);
        }

        operationalInfo.setNodeID(resultSet.getString(4));
        operationalInfo.setAuthorizedName(resultSet.getString(5));
        operationalInfoVector.add(operationalInfo);
      }
    } catch (SQLException sqlex) {
      throw sqlex;
    } finally {
      try {
        resultSet.close();
      } catch (Exception e) {
      }
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
    return operationalInfoVector;
  }
}
