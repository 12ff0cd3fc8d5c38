/*
 * Parses uddi-scheme keys as URIs to pull out their domain part, the key without a trailing
 * keygenerator segment, and the matching key generator key. It also checks whether a TModel is
 * categorized as a key generator. The string helpers return null, or false, for null input and
 * throw URISyntaxException when the key is not a valid URI.
 */
package jeus.uddi.judy.util;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.tmodel.TModel;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Vector;
import java.util.regex.Pattern;

public class UDDIKeys {

  // EntityKey, FormatKey를 위한 스키마 정의....
  /**
   * Scheme for UDDI Key.
   */
  public static final String SCHEME_UDDI = "uddi";

  /**
   * Scheme for FormatKey.
   */
  public static final String SCHEME_UUID = "uuid";

  /**
   * Used with Pattern.matches, so the whole string must be five hyphen-separated hex groups of 8,
   * 4, 4, 4 and 12 digits.
   */
  public static final String UUID_FORMAT_REGEX =
    "\\p{XDigit}{8}[-]\\p{XDigit}{4}[-]\\p{XDigit}{4}[-]\\p{XDigit}{4}[-]\\p{XDigit}{12}";

  private static final String KEY_GENERATOR = "keygenerator";

  public static boolean isKeyGeneratorKey(String keyGeneratorKey) throws URISyntaxException {
    if (keyGeneratorKey == null) {
      return false;
    }
    URI uri = new URI(keyGeneratorKey);

    // The scheme compares case-insensitively and the suffix is checked after lowercasing, so
    // "UDDI:a.com:KeyGenerator" counts; "uddi:keygenerator" does not, since no colon precedes
    // keygenerator.
    if (SCHEME_UDDI.equalsIgnoreCase(uri.getScheme())) {
      String schemeSpecificPart = uri.getSchemeSpecificPart();
      if (schemeSpecificPart.toLowerCase().endsWith(":" + KEY_GENERATOR)) {
        return true;
      }
    }
    return false;
  }

  public static boolean hasDomainKey(String entityKey)
    throws URISyntaxException {
    return getDomainKey(entityKey) != null;
  }

  public static String getDomainKey(String entityKey)
    throws URISyntaxException {
    if (entityKey == null) {
      return null;
    }
    URI uri = new URI(entityKey);

    String domainKey = null;
    if (SCHEME_UDDI.equalsIgnoreCase(uri.getScheme())) {
      domainKey = uri.getSchemeSpecificPart();

      // Keeps the text before the first colon, so "uddi:tempuri.com:xxx" gives "tempuri.com"; a
      // key with another scheme or no scheme returns null.
      if (domainKey.indexOf(":") > 0) {
        domainKey = domainKey.substring(0, domainKey.indexOf(":"));
      }

      // 8-4-4-4-12 형태의 domainKey는 유효하지 않으므로, null을 반환한다.
      if (Pattern.matches(UUID_FORMAT_REGEX, domainKey)) {
        return null;
      }
    }
    return domainKey;
  }

  public static String getDerivedKey(String entityKey) throws URISyntaxException {
    if (entityKey == null) {
      return null;
    }
    URI uri = new URI(entityKey);

    String derivedKey = null;
    if (SCHEME_UDDI.equalsIgnoreCase(uri.getScheme())) {
      derivedKey = uri.getSchemeSpecificPart();

      // Cuts at the first case-sensitive ":keygenerator" and drops the scheme:
      // "uddi:tempuri.com:xxx:keygenerator" gives "tempuri.com:xxx", while
      // "uddi:tempuri.com:xxx:yyy" comes back as "tempuri.com:xxx:yyy".
      if (derivedKey.indexOf(":" + KEY_GENERATOR) > 0) {
        derivedKey = derivedKey.substring(0, derivedKey.indexOf(":" + KEY_GENERATOR));
      }
    }
    return derivedKey;
  }

