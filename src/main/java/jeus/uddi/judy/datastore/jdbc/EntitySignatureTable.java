/*
 * Stores and reads the XML signatures of an entity in the ENTITY_SIGNATURE table. Insert writes
 * one row per signature, using the signature's position in the list as SIG_ID, and select parses
 * each stored byte array as an XML document and wraps its first node in a Signature. Keys are
 * converted by MultiVersionSupport to either the format-key form or the UUID form, depending on a
 * flag. The overloads without the flag use the UUID form, exist always uses the UUID form, and
 * delete binds the key exactly as it is given.
 */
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EntitySignatureTable {

	static String insertSQL = null;
	static String selectSQL = null;
	static String deleteSQL = null;

	static {
		
		StringBuffer sql = null;
			
		// INSERT OPERATION ##############################################################################################
		sql = new StringBuffer( 350 );
		sql.append( "INSERT INTO ENTITY_SIGNATURE (" );
		sql.append( "ENTITY_KEY," );
		sql.append( "SIG_ID," );
		sql.append( "SIGNATURE) " );
		// The three placeholders are the converted entity key, the position index and the
		// signature bytes.
		sql.append( "VALUES (?,?,?)" );
		insertSQL = sql.toString();
		// INSERT OPERATION ##############################################################################################

		
		// SELECT OPERATION ##############################################################################################
		sql = new StringBuffer( 200);
		sql.append( "SELECT " );
		sql.append( "SIG_ID," );
		sql.append( "SIGNATURE " );
		sql.append( "FROM ENTITY_SIGNATURE " );
		// There is no ORDER BY, so signatures come back in database order, which is not
		// necessarily SIG_ID order.
		sql.append( "WHERE ENTITY_KEY=?" );
		selectSQL = sql.toString();
		// SELECT OPERATION ##############################################################################################

		
		// DELETE OPERATION ##############################################################################################
		sql = new StringBuffer( 100);
		sql.append( "DELETE FROM ENTITY_SIGNATURE " );
		sql.append( "WHERE ENTITY_KEY=?" );
		deleteSQL = sql.toString();		
		// DELETE OPERATION ##############################################################################################		
	}
	
	// INSERT ============================================================================================================================================	


	public static void insert( Vector signatures, Connection connection ) throws SQLException {
		// Passing false selects the UUID form of the entity key.
		insert( signatures, false, connection );
	}
	
	/**
	 * A single prepared statement is reused for each signature, and each executeUpdate runs on its
	 * own, so a failure partway through leaves the earlier rows in place unless the caller's
	 * transaction rolls back. An empty Vector inserts nothing, and an element that is not a
	 * Signature throws ClassCastException.
	 */
	public static void insert( Vector signatures, boolean isFormatKey, Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		
		try {
			pstmt = connection.prepareStatement( insertSQL );
			
			int listSize = signatures.size();
			for( int j=0; j<listSize; j++ ) {
				Signature curSignature = (Signature)signatures.get( j );
				String entityKey = null;
				
				if( isFormatKey ) {
					entityKey = MultiVersionSupport.transformEntityKeyToFormatKey( curSignature.getEntityKey() );
				} else {
					entityKey = MultiVersionSupport.transformEntityKeyToUUID( curSignature.getEntityKey() );
				}
				
				byte[] byteSignature = curSignature.getBytes();
				pstmt.setString(1, entityKey );
				// SIG_ID is the position in the Vector: the first signature gets 0 and the second
				// gets 1, and the numbering restarts at 0 on every call.
				pstmt.setInt(2, j );				
				pstmt.setBytes( 3, byteSignature);
				
				pstmt.executeUpdate();
			}
			
			
		} catch( SQLException sqlex ) {
			throw sqlex;
			
		} finally {			
			try { 
				pstmt.close(); 
			} catch (Exception e) { }
		}		
	}	
	// INSERT ============================================================================================================================================	

	
	// SELECT ============================================================================================================================================
	public static Vector select( String entityKey, Connection connection ) throws SQLException {
		return select( entityKey, false, connection );
	}

	
	/**
	 * Each returned Signature carries the entity key exactly as the caller passed it, not the
	 * converted key that is stored in the table.
	 */
	public static Vector select( String entityKey, boolean isFormatKey, Connection connection ) throws SQLException {
		Vector signatureList = new Vector();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			try {		
				pstmt = connection.prepareStatement( selectSQL );
				
				String _entityKey;
				
				if( isFormatKey ) {
					_entityKey = MultiVersionSupport.transformEntityKeyToFormatKey( entityKey );
				} else {
					_entityKey = MultiVersionSupport.transformEntityKeyToUUID( entityKey );
				}
				
				pstmt.setString( 1, _entityKey );
				rs = pstmt.executeQuery();				
				
				Signature signature = null;
				while( rs.next() ) 
				{					
					Document document = null;
					
					try 
					{
						// A parse failure is wrapped in an unchecked RuntimeException, which
						// aborts the whole select; the finally block still closes the result set
						// and the statement.
						document = XMLUtils.newDocument( new ByteArrayInputStream( rs.getBytes( 2 ) ) );
					} catch (Exception ex) 
					{
						throw new RuntimeException(ex);
					}

					// The first child of the parsed document is cast to Element, so the stored
					// bytes must begin with the signature element.
					signature = new Signature( (Element)document.getFirstChild() );
					signature.setEntityKey( entityKey );
					signatureList.add( signature );					
					
					signature = null;
				}			
			} catch( SQLException sqlex ) {
				throw sqlex;
			}
		} finally {
			try {
				rs.close();
			} catch (Exception e) {
			}
			
			try {
				pstmt.close();
			} catch (Exception e) {
			}
		}
		
		return signatureList;
	}
	// SELECT ============================================================================================================================================

	
	// EXIST ============================================================================================================================================
	public static boolean exist( String entityKey, Connection connection ) throws SQLException {
		boolean exist = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			try {		
				pstmt = connection.prepareStatement( selectSQL );
				String _entityKey = null;
				
				_entityKey = MultiVersionSupport.transformEntityKeyToUUID( entityKey );
				
				pstmt.setString( 1, _entityKey );
				rs = pstmt.executeQuery();				
				
				if( rs.next() ) 
				{					
					exist = true;
				}			
			} catch( SQLException sqlex ) {
				throw sqlex;
			}
		} finally {
			try {
				rs.close();
			} catch (Exception e) {
			}
			
			try {
				pstmt.close();
			} catch (Exception e) {
			}
		}
		
		return exist;
	}
	// EXIST ============================================================================================================================================

		
	// DELETE ============================================================================================================================================
	public static void delete( String entityKey, Connection connection ) throws SQLException {
		PreparedStatement pstmt = null;
		
		try {
			pstmt = connection.prepareStatement( deleteSQL );
			pstmt.setString( 1, entityKey );
			pstmt.executeUpdate();
		} catch( SQLException sqlex ) {
			throw sqlex;
		} finally {
			try { 
				pstmt.close(); 
			} catch (Exception e) {
			}
		}
	}	
	// DELETE ============================================================================================================================================
}
