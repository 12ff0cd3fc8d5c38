package jeus.uddi.judy.datastore.jdbc;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.Signature;
import jeus.uddi.judy.util.MultiVersionSupport;
import jeus.uddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Rows of PUBLISHER_ASSERTION_SIGNATURE: the signatures of a publisher assertion, under the UUID form of the
 * assertion's entity key (UDDIUtil.generateEntityKey), with the sides (FROM_CHECK, TO_CHECK) whose owner gave them.
 */
public class PublisherAssertionSignatureTable {
	static String insertSQL = "INSERT INTO PUBLISHER_ASSERTION_SIGNATURE (ENTITY_KEY,SIG_ID,FROM_CHECK,TO_CHECK,SIGNATURE) VALUES (?,?,?,?,?)";
	/**
	 * The trailing space lets "AND ..." conditions and "ORDER BY SIG_ID" be appended directly.
	 */
	static String selectSQL = "SELECT SIGNATURE FROM PUBLISHER_ASSERTION_SIGNATURE WHERE ENTITY_KEY=? ";
	static String deleteSQL = "DELETE FROM PUBLISHER_ASSERTION_SIGNATURE WHERE ENTITY_KEY=? ";

	/** Each signature is stored under its own entity key, numbered by list position. */
	public static void insert(Vector signatures, boolean fromCheck, boolean toCheck, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(insertSQL);
			for (int i = 0; i < signatures.size(); i++) {
				Signature signature = (Signature) signatures.elementAt(i);
				// The key comes from each signature, not from an argument. SIG_ID is the position
				// in the whole list. Example: signatures for keys A and B are stored as (A,0) and
				// (B,1).
				statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(signature.getEntityKey()));
				statement.setInt(2, i);
				// The flags are stored as the text 'true' or 'false', which the select and delete
				// conditions compare against.
				statement.setString(3, String.valueOf(fromCheck));
				statement.setString(4, String.valueOf(toCheck));
				statement.setBytes(5, signature.getBytes());
				// One prepared statement is reused for every row. An empty list writes nothing.
				statement.executeUpdate();
			}
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	public static Vector select(String entityKey, Connection connection) throws SQLException {
		return select(selectSQL, entityKey, null, connection);
	}

	/** The signatures whose FROM_CHECK equals fromCheck. */
	public static Vector selectFromCheck(String entityKey, boolean fromCheck, Connection connection) throws SQLException {
		// The check text is bound as parameter 2, after the key.
		return select(selectSQL + "AND FROM_CHECK=? ", entityKey, String.valueOf(fromCheck), connection);
	}

	/** The signatures whose TO_CHECK equals toCheck. */
	public static Vector selectToCheck(String entityKey, boolean toCheck, Connection connection) throws SQLException {
		return select(selectSQL + "AND TO_CHECK=? ", entityKey, String.valueOf(toCheck), connection);
	}

	/**
	 * Removes the signatures given by the fromKey side, when that side asserts again (fromCheck true, new signatures
	 * follow) or withdraws (false).
	 */
	public static void deleteFromCheck(String entityKey, boolean fromCheck, Connection connection) throws SQLException {
		// The key is converted to UUID form here, unlike in the delete methods of the entity
		// tables.
		RowType.delete(deleteSQL + "AND FROM_CHECK='true'", MultiVersionSupport.transformEntityKeyToUUID(entityKey), connection);
	}

	/** Removes the signatures given by the toKey side; see deleteFromCheck. */
	public static void deleteToCheck(String entityKey, boolean toCheck, Connection connection) throws SQLException {
		RowType.delete(deleteSQL + "AND TO_CHECK='true'", MultiVersionSupport.transformEntityKeyToUUID(entityKey), connection);
	}

	public static void delete(String entityKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, MultiVersionSupport.transformEntityKeyToUUID(entityKey), connection);
	}

	private static Vector select(String sql, String entityKey, String check, Connection connection) throws SQLException {
		Vector signatures = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(sql + "ORDER BY SIG_ID");
			// The key is converted here, so callers pass the UDDI key. The rows read back are
			// given the caller's key.
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(entityKey));
			if (check != null)
				statement.setString(2, check);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				Signature signature;
				try {
					// Each SIGNATURE value is parsed as an XML document whose first child must be
					// an element. Parse errors and a failed cast both become an unchecked
					// RuntimeException.
					signature = new Signature((Element) XMLUtils.newDocument(new ByteArrayInputStream(resultSet.getBytes(1))).getFirstChild());
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
				// Each signature gets the key as the caller gave it, not the stored UUID form.
				signature.setEntityKey(entityKey);
				signatures.add(signature);
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return signatures;
	}
}
