/*
 * Maps rows of the PUBLISHER table to Publisher objects and back through JDBC, on a connection the
 * caller supplies. Both lookups, by exact ID and by name prefix, share the private select, which
 * builds one Publisher per row. insert writes the flags as text and delete removes by ID, so a
 * replace is a delete followed by an insert inside the caller's transaction. toInfo trims a
 * Publisher down to ID and name for responses.
 */
package com.renmeno.juddi.datastore.jdbc;

import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.response.PublisherInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Rows of PUBLISHER: the registered publishers, with their admin and enabled flags ('true'/'false').
 */
public class PublisherTable {
  /**
   * IS_ADMIN and IS_ENABLED get String.valueOf of the booleans, "true" or "false", which is the
   * form the reader compares against.
   */
  static String insertSQL = "INSERT INTO PUBLISHER (PUBLISHER_ID,PUBLISHER_NAME,EMAIL_ADDRESS,IS_ADMIN,IS_ENABLED) VALUES (?,?,?,?,?)";
  static String selectSQL = "SELECT PUBLISHER_ID,PUBLISHER_NAME,EMAIL_ADDRESS,IS_ADMIN,IS_ENABLED FROM PUBLISHER WHERE PUBLISHER_ID=?";
  static String selectByNameSQL = "SELECT PUBLISHER_ID,PUBLISHER_NAME,EMAIL_ADDRESS,IS_ADMIN,IS_ENABLED FROM PUBLISHER WHERE UPPER(PUBLISHER_NAME) LIKE ? ESCAPE '\\' ORDER BY PUBLISHER_NAME";
  static String deleteSQL = "DELETE FROM PUBLISHER WHERE PUBLISHER_ID=?";

  public static void insert(Publisher publisher, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    try {
      statement = connection.prepareStatement(insertSQL);
      statement.setString(1, publisher.getPublisherID());
      statement.setString(2, publisher.getName());
      statement.setString(3, publisher.getEmailAddress());
      statement.setString(4, String.valueOf(publisher.isAdmin()));
      statement.setString(5, String.valueOf(publisher.isEnabled()));
      statement.executeUpdate();
    } finally {
      try { statement.close(); } catch (Exception e) {}
    }
  }

  /** The publisher, or null. */
  public static Publisher select(String publisherID, Connection connection) throws SQLException {
    Vector publishers = select(selectSQL, publisherID, connection);
    // Only the first row counts; no row gives null.
    return publishers.isEmpty() ? null : (Publisher) publishers.elementAt(0);
  }

  /** The publishers whose name starts with the given text, case-insensitively ('%' and '_' are wildcards). */
  public static Vector selectByName(String name, Connection connection) throws SQLException {
    // The text is upper-cased to match UPPER(PUBLISHER_NAME) and given a trailing %: "acme"
    // becomes "ACME%", while null becomes "%", which matches every row whose name is not null.
    return select(selectByNameSQL, (name == null ? "" : name.toUpperCase()) + "%", connection);
  }

  /**
   * Deleting an ID that has no row changes nothing and raises no error.
   */
  public static void delete(String publisherID, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    try {
      statement = connection.prepareStatement(deleteSQL);
      statement.setString(1, publisherID);
      statement.executeUpdate();
    } finally {
      try { statement.close(); } catch (Exception e) {}
    }
  }

  /**
   * The email address and both flags are left out of the PublisherInfo.
   */
  static PublisherInfo toInfo(Publisher publisher) {
    PublisherInfo info = new PublisherInfo();
    info.setPublisherID(publisher.getPublisherID());
    info.setName(publisher.getName());
    return info;
  }

  private static Vector select(String sql, String value, Connection connection) throws SQLException {
    Vector publishers = new Vector();
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try {
      statement = connection.prepareStatement(sql);
      statement.setString(1, value);
      resultSet = statement.executeQuery();
      while (resultSet.next()) {
        Publisher publisher = new Publisher();
        publisher.setPublisherID(resultSet.getString(1));
        publisher.setName(resultSet.getString(2));
        publisher.setEmailAddress(resultSet.getString(3));
        // Any stored value other than exactly "true", including null or "TRUE", reads as false.
        publisher.setAdmin("true".equals(resultSet.getString(4)));
        publisher.setEnabled("true".equals(resultSet.getString(5)));
        publishers.add(publisher);
      }
    } finally {
      try { resultSet.close(); } catch (Exception e) {}
      try { statement.close(); } catch (Exception e) {}
    }
    return publishers;
  }
}
