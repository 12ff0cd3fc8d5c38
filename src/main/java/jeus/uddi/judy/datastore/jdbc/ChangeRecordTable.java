/*
 * Stores ChangeRecord objects as rows of the CHANGERECORD table and reads them back through JDBC.
 * The SQL text for every operation is built once in the static initializer and shared by all the
 * static methods. Each method prepares its statement on a Connection supplied by the caller and
 * closes the statement in a finally block, so the caller owns the connection and its transaction.
 * Insert writes a few fields into their own columns and also writes the whole record as
 * Java-serialized bytes. The select methods deserialize those bytes and then overwrite fields with
 * the column values, while three methods return the highest USN, one through SQL MAX and two by
 * scanning rows in Java.
 */
package jeus.uddi.judy.datastore.jdbc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.response.ChangeID;
import jeus.uddi.judy.datatype.response.NodeID;
import jeus.uddi.judy.datatype.response.OriginatingUSN;

public class ChangeRecordTable {

	/**
	 * The static block fills these statement texts and every method reads them, so a change to a
	 * column list must keep the bind indexes and the getX column numbers in the matching method
	 * aligned.
	 */
	static String insertSQL = null;
	static String deleteSQL = null;
	static String selectSQL = null;
	static String selectByNodeIDSQL = null;
	static String selectByNodeIDAndOriginatingUSNSQL = null;
	static String selectHighestOperatingUSNByNodeIDSQL = null;
	static String selectHighestLocalUSNSQL = null;
	static String selectHighestOperatorUSNSQL = null;
	
	static {
		StringBuffer sql = null;
		
		//INSERT ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("INSERT INTO CHANGERECORD (");
		sql.append("LOCAL_USN,");
		sql.append("NODE_ID,");
		sql.append("OPERATING_USN,");
		sql.append("LAST_UPDATE,");
		sql.append("CHANGERECORD_TYPE,");
		sql.append("CHANGERECORD_ENTITY_KEY,");
		sql.append("CHANGERECORD_BYTES) ");
		// The seven placeholders are bound by insert in this order: local USN, node ID,
		// originating USN, timestamp, record type, entity key and serialized bytes.
		sql.append("VALUES (?,?,?,?,?,?,?)");
		insertSQL = sql.toString();
		//INSERT ************************************************************
		
		
		//DELETE ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("DELETE FROM CHANGERECORD ");
		sql.append("WHERE LOCAL_USN=?");
		deleteSQL = sql.toString();
		//DELETE ************************************************************

		//SELECT ************************************************************
		sql = new StringBuffer( 200 );
		// LOCAL_USN is the lookup key and is not fetched, so the result columns are numbered 1 for
		// node ID through 6 for the serialized bytes, which is the order select reads them in.
		sql.append("SELECT ");
		sql.append("NODE_ID,");
		sql.append("OPERATING_USN,");
		sql.append("LAST_UPDATE,");
		sql.append("CHANGERECORD_TYPE,");
		sql.append("CHANGERECORD_ENTITY_KEY,");
		sql.append("CHANGERECORD_BYTES ");		
		sql.append("FROM CHANGERECORD ");
		sql.append("WHERE LOCAL_USN=?");		
		selectSQL = sql.toString();
		//SELECT ************************************************************
		
		
		//SELECT BY NODE_ID ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("SELECT ");
		sql.append("LOCAL_USN,");
		sql.append("OPERATING_USN,");
		sql.append("LAST_UPDATE,");
		sql.append("CHANGERECORD_TYPE,");
		sql.append("CHANGERECORD_ENTITY_KEY,");
		sql.append("CHANGERECORD_BYTES ");		
		sql.append("FROM CHANGERECORD ");
		sql.append("WHERE NODE_ID=?");		
		selectByNodeIDSQL = sql.toString();
		//SELECT BY NODE_ID ************************************************************
		
		
		//SELECT BY NODE_ID AND ORIGINATING_USN ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("SELECT ");
		sql.append("LOCAL_USN,");
		sql.append("LAST_UPDATE,");
		sql.append("CHANGERECORD_TYPE,");
		sql.append("CHANGERECORD_ENTITY_KEY,");
		sql.append("CHANGERECORD_BYTES ");		
		sql.append("FROM CHANGERECORD ");
		// OPERATING_USN holds the originating USN from the record's change ID, because insert
		// binds getOriginatingUSN into that column.
		sql.append("WHERE NODE_ID=? AND OPERATING_USN=?");	
		selectByNodeIDAndOriginatingUSNSQL = sql.toString();
		//SELECT BY NODE_ID AND ORIGINATING_USN ************************************************************
		
		
		//SELECT HIGHEST OPERATING USN BY NODE_ID ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("SELECT ");
		// In standard SQL, MAX with no matching rows still returns one row that holds NULL, and
		// getInt reads that NULL as 0.
		sql.append("MAX(OPERATING_USN) ");		
		sql.append("FROM CHANGERECORD ");
		sql.append("WHERE NODE_ID=?");		
		selectHighestOperatingUSNByNodeIDSQL = sql.toString();
		//SELECT HIGHEST OPERATING USN BY NODE_ID ************************************************************
		
		
		//SELECT HIGHEST LOCAL_USN ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("SELECT ");
		sql.append("LOCAL_USN,");
		sql.append("OPERATING_USN ");
		// There is no WHERE clause, so selectHighestLocalUSN reads every row of the table to find
		// the maximum; the OPERATING_USN column is fetched but that method does not read it.
		sql.append("FROM CHANGERECORD");
		selectHighestLocalUSNSQL = sql.toString();
		//SELECT HIGHEST LOCAL_USN ************************************************************
		
		
		//SELECT HIGHEST OPERATOR USN ************************************************************
		sql = new StringBuffer( 200 );
		sql.append("SELECT ");
		sql.append("LOCAL_USN,");
		sql.append("OPERATING_USN ");
		sql.append("FROM CHANGERECORD ");
		sql.append("WHERE NODE_ID=?");
		// Returns every row of one node rather than a maximum; selectHighestOperatorUSN picks the
		// largest OPERATING_USN in Java.
		selectHighestOperatorUSNSQL = sql.toString();
		//SELECT HIGHEST OPERATOR USN ************************************************************
	}

