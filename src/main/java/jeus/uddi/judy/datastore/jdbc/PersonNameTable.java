/*
 * Stores and reads the ordered person-name list of one contact within a business in the
 * PERSON_NAME table through a caller-supplied connection. insert numbers the names by their list
 * position, and select orders by that number so the list returns in its original order. delete
 * removes every name row for a business at once, so callers rewriting names delete first and then
 * insert. The class does not commit or close the connection.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.PersonName;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

public class PersonNameTable {
  static String insertSQL = null;
  static String selectSQL = null;
  static String deleteSQL = null;

  static {
    StringBuffer sql = null;
    sql = new StringBuffer(150);
    sql.append("INSERT INTO PERSON_NAME (");
    sql.append("BUSINESS_KEY,");
    sql.append("CONTACT_ID,");
    sql.append("PERSON_NAME_ID,");
    sql.append("LANG_CODE,");
    sql.append("NAME) ");
    sql.append("VALUES (?,?,?,?,?)");
    insertSQL = sql.toString();

    sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("LANG_CODE, ");
    sql.append("NAME, ");
    sql.append("PERSON_NAME_ID ");
    sql.append("FROM PERSON_NAME ");
    sql.append("WHERE BUSINESS_KEY=? ");
    sql.append("AND CONTACT_ID=? ");
    sql.append("ORDER BY PERSON_NAME_ID");
    selectSQL = sql.toString();

    sql = new StringBuffer(100);
    sql.append("DELETE FROM PERSON_NAME ");
    sql.append("WHERE BUSINESS_KEY=?");
    deleteSQL = sql.toString();
  }

  /**
   * Writes one row per PersonName, reusing one prepared statement whose business key and contact
   * ID are bound once; the list must contain only PersonName objects.
   */
  public static void insert(String businessKey, int contactID, Vector personNameList,
      Connection connection) throws SQLException {
    // A null or empty list is a no-op, so no statement is prepared.
    if (personNameList == null || personNameList.size() == 0)
      return;

    PreparedStatement statement = null;
    try {
      // Rows are keyed by the UUID form of the business key; select applies the same
      // transformation so the keys match.
      String uuidBusinessKey = MultiVersionSupport.transformEntityKeyToUUID(businessKey);

      statement = connection.prepareStatement(insertSQL);
      statement.setString(1, uuidBusinessKey);
      statement.setInt(2, contactID);

      int listSize = personNameList.size();
      // The list index becomes PERSON_NAME_ID; for a list of three names the rows get IDs 0, 1 and
      // 2.
      for (int personNameID = 0; personNameID < listSize; personNameID++) {
        PersonName personName = (PersonName) personNameList.elementAt(personNameID);
        statement.setInt(3, personNameID);
        statement.setString(4, personName.getLanguageCode());
        statement.setString(5, personName.getValue());
        // Each row is sent separately; if one fails, the rows already written stay on the
        // connection for the caller's transaction to keep or roll back.
        statement.executeUpdate();
      }
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Returns the names for one contact in PERSON_NAME_ID order, or an empty Vector when there are
   * none; the ID column only drives the ordering and is not read.
   */
  public static Vector select(String businessKey, int contactID, Connection connection)
      throws SQLException {
    Vector personNameList = new Vector();
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try {
      String uuidBusinessKey = MultiVersionSupport.transformEntityKeyToUUID(businessKey);

      statement = connection.prepareStatement(selectSQL);
      statement.setString(1, uuidBusinessKey);
      statement.setInt(2, contactID);

      resultSet = statement.executeQuery();
      while (resultSet.next()) {
        PersonName personName = new PersonName();
        personName.setLanguageCode(resultSet.getString(1));
        personName.setValue(resultSet.getString(2));
        personNameList.add(personName);
      }
    } finally {
      // Both closes share one try, so a null or failing resultSet skips the statement close.
      try {
        resultSet.close();
        statement.close();
      } catch (Exception e) {
      }
    }
    return personNameList;
  }

  /**
   * Removes the names of every contact of the business in one statement.
   */
  public static void delete(String businessKey, Connection connection) throws SQLException {
    PreparedStatement statement = null;
    try {
      statement = connection.prepareStatement(deleteSQL);
      // The key is bound as given, without the UUID transformation used by insert and select.
      statement.setString(1, businessKey.toString());
      statement.executeUpdate();
    } finally {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }
}
