package jeus.uddi.judy.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Converts between uddi:-scheme entity keys and uuid:-scheme format keys. DB lookups are cached in
 * a static map, accessed under its own lock, that is never cleared.
 */
public class MultiVersionSupport {
	// EntityKey, FormatKey 를 위한 스키마 정의....
	/**
	 * Scheme for UDDI entity key.
	 */
	public static final String SCHEME_UDDI = "uddi:";

	/**
	 * Scheme for FormatKey.
	 */
	public static final String SCHEME_UUID = "uuid:";
	
    /**
     * Canonical 8-4-4-4-12 hex UUID with no scheme, in either letter case.
     */
    private static final String UUID_FORMAT_REGEX = "\\p{XDigit}{8}[-]\\p{XDigit}{4}[-]\\p{XDigit}{4}[-]\\p{XDigit}{4}[-]\\p{XDigit}{12}";
    
	/**
	 * EntityKey Mapping table
	 */
	private static HashMap entityKeyMaps = new HashMap(); 
	
	private static final String selectSQL;
	
    static {
        StringBuffer sql = null;
        sql = new StringBuffer(200);
        sql.append("SELECT ENTITY_KEY, FORMAT_KEY ");
        sql.append("FROM OPERATIONAL_INFO ");
        sql.append("WHERE FORMAT_KEY=?");
        
        selectSQL = sql.toString();
    }
    
    private MultiVersionSupport()
    {
    }
    
    
	/**
	 * EntityKey 또는 FormatKey의 UUID값을 반환한다.
	 * 
	 * @param entityKey uddi:id 또는 uuid:id 또는 순수 id
	 * @return id값만 추출함 대문자로
	 */
	public static String transformEntityKeyToUUID(String entityKey)
	{
		// Accepts a bare UUID, a uuid: key or a uddi: key, and returns the uppercase UUID. Any
		// other form throws IllegalArgumentException.
		if (entityKey == null)
			return null;

		String uuid = null;
		
		if (Pattern.matches(UUID_FORMAT_REGEX, entityKey)) {
			uuid = entityKey.toUpperCase();
		}  else if (entityKey.startsWith(SCHEME_UUID)) {
			if (Pattern.matches(SCHEME_UUID + UUID_FORMAT_REGEX, entityKey)) {
				// substring(5) strips the scheme; both "uuid:" and "uddi:" are 5 characters. For
				// example, "uuid:ab...-..." becomes "AB...-...".
				uuid = entityKey.substring(5).toUpperCase();
			} else {
				throw new IllegalArgumentException("[InvalidKeyException] EntityKey must be a format key: " + entityKey);
			}
		} else if (entityKey.startsWith(SCHEME_UDDI)) {
			if (Pattern.matches(SCHEME_UDDI + UUID_FORMAT_REGEX, entityKey)) {
				uuid = entityKey.substring(5).toUpperCase();
			} else {
				// For a non-UUID uddi: key, a mapped format key is preferred; otherwise a UUID is
				// generated from the key itself.
				String formatKey = TModelKeys.getFormatKey(entityKey);
				if (formatKey != null) {
					uuid = formatKey.substring(5).toUpperCase();
				} else {
					uuid = UDDIUtil.generateUUIDFromUDDIKey(entityKey);
				}
			}
		} else {
			throw new IllegalArgumentException("[InvalidKeyException] Invalid EntityKey: " + entityKey);
		}
        return uuid;
	}
	
	/**
	 * EntityKey 또는 FormatKey의 FormatKey를 리턴한다.
	 * 
	 * @param entityKey uddi:id 또는 uuid:id
	 * @return uuid:id
	 */
	public static String transformEntityKeyToFormatKey(String entityKey)
	{
		if (entityKey == null)
			return null;
		
		return SCHEME_UUID + transformEntityKeyToUUID(entityKey);
	}
	
    /**
     *  UUID를 UDDIKey로 변환한다.
     * @param uuid			UUID string
     * @param connection	java.sql.Connection
     * @return Translated UUDDIKey
	 */
	public static String transformUUIDToUDDIKey(String uuid, Connection connection)
	{
		if (uuid == null)
			return null;
		
		return transformFormatKeyToUDDIKey(SCHEME_UUID + uuid, connection);
	}
	
	/**
	 * FormatKey로 부터 UDDIKey를 유출한다.
	 * 
	 * @param formatKey	FormatKey
	 * @param connection DBConnection
	 * @return EntityKey
	 */
	public static String transformFormatKeyToUDDIKey(String formatKey, Connection connection)
	{
		if (formatKey == null)
			return null;
		
		// Only a uuid: key with a canonical UUID is accepted here; uddi: keys are rejected.
		if (!Pattern.matches(SCHEME_UUID + UUID_FORMAT_REGEX, formatKey)) {
			throw new IllegalArgumentException("[InvalidKeyException] Invalid FormatKey: " + formatKey);
		}

		// 1. TModelKeys에 정의된 키 매핑을 먼저 찾는다.
		String uddiKey = TModelKeys.getUDDIKey(formatKey);
		if (uddiKey != null) {
			return uddiKey;
		}
		
		// 2. 이전에 DB에서 조회해 둔 매핑을 찾는다.
		synchronized (entityKeyMaps) {
			uddiKey =  (String)entityKeyMaps.get(formatKey);
		}
		
		if (uddiKey != null) {
			return uddiKey;
		}

    // 3. 기타의 값에 대해서는 DB의 운영정보를 참조하도록 한다.
    if (connection != null) {
      try {
        // A match is cached permanently. A miss is not cached, so the same key queries the DB
        // again next time. SQL errors surface as IllegalStateException.
        uddiKey = findUDDIKey(formatKey, connection);
        if (uddiKey != null) {
          // 조회한 값에 대해 추가를 해준다.
          synchronized (entityKeyMaps) {
            entityKeyMaps.put(formatKey, uddiKey);
          }
          return uddiKey;
        }
      } catch (SQLException e){
        throw new IllegalStateException(e.getMessage());
      }
    }
		
		// 4. 찾지 못하면 FormatKey의 UUID 부분으로 UDDI 키를 만들어 리턴한다.
  	return SCHEME_UDDI + formatKey.substring(5);
	}

	/**
	 * DB에서 OPERATIONAL_INFO 테이블에 저장된 EntityKey를 반환한다.
	 * 
	 * @param formatKey	FormatKey
	 * @param connection DBConnecton
	 * @return EntityKey
	 * @throws SQLException DB에러 발생시
	 */
	private static String findUDDIKey(String formatKey, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(selectSQL);
			statement.setString(1, formatKey);

			resultSet = statement.executeQuery();
			// Only the first matching row's ENTITY_KEY is used.
			if (resultSet.next() == false)
				return null;

			return resultSet.getString(1);
		} catch (SQLException sqlex) {
			throw sqlex;
		} finally {
			try {
				// Either resource may still be null if prepare or execute failed. The resulting
				// exception is swallowed along with any close failure.
				resultSet.close();
			} catch (Exception e) { 
			}
			try {
				statement.close();
			} catch (Exception e) { 
			}
		}
    }
	
}