	/**
	 * All members are static, so an instance holds no state.
	 */
	public ChangeRecordTable() {
	}
	
	
	// INSERT ============================================================================================================================================	
	public static void insert( ChangeRecord changeRecord, int localUSN, Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		// LAST_UPDATE is taken from the clock at the time of the call, not from the record.
		Timestamp timeStamp = new Timestamp( System.currentTimeMillis() );
		
		try {
			pstmt = connection.prepareStatement( insertSQL );

			pstmt.setInt( 1, localUSN );
			pstmt.setString( 2, changeRecord.getChangeID().getNodeID().getValue() );
			pstmt.setInt( 3, changeRecord.getChangeID().getOriginatingUSN().getValue() );
			pstmt.setTimestamp( 4, timeStamp );
			pstmt.setInt( 5, changeRecord.getChangeRecordType() );
			pstmt.setString( 6, changeRecord.getChangeRecordEntityKey() );
			
			byte[] serialize = serialize(changeRecord);
			ByteArrayInputStream bais = new ByteArrayInputStream( serialize );
			// The byte count tells the driver how much to read from the stream.
			pstmt.setBinaryStream( 7, bais, serialize.length );
						
			pstmt.executeUpdate();		
			
		} finally {
			try {
				// If prepareStatement fails, pstmt is still null; the NullPointerException from
				// close is swallowed, so the caller sees the original SQLException.
				pstmt.close();
			} catch (Exception e) {
			}
		}
	}
	// INSERT ============================================================================================================================================
	
	
	// DELETE ============================================================================================================================================	
	public static void delete( int localUSN, Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		
		try {
			pstmt = connection.prepareStatement( deleteSQL );
			pstmt.setInt( 1, localUSN );
			pstmt.executeUpdate();		
			
		} finally {
			try {
				pstmt.close();
			} catch (Exception e) {
			}
		}
	}	
	// DELETE ============================================================================================================================================	
	
	
	// SELECT ============================================================================================================================================		
	public static ChangeRecord select( int localUSN, Connection connection ) throws SQLException {
		ChangeRecord changeRecord = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			pstmt = connection.prepareStatement( selectSQL );
			pstmt.setInt( 1, localUSN );
			rs = pstmt.executeQuery();
			
			if( rs.next() ) {

				// The object is rebuilt from the serialized bytes first, so that the column values
				// read below can be applied to it.
				changeRecord = deserialize(rs.getBlob(6).getBinaryStream());
				
				String nodeID = rs.getString( 1 );
				int originatingUSN = rs.getInt( 2 );
				// When NODE_ID is NULL, the change ID that came from the serialized bytes is kept.
				if( nodeID != null ) {
					changeRecord.setChangeID( new ChangeID( new NodeID( nodeID ), new OriginatingUSN( originatingUSN ) ) );
				}

				Timestamp lastUpdate = rs.getTimestamp( 3 );
				// A NULL LAST_UPDATE likewise leaves the deserialized timestamp in place.
				if( lastUpdate != null ) {
					changeRecord.setLastUpdate( lastUpdate );
				}				
				
				int changeRecordType = rs.getInt( 4 );
				changeRecord.setChangeRecordType( changeRecordType );
				
				String changeRecordEntityKey = rs.getString( 5 );
				changeRecord.setChangeRecordEntityKey( changeRecordEntityKey );
			}
		} finally {
			try {
				// Exceptions thrown while closing are swallowed, so they cannot replace an
				// exception that is already propagating from the try block.
				rs.close();
				pstmt.close();
			} catch (Exception e) {}
		}
		