  public static String getKeyGeneratorKey(String entityKey) throws URISyntaxException {
    if (entityKey == null) {
      return null;
    }

    String keyGeneratorKey = getDerivedKey(entityKey);
    if (keyGeneratorKey != null) {
      // Drops the last segment to reach the parent: "uddi:tempuri.com:xxx:yyy" becomes
      // "tempuri.com:xxx" and then "uddi:tempuri.com:xxx:keygenerator"; a generator key such as
      // "uddi:tempuri.com:xxx:keygenerator" maps to "uddi:tempuri.com:keygenerator".
      if (keyGeneratorKey.lastIndexOf(":") > 0) {
        keyGeneratorKey = keyGeneratorKey.substring(0, keyGeneratorKey.lastIndexOf(":"));
      }
      keyGeneratorKey += (":" + KEY_GENERATOR);
    }
    return SCHEME_UDDI + ":" + keyGeneratorKey;

  }

  /**
   * 이 TModel이 keyGenerator관련 TModel로 사용될 수 있는 요건을 갖췄는지를 검사한다.
   * 
   * @param tModel TModel
   * @return boolean true 이면 keyGenerator관련 TModel을 등록, 갱신에 사용할 수 있음을 의미한다.
   */
  public static boolean isValidKeyGeneratorTModel(TModel tModel) {
    if (tModel == null) {
      return false;
    }
    CategoryBag categoryBag = tModel.getCategoryBag();
    if (categoryBag != null) {
      Vector keyedReferenceVector = categoryBag.getKeyedReferenceVector();
      // A missing or empty bag yields false; the first reference whose tModelKey and value both
      // match, each case-insensitively, returns true.
      if (keyedReferenceVector != null && !keyedReferenceVector.isEmpty()) {
        for (int i = 0; i < keyedReferenceVector.size(); i++) {
          KeyedReference keyedReference = (KeyedReference) keyedReferenceVector.elementAt(i);
          String key = keyedReference.getTModelKey();
          String value = keyedReference.getKeyValue();
          // keyValue의 대소문자 구분 없이 비교한다.
          if ("uddi:uddi.org:categorization:types".equalsIgnoreCase(key)
            && UDDIKeys.KEY_GENERATOR.equalsIgnoreCase(value)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Prints results for sample keys so that the parsing rules above can be checked by eye.
   */
  public static void main(String args[]) {
    String domainKey = "uddi:tempuri.com:xxx";
    String keygeneratorKey = "uddi:tempuri.com:xxx:keygenerator";
    String derivedKey0 = "uddi:tempuri.com:xxx:yyy";
    String derivedKey1 = "uddi:tempuri.com:xxx:yyy:keygenerator";

    try {
      URI uri = new URI(keygeneratorKey);
      System.out.println(uri.getScheme());
      System.out.println(uri.getSchemeSpecificPart());
      System.out.println();
      System.out.println(UDDIKeys.isKeyGeneratorKey(domainKey));
      System.out.println(UDDIKeys.isKeyGeneratorKey(keygeneratorKey));
      System.out.println();
      System.out.println(UDDIKeys.getDomainKey(domainKey));
      System.out.println(UDDIKeys.getDomainKey(keygeneratorKey));
      System.out.println(UDDIKeys.getDomainKey(derivedKey0));
      System.out.println();
      System.out.println(UDDIKeys.getDerivedKey(domainKey));
      System.out.println(UDDIKeys.getDerivedKey(keygeneratorKey));
      System.out.println(UDDIKeys.getDerivedKey(derivedKey0));
      System.out.println();
      System.out.println(UDDIKeys.getKeyGeneratorKey(domainKey));
      System.out.println(UDDIKeys.getKeyGeneratorKey(keygeneratorKey));
      System.out.println(UDDIKeys.getKeyGeneratorKey(derivedKey0));
      System.out.println(UDDIKeys.getKeyGeneratorKey(derivedKey1));
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
  }
}
