/*
 * Stores and reads auth tokens in the AUTH_TOKEN table through JDBC, on a connection the caller
 * supplies and that is never closed here. A token is inserted valid with the current time; touch
 * refreshes its LAST_USED, and retire sets LAST_USED again while flipping the state to 0.
 * isExpired and selectPublisher both read the one row through select, and every statement and
 * result set is closed in a finally block, so the caller's transaction decides whether changes
 * stick.
 */
package com.renmeno.juddi.datastore.jdbc;

import com.renmeno.juddi.datatype.publisher.Publisher;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Rows of AUTH_TOKEN: the tokens handed to publishers, with their last use and state (1 valid, 0 retired).
 */
public class AuthTokenTable {
  /**
   * TOKEN_STATE is written as the literal 1, so every new token starts valid; only its last-use
   * time is a parameter.
   */
  static String insertSQL = "INSERT INTO AUTH_TOKEN (AUTH_TOKEN,PUBLISHER_ID,PUBLISHER_NAME,LAST_USED,TOKEN_STATE) VALUES (?,?,?,?,1)";
  static String selectSQL = "SELECT PUBLISHER_ID,PUBLISHER_NAME,LAST_USED,TOKEN_STATE FROM AUTH_TOKEN WHERE AUTH_TOKEN=?";
  static String touchSQL = "UPDATE AUTH_TOKEN SET LAST_USED=? WHERE AUTH_TOKEN=?";
  static String retireSQL = "UPDATE AUTH_TOKEN SET TOKEN_STATE=0,LAST_USED=? WHERE AUTH_TOKEN=?";

  public static void insert(String token, Publisher publisher, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    try {
      statement = connection.prepareStatement(insertSQL);
      statement.setString(1, token);
      statement.setString(2, publisher.getPublisherID());
      statement.setString(3, publisher.getName());
      statement.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
      statement.executeUpdate();
    } finally {
      // If prepareStatement threw, statement is still null; the exception from close is swallowed,
      // so the original SQLException is the one that propagates.
      try { statement.close(); } catch (Exception e) {}
    }
  }

  /** The publisher (ID and name) of the token, or null for an unknown token. */
  public static Publisher selectPublisher(String token, Connection connection) throws SQLException {
    Object[] row = select(token, connection);
    if (row == null)
      return null;
    Publisher publisher = new Publisher();
    publisher.setPublisherID((String) row[0]);
    publisher.setName((String) row[1]);
    return publisher;
  }

  /** Whether the token is unknown, retired, or unused for longer than timeoutMillis. */
  public static boolean isExpired(String token, long timeoutMillis, Connection connection) throws SQLException {
    Object[] row = select(token, connection);
    // Expiry is strict: with LAST_USED at 10:00:00.000 and a timeout of 3,600,000 ms, the token is
    // still valid at exactly 11:00:00.000 and expired one millisecond later.
    return row == null || ((Integer) row[3]).intValue() == 0
        || ((Timestamp) row[2]).getTime() + timeoutMillis < System.currentTimeMillis();
  }

  public static void touch(String token, Connection connection) throws SQLException {
    update(touchSQL, token, connection);
  }

  public static void retire(String token, Connection connection) throws SQLException {
    update(retireSQL, token, connection);
  }

  private static void update(String sql, String token, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    try {
      statement = connection.prepareStatement(sql);
      // Both touchSQL and retireSQL put LAST_USED=? first and AUTH_TOKEN=? second, and any SQL
      // passed here must keep that parameter order.
      statement.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
      statement.setString(2, token);
      statement.executeUpdate();
    } finally {
      try { statement.close(); } catch (Exception e) {}
    }
  }

  /** PUBLISHER_ID, PUBLISHER_NAME, LAST_USED, TOKEN_STATE of the token, or null. */
  private static Object[] select(String token, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try {
      statement = connection.prepareStatement(selectSQL);
      statement.setString(1, token);
      resultSet = statement.executeQuery();
      if (!resultSet.next())
        return null;
      // The array order matches selectSQL and the indices read above: 0 ID, 1 name, 2 LAST_USED, 3
      // state.
      return new Object[] { resultSet.getString(1), resultSet.getString(2), resultSet.getTimestamp(3), Integer.valueOf(resultSet.getInt(4)) };
    } finally {
      try { resultSet.close(); } catch (Exception e) {}
      try { statement.close(); } catch (Exception e) {}
    }
  }
}