		return changeRecord;		
	}
	// SELECT ============================================================================================================================================	
	
		
	// SELECT BY NODE_ID ============================================================================================================================================
	public static Vector<ChangeRecord> selectByNodeID( String nodeID, Connection connection ) throws SQLException {
		Vector<ChangeRecord> changeRecordList = new Vector<ChangeRecord>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			pstmt = connection.prepareStatement( selectByNodeIDSQL );			
			pstmt.setString( 1, nodeID );
			rs = pstmt.executeQuery();
								
			while( rs.next() ) {				
				ChangeRecord changeRecord = deserialize(rs.getBlob(6).getBinaryStream());				
				int localUSN = rs.getInt( 1 );
				changeRecord.setLocalUSN( localUSN );
				
				int originatingUSN = rs.getInt( 2 );
				if( nodeID != null ) {
					changeRecord.setChangeID( new ChangeID( new NodeID( nodeID ), new OriginatingUSN( originatingUSN ) ) );
				}
			
				Timestamp lastUpdate = rs.getTimestamp( 3 );
				if( lastUpdate != null ) {
					changeRecord.setLastUpdate( lastUpdate );
				}				
				
				int changeRecordType = rs.getInt( 4 );
				changeRecord.setChangeRecordType( changeRecordType );
				
				String changeRecordEntityKey = rs.getString( 5 );
				changeRecord.setChangeRecordEntityKey( changeRecordEntityKey );
				
				changeRecordList.add( changeRecord );
			}
		} finally {
			try {
				rs.close();
				pstmt.close();
			} catch (Exception e) {}
		}
		
		return changeRecordList;
	}
	// SELECT BY NODE_ID ============================================================================================================================================
	
	
	// SELECT BY NODE_ID AND ORIGINATING_USN ============================================================================================================================================
	public static ChangeRecord selectByNodeIDAndOriginatingUSN( String nodeID, int originatingUSN, Connection connection ) throws SQLException {
		ChangeRecord changeRecord = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			pstmt = connection.prepareStatement( selectByNodeIDAndOriginatingUSNSQL );
			
			pstmt.setString( 1, nodeID );
			pstmt.setInt( 2, originatingUSN );
			rs = pstmt.executeQuery();
			
			if( rs.next() ) {
				changeRecord = deserialize(rs.getBlob(5).getBinaryStream());

				// The change ID is rebuilt from the arguments in every case, replacing the one
				// stored in the serialized bytes.
				changeRecord.setChangeID( new ChangeID( new NodeID( nodeID ), new OriginatingUSN( originatingUSN ) ) );
								
				int localUSN = rs.getInt( 1 );
				changeRecord.setLocalUSN( localUSN );
			
				Timestamp lastUpdate = rs.getTimestamp( 2 );
				if( lastUpdate != null ) {
					changeRecord.setLastUpdate( lastUpdate );
				}				
				
				int changeRecordType = rs.getInt( 3 );
				changeRecord.setChangeRecordType( changeRecordType );
				
				String changeRecordEntityKey = rs.getString( 4 );
				changeRecord.setChangeRecordEntityKey( changeRecordEntityKey );
			}
			
		} finally {
			try {
				rs.close();
				pstmt.close();
			} catch (Exception e) {}
		}
		
		return changeRecord;		
	}
	// SELECT BY NODE_ID AND ORIGINATING_USN ============================================================================================================================================
	
	
	// SELECT HIGHEST OPERATING USN BY NODE_ID ============================================================================================================================================
	public static int selectHighestOperatingUSNByNodeID( String nodeID, Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int highestOperatingUSN = -1;
		
		try {
			pstmt = connection.prepareStatement( selectHighestOperatingUSNByNodeIDSQL );
			pstmt.setString( 1, nodeID );
			rs = pstmt.executeQuery();
					
			if( rs.next() ) {
				highestOperatingUSN = rs.getInt( 1 );
			}			
		} finally {
			try {
				rs.close();
				pstmt.close();
			} catch (Exception e) {}
		}
		
		return highestOperatingUSN;
	}
	// SELECT HIGHEST OPERATING USN BY NODE_ID ============================================================================================================================================

	// SELECT HIGHEST OPERATOR USN ============================================================================================================================================
	public static int selectHighestOperatorUSN(String nodeID , Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int operatorUSN = 0;
		try {
			pstmt = connection.prepareStatement( selectHighestOperatorUSNSQL );			
			pstmt.setString( 1, nodeID);
			rs = pstmt.executeQuery();
			int usn=0;
			while( rs.next() ) {
				usn = rs.getInt( 2 );
				if(operatorUSN<usn)
					operatorUSN=usn;
			}		
		} finally {
			try {
				rs.close();
				pstmt.close();
			} catch (Exception e) {}
		}
		
		return operatorUSN;
	}
	// SELECT HIGHEST OPERATOR USN ============================================================================================================================================

	
	// SELECT HIGHEST LOCAL_USN ============================================================================================================================================
	public static int selectHighestLocalUSN( Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int highestLocalUSN = 0;
		
		try {
			pstmt = connection.prepareStatement( selectHighestLocalUSNSQL );
			rs = pstmt.executeQuery();
					
			while( rs.next() ) {
				int localUSN = rs.getInt( 1 );
				if( highestLocalUSN < localUSN ) {
					highestLocalUSN = localUSN;
				}
			}			
		} finally {
			try {
				rs.close();
				pstmt.close();
			} catch (Exception e) {}
		}
		
		return highestLocalUSN;
	}
	// SELECT HIGHEST LOCAL_USN ============================================================================================================================================


	private static byte[] serialize( ChangeRecord changeRecord ) {
		byte[] changeRecordBytes = null;
		
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try 
		{
			oos = new ObjectOutputStream( os );
			oos.writeObject( changeRecord );
			changeRecordBytes = os.toByteArray();
			oos.close();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		return changeRecordBytes;
	}
	
	/**
	 * Reads one object from the stream. Any failure, such as a ClassNotFoundException or a
	 * ClassCastException from the cast, is printed and the method returns null.
	 */
	private static ChangeRecord deserialize( InputStream changeRecordBinaryStream ) {
		ChangeRecord changeRecord = null;
		
		ObjectInputStream ois;
		try 
		{
			ois = new ObjectInputStream( changeRecordBinaryStream );
			changeRecord = (ChangeRecord) ois.readObject();
			ois.close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return changeRecord;
	}
}
