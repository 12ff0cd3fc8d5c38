/*
 * Holds pairs of string constants, each pair giving one entity a "uddi:" key and a "uuid:" key,
 * and translates between the two forms through two static maps. A static initializer fills
 * formatKeys from each "uddi:" key to its lowercased "uuid:" partner, and fills tModelKeys the
 * other way. As long as every pair is added to both maps, the two maps stay inverses of each
 * other. getFormatKey and getUDDIKey each lowercase their argument, read one map, and return null
 * for any key that is not registered. The single-key constants after the pairs are plain public
 * values that neither lookup reaches.
 */
package jeus.uddi.judy.util;

import java.util.HashMap;

/**
 * Every member is static and no instance is ever built. Reading one of the String constants does
 * not start class initialization, because compile-time constants are inlined where they are used.
 * The two maps are therefore built the first time either lookup method runs.
 */
public class TModelKeys {

    /**
     * Being private, this constructor blocks instantiation from other classes, and nothing in the
     * class calls it.
     */
    private TModelKeys() {
        // Empty for static class constants.
    }

    /**
     * Each XXX_TMODEL_KEY below is paired with the XXX_FORMAT_KEY on the next line, and the static
     * block registers every such pair in both maps. A new pair added here without its two put
     * calls cannot be reached by getFormatKey or getUDDIKey.
     */
    public static final String TYPES_TMODEL_KEY                = "uddi:uddi.org:categorization:types";
    /**
     * Letter case in the "uuid:" values does not matter for lookups. Some values use upper-case
     * hex, as here, and later ones use lower-case hex, but the static block stores each one
     * lowercased and both getters lowercase their argument.
     */
    public static final String TYPES_FORMAT_KEY                = "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4";

    public static final String GENERAL_KEYWORDS_TMODEL_KEY     = "uddi:uddi.org:categorization:general_keywords";
    public static final String GENERAL_KEYWORDS_FORMAT_KEY     = "uuid:A035A07C-F362-44DD-8F95-E2B134BF43B4";

    public static final String NODES_TMODEL_KEY                = "uddi:uddi.org:categorization:nodes";
    public static final String NODES_FORMAT_KEY                = "uuid:327A56F0-3299-4461-BC23-5CD513E95C55";

    public static final String RELATIONSHIPS_TMODEL_KEY        = "uddi:uddi.org:relationships";
    public static final String RELATIONSHIPS_FORMAT_KEY        = "uuid:807A2C6A-EE22-470D-ADC7-E0424A337C03";

    /**
     * Every "uddi:" string is written entirely in lower case, and getFormatKey relies on that. It
     * lowercases its argument, but formatKeys stores these keys exactly as written, so an
     * upper-case letter added to one of these values would make that entry impossible to match.
     */
    public static final String OWNING_BUSINESS_V3_TMODEL_KEY      = "uddi:uddi.org:categorization:owningbusiness";
    public static final String OWNING_BUSINESS_V3_FORMAT_KEY      = "uuid:4064c064-6d14-4f35-8953-9652106476a9";

    public static final String IS_REPLACED_BY_TMODEL_KEY          = "uddi:uddi.org:identifier:isreplacedby";
    public static final String IS_REPLACED_BY_FORMAT_KEY          = "uuid:e59ae320-77a5-11d5-b898-0004ac49cc1e";

    public static final String VALIDATED_BY_TMODEL_KEY            = "uddi:uddi.org:categorization:validatedby";
    public static final String VALIDATED_BY_FORMAT_KEY            = "uuid:25b22e3e-3dfa-3024-b02a-3438b9050b59";

    public static final String DERIVED_FORM_TMODEL_KEY            = "uddi:uddi.org:categorization:derivedfrom";
    public static final String DERIVED_FORM_FORMAT_KEY            = "uuid:5678dd4f-f95d-35f9-9ea6-f79a7dd64656";

    public static final String ENTITY_KEY_VALUES_TMODEL_KEY       = "uddi:uddi.org:categorization:entitykeyvalues";
    public static final String ENTITY_KEY_VALUES_FORMAT_KEY       = "uuid:916b87bf-0756-3919-8eae-97dfa325e5a4";

    /**
     * INQUITY_V3_TMODEL_KEY is a separate constant from INQUITY_TMODEL_KEY and
     * INQUITY_V2_TMODEL_KEY further down. Only this one and its format partner are entered in the
     * maps.
     */
    public static final String INQUITY_V3_TMODEL_KEY              = "uddi:uddi.org:v3_inquiry";
    public static final String INQUITY_V3_FORMAT_KEY              = "uuid:01b9bbff-a8f5-3735-9a5e-5ea5ade7daaf";

    public static final String PUBLICATION_V3_TMODEL_KEY          = "uddi:uddi.org:v3_publication";
    public static final String PUBLICATION_V3_FORMAT_KEY          = "uuid:72ade754-c6cc-315b-b014-7c94791fe15c";

    public static final String SECURITY_V3_TMODEL_KEY             = "uddi:uddi.org:v3_security";
    public static final String SECURITY_V3_FORMAT_KEY             = "uuid:e4cd70e2-22ec-3032-b1e6-cc31a9d55935";

    public static final String REPLICATION_V3_TMODEL_KEY          = "uddi:uddi.org:v3_replication";
    public static final String REPLICATION_V3_FORMAT_KEY          = "uuid:998053a9-8672-3bf3-908a-c82deb4baecf";

    public static final String OWNERSHIP_TRANSFER_V3_TMODEL_KEY   = "uddi:uddi.org:v3_ownership_transfer";
    public static final String OWNERSHIP_TRANSFER_V3_FORMAT_KEY   = "uuid:07ae0f8f-1bdc-32a7-b8dc-fe1d93d929a7";

    public static final String NODE_CUSTODY_TRANSFER_V3_TMODEL_KEY= "uddi:uddi.org:v3_node_custody_transfer";
    public static final String NODE_CUSTODY_TRANSFER_V3_FORMAT_KEY= "uuid:215c7844-5e81-347c-a2bf-54023ad463c8";

    public static final String VALUE_SET_CACHING_V3_TMODEL_KEY    = "uddi:uddi.org:v3_valuesetcaching";
    public static final String VALUE_SET_CACHING_V3_FORMAT_KEY    = "uuid:a24d9150-cdbb-3cb4-8843-41a5d0547170";

    public static final String VALUE_SET_VALIDATION_V3_TMODEL_KEY = "uddi:uddi.org:v3_valuesetvalidation";
    public static final String VALUE_SET_VALIDATION_V3_FORMAT_KEY = "uuid:056fc4a2-bea3-30e5-8382-6d61e1ee23ce";

    public static final String SUBSCRIPTION_V3_TMODEL_KEY         = "uddi:uddi.org:v3_subscription";
    public static final String SUBSCRIPTION_V3_FORMAT_KEY         = "uuid:c6eb3d94-8051-3fbb-9320-a6147e266e57";

    public static final String SUBSCRIPTION_LISTENER_V3_TMODEL_KEY= "uddi:uddi.org:v3_subscriptionlistener";
    public static final String SUBSCRIPTION_LISTENER_V3_FORMAT_KEY= "uuid:0f965bee-b120-3a66-bdc2-4908819c1174";

    public static final String SERVER_AUTHENTICATED_SSL3_TMODEL_KEY = "uddi:uddi.org:protocol:serverauthenticatedssl3";
    public static final String SERVER_AUTHENTICATED_SSL3_FORMAT_KEY = "uuid:c8aea832-3faf-33c6-b32a-bbfd1b926294";

    public static final String MUTUAL_AUTHENTICATED_SSL3_TMODEL_KEY = "uddi:uddi.org:protocol:mutualauthenticatedssl3";
    public static final String MUTUAL_AUTHENTICATED_SSL3_FORMAT_KEY = "uuid:9555b5b6-55d4-3b0e-bb17-e084fed4e33f";

    /**
     * HTTP_TMODEL_KEY here and PROTOCOL_HTTP_TMODEL_KEY further down are distinct strings with
     * distinct partners, so each resolves to its own entry in both maps.
     */
    public static final String HTTP_TMODEL_KEY                         = "uddi:uddi.org:transport:http";
    public static final String HTTP_FORMAT_KEY                         = "uuid:68DE9E80-AD09-469D-8A37-088422BFBC36";

    public static final String SMTP_TMODEL_KEY                         = "uddi:uddi.org:transport:smtp";
    public static final String SMTP_FORMAT_KEY                         = "uuid:93335D49-3EFB-48A0-ACEA-EA102B60DDC6";

    public static final String FTP_TMODEL_KEY                          = "uddi:uddi.org:transport:ftp";
    public static final String FTP_FORMAT_KEY                          = "uuid:5FCF5CD0-629A-4C50-8B16-F94E9CF2A674";

    public static final String FAX_TMODEL_KEY                          = "uddi:uddi.org:transport:fax";
    public static final String FAX_FORMAT_KEY                          = "uuid:1A2B00BE-6E2C-42F5-875B-56F32686E0E7";

    public static final String TELEPHONE_TMODEL_KEY                    = "uddi:uddi.org:transport:telephone";
    public static final String TELEPHONE_FORMAT_KEY                    = "uuid:38E12427-5536-4260-A6F9-B5B530E63A07";

    /**
     * From here through the SIGNATURE_PRESENT pair, the "uddi:" values share the prefix
     * "uddi:uddi.org:findqualifier:" or "uddi:uddi.org:sortorder:". Lookups are exact HashMap
     * matches on the whole lowercased string, so no prefix or partial matching ever happens.
     */
    public static final String APPROXIMATE_MATCH_TMODEL_KEY            = "uddi:uddi.org:findqualifier:approximatematch";
    public static final String APPROXIMATE_MATCH_FORMAT_KEY            = "uuid:8af9e55a-5c35-30dd-915a-8a7961bc1054";

    public static final String EXACT_MATCH_TMODEL_KEY                  = "uddi:uddi.org:findqualifier:exactmatch";
    public static final String EXACT_MATCH_FORMAT_KEY                  = "uuid:05a6e3ef-2e94-3c91-9360-a31cd335c758";

    public static final String CASE_INSENSITIVE_MATCH_TMODEL_KEY       = "uddi:uddi.org:findqualifier:caseinsensitivematch";
    public static final String CASE_INSENSITIVE_MATCH_FORMAT_KEY       = "uuid:9e217abc-51f0-3703-ba50-ccd9177040f0";

    public static final String CASE_SENSITIVE_MATCH_TMODEL_KEY         = "uddi:uddi.org:findqualifier:casesensitivematch";
    public static final String CASE_SENSITIVE_MATCH_FORMAT_KEY         = "uuid:272a64a3-73c8-3b3d-9560-c7dfaa79cc6d";

    public static final String DIACRITICS_INSENSITIVE_MATCH_TMODEL_KEY = "uddi:uddi.org:findqualifier:diacriticsinsensitivematch";
    public static final String DIACRITICS_INSENSITIVE_MATCH_FORMAT_KEY = "uuid:81479f4e-018a-3e8a-9ef4-2c87232b6b19";

    public static final String DIACRITICS_SENSITIVE_MATCH_TMODEL_KEY   = "uddi:uddi.org:findqualifier:diacriticssensitivematch";
    public static final String DIACRITICS_SENSITIVE_MATCH_FORMAT_KEY   = "uuid:ff85bfaf-1421-39a5-8207-d4df87fc2b17";

    /**
     * Despite the "sortorder" segment in these two values, the maps treat them like every other
     * pair.
     */
    public static final String BINARY_SORT_TMODEL_KEY                  = "uddi:uddi.org:sortorder:binarysort";
    public static final String BINARY_SORT_FORMAT_KEY                  = "uuid:c0d82cac-38fe-3a0d-982c-50e0e1253eb1";

    public static final String UTS_10_TMODEL_KEY                       = "uddi:uddi.org:sortorder:uts-10";
    public static final String UTS_10_FORMAT_KEY                       = "uuid:d93662bc-d3f5-3aab-8245-70bafc3b00dd";

    public static final String CASE_INSENSITIVE_SORT_TMODEL_KEY        = "uddi:uddi.org:findqualifier:caseinsensitivesort";
    public static final String CASE_INSENSITIVE_SORT_FORMAT_KEY        = "uuid:9240a18a-915c-3352-9112-55b3c1b2aa7f";

    public static final String CASE_SENSITIVE_SORT_TMODEL_KEY          = "uddi:uddi.org:findqualifier:casesensitivesort";
    public static final String CASE_SENSITIVE_SORT_FORMAT_KEY          = "uuid:437df974-faba-3428-a59e-d1550d4494a9";

    public static final String SORT_BY_NAME_ASC_TMODEL_KEY             = "uddi:uddi.org:findqualifier:sortbynameasc";
    public static final String SORT_BY_NAME_ASC_FORMAT_KEY             = "uuid:8f0381c5-ef3e-3d0b-8483-5d7f480560a7";

    public static final String SORT_BY_NAME_DESC_TMODEL_KEY            = "uddi:uddi.org:findqualifier:sortbynamedesc";
    public static final String SORT_BY_NAME_DESC_FORMAT_KEY            = "uuid:fa909d90-0589-3c55-bdd9-94e9bafd7e97";

    public static final String SORT_BY_DATE_ASC_TMODEL_KEY             = "uddi:uddi.org:findqualifier:sortbydateasc";
    public static final String SORT_BY_DATE_ASC_FORMAT_KEY             = "uuid:6a5b9207-8b01-35ed-ac8e-b6502c92fc4b";

    public static final String SORT_BY_DATE_DESC_TMODEL_KEY            = "uddi:uddi.org:findqualifier:sortbydatedesc";
    public static final String SORT_BY_DATE_DESC_FORMAT_KEY            = "uuid:d325de47-150c-3446-a646-b43fbeaf6905";

    public static final String AND_ALL_KEYS_TMODEL_KEY                 = "uddi:uddi.org:findqualifier:andallkeys";
    public static final String AND_ALL_KEYS_FORMAT_KEY                 = "uuid:c2ec3b53-7bac-3f59-b313-61882e417cde";

    public static final String OR_ALL_KEYS_TMODEL_KEY                  = "uddi:uddi.org:findqualifier:orallkeys";
    public static final String OR_ALL_KEYS_FORMAT_KEY                  = "uuid:f5f07764-50ac-378e-9fdd-a42a87329838";

    public static final String OR_LIKE_KEYS_TMODEL_KEY                 = "uddi:uddi.org:findqualifier:orlikekeys";
    public static final String OR_LIKE_KEYS_FORMAT_KEY                 = "uuid:ba01e855-5234-3d88-a84e-b878e37b505c";

    public static final String COMBINE_CATEGORY_BAGS_TMODEL_KEY        = "uddi:uddi.org:findqualifier:combinecategorybags";
    public static final String COMBINE_CATEGORY_BAGS_FORMAT_KEY        = "uuid:58da61de-bd1e-3ea9-8796-2ec4bfcc15fc";

    public static final String SERVICE_SUBSET_TMODEL_KEY               = "uddi:uddi.org:findqualifier:servicesubset";
    public static final String SERVICE_SUBSET_FORMAT_KEY               = "uuid:55913724-e5ce-3188-9b73-4486f1ac7cd9";

    public static final String BINDING_SUBSET_TMODEL_KEY               = "uddi:uddi.org:findqualifier:bindingsubset";
    public static final String BINDING_SUBSET_FORMAT_KEY               = "uuid:81b2ec2b-e72e-31f6-8fce-7368a0d5a671";

    public static final String SUPPRESS_PROJECT_SERVICES_TMODEL_KEY   = "uddi:uddi.org:findqualifier:suppressprojectedservices";
    public static final String SUPPRESS_PROJECT_SERVICES_FORMAT_KEY   = "uuid:805e73a2-dcc0-3c1b-bfd8-66c5af40fc98";

    public static final String SIGNATURE_PRESENT_TMODEL_KEY            = "uddi:uddi.org:findqualifier:signaturepresent";
    public static final String SIGNATURE_PRESENT_FORMAT_KEY            = "uuid:8a16ea11-6f8f-3085-a467-576f89f129c8";

    public static final String KEY_GENERATOR_TMODEL_KEY                = "uddi:uddi.org:keygenerator";
    public static final String KEY_GENERATOR_FORMAT_KEY                = "uuid:dfd2e89d-59c1-3921-822c-da6a8f6ef57e";

    public static final String HOSTING_REDIRECTOR_TMODEL_KEY           = "uddi:uddi.org:specification:hostingredirector";
    public static final String HOSTING_REDIRECTOR_FORMAT_KEY           = "uuid:51c1535b-7e38-3860-9078-563d548420c5";

    public static final String POLICY_TMODEL_KEY                       = "uddi:uddi.org:specification:v3_policy";
    public static final String POLICY_FORMAT_KEY                       = "uuid:d52ce89c-01f8-3b53-a25e-89cfa5bbad17";

    public static final String WSDL_TYPES_TMODEL_KEY                   = "uddi:uddi.org:wsdl:types";
    public static final String WSDL_TYPES_FORMAT_KEY                   = "uuid:6e090afa-33e5-36eb-81b7-1ca18373f457";

    public static final String XML_NAMESPACE_TMODEL_KEY                = "uddi:uddi.org:xml:namespace";
    public static final String XML_NAMESPACE_FORMAT_KEY                = "uuid:d01987d1-ab2e-3013-9be2-2a66eb99d824";

    public static final String XML_LOCAL_NAME_TMODEL_KEY               = "uddi:uddi.org:xml:localname";
    public static final String XML_LOCAL_NAME_FORMAT_KEY               = "uuid:2ec65201-9109-3919-9bec-c9dbefcaccf6";

    public static final String WSDL_PORT_TYPE_REFERENCE_TMODEL_KEY    = "uddi:uddi.org:wsdl:porttypereference";
    public static final String WSDL_PORT_TYPE_REFERENCE_FORMAT_KEY    = "uuid:082b0851-25d8-303c-b332-f24a6d53e38e";

    public static final String PROTOCOL_SOAP_TMODEL_KEY                = "uddi:uddi.org:protocol:soap";
    public static final String PROTOCOL_SOAP_FORMAT_KEY                = "uuid:aa254698-93de-3870-8df3-a5c075d64a0e";

    public static final String PROTOCOL_HTTP_TMODEL_KEY                = "uddi:uddi.org:protocol:http";
    public static final String PROTOCOL_HTTP_FORMAT_KEY                = "uuid:6e10b91b-babc-3442-b8fc-5a3c8fde0794";

    public static final String WSDL_CATEGORIZATION_PROTOCOL_TMODEL_KEY    = "uddi:uddi.org:wsdl:categorization:protocol";
    public static final String WSDL_CATEGORIZATION_PROTOCOL_FORMAT_KEY    = "uuid:4dc74177-7806-34d9-aecd-33c57dc3a865";

    public static final String WSDL_CATEGORIZATION_TRANSPORT_TMODEL_KEY   = "uddi:uddi.org:wsdl:categorization:transport";
    public static final String WSDL_CATEGORIZATION_TRANSPORT_FORMAT_KEY   = "uuid:e5c43936-86e4-37bf-8196-1d04b35c0099";

    /**
     * This is the last pair entered in the maps. Each constant declared after it is outside both
     * lookup tables.
     */
    public static final String WSDL_ADDRESS_TMODEL_KEY                 = "uddi:uddi.org:wsdl:address";
    public static final String WSDL_ADDRESS_FORMAT_KEY                 = "uuid:ad61de98-4db8-31b2-a299-a2373dc97212";

    /* V2-style keys; these are not part of the lookup maps */
    public static final String INQUITY_TMODEL_KEY = "uuid:4CD7E4BC-648B-426D-9936-443EAAC8AE23";
    /**
     * Each of these strings already begins with "uuid:", but getUDDIKey still returns null for
     * them because tModelKeys holds only the format keys from the pairs above. For example,
     * getUDDIKey(INQUITY_V2_TMODEL_KEY) lowercases the string, finds no entry and yields null.
     */
    public static final String INQUITY_V2_TMODEL_KEY =    "uuid:AC104DCC-D623-452F-88A7-F8ACD94D9B2B";
    public static final String PUBLICATION_TMODEL_KEY =    "uuid:64C756D1-3374-4E00-AE83-EE12E38FAE63";
    public static final String PUBLICATION_V2_TMODEL_KEY =    "uuid:A2F36B65-2D66-4088-ABC7-914D0E05EB9E";
    public static final String REPLICATION_V2_TMODEL_KEY =    "uuid:EA7EAE76-2B26-4BB4-930E-34016CDC8FC7";
    //	 Known Taxonomies
    public static final String TAXONOMY_TMODEL_KEY = "uuid:3FB66FB7-5FC3-462F-A351-C140D9BD8304";
    /**
     * Like the keys just above, these single constants appear in neither map, so code that needs
     * them must use the constants directly rather than the lookup methods.
     */
    public static final String TAXONOMY_V2_TMODEL_KEY = "uuid:1E3E9CBC-F8CE-41ab-8F99-88326BAD324A";
    public static final String NAICS_TMODEL_KEY = "uuid:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2";
    public static final String UNSPSC31_TMODEL_KEY = "uuid:DB77450D-9FA8-45D4-A7BC-04411D14E384";
    public static final String UNSPSC_TMODEL_KEY = "uuid: CD153257-086A-4237-B336-6BDCBDCC6634";
    public static final String ISO_3166_TMODEL_KEY = "uuid:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88";
    public static final String D_U_N_S_TMODEL_KEY = "uuid:8609C81E-EE1F-4D5A-B202-3EB13AD01823";
    public static final String THOMAS_REGISTER_TMODEL_KEY = "uuid:B1B1BAF5-2329-43E6-AE13-BA8E97195039";
    public static final String HOMEPAGE_TMODEL_KEY = "uuid:4CEC1CEF-1F68-4B23-8CB7-8BAA763AEB89";
    //	ws-i conformance
    public static final String WS_I_COMFORMANCE_CLAIMS_TMODEL_KEY = "uuid:65719168-72c6-3f29-8c20-62defb0961c0";

    /**
     * This is the reverse table, from a lowercased "uuid:" key to its "uddi:" partner, and only
     * getUDDIKey reads it. Because it is declared with Object types, getUDDIKey casts the result
     * back to String.
     */
    private static HashMap<Object, Object> tModelKeys = new HashMap<>();
    /**
     * This is the forward table, from a "uddi:" key as written to its lowercased "uuid:" partner,
     * and only getFormatKey reads it. Only the static initializer writes to either map. The JVM
     * completes that initializer before any thread can run the getters, so every caller sees the
     * fully built maps.
     */
    private static HashMap<Object, Object> formatKeys = new HashMap<>();

    static {
        // Format keys are stored lowercase; lookups lowercase their argument
        formatKeys.put(TYPES_TMODEL_KEY,                                TYPES_FORMAT_KEY.toLowerCase());
        // Each put uses the tModel constant unchanged as the map key. If two pairs ever shared the
        // same "uddi:" string, HashMap.put would keep only the later partner.
        formatKeys.put(GENERAL_KEYWORDS_TMODEL_KEY,                     GENERAL_KEYWORDS_FORMAT_KEY.toLowerCase());
        formatKeys.put(NODES_TMODEL_KEY,                                NODES_FORMAT_KEY.toLowerCase());
        formatKeys.put(RELATIONSHIPS_TMODEL_KEY,                        RELATIONSHIPS_FORMAT_KEY.toLowerCase());
        formatKeys.put(OWNING_BUSINESS_V3_TMODEL_KEY,                   OWNING_BUSINESS_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(IS_REPLACED_BY_TMODEL_KEY,                       IS_REPLACED_BY_FORMAT_KEY.toLowerCase());
        formatKeys.put(VALIDATED_BY_TMODEL_KEY,                         VALIDATED_BY_FORMAT_KEY.toLowerCase());
        formatKeys.put(DERIVED_FORM_TMODEL_KEY,                         DERIVED_FORM_FORMAT_KEY.toLowerCase());
        formatKeys.put(ENTITY_KEY_VALUES_TMODEL_KEY,                    ENTITY_KEY_VALUES_FORMAT_KEY.toLowerCase());
        formatKeys.put(INQUITY_V3_TMODEL_KEY,                           INQUITY_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(PUBLICATION_V3_TMODEL_KEY,                       PUBLICATION_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(SECURITY_V3_TMODEL_KEY,                          SECURITY_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(REPLICATION_V3_TMODEL_KEY,                       REPLICATION_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(OWNERSHIP_TRANSFER_V3_TMODEL_KEY,                OWNERSHIP_TRANSFER_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(NODE_CUSTODY_TRANSFER_V3_TMODEL_KEY,             NODE_CUSTODY_TRANSFER_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(VALUE_SET_CACHING_V3_TMODEL_KEY,                 VALUE_SET_CACHING_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(VALUE_SET_VALIDATION_V3_TMODEL_KEY,              VALUE_SET_VALIDATION_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(SUBSCRIPTION_V3_TMODEL_KEY,                      SUBSCRIPTION_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(SUBSCRIPTION_LISTENER_V3_TMODEL_KEY,             SUBSCRIPTION_LISTENER_V3_FORMAT_KEY.toLowerCase());
        formatKeys.put(SERVER_AUTHENTICATED_SSL3_TMODEL_KEY,            SERVER_AUTHENTICATED_SSL3_FORMAT_KEY.toLowerCase());
        formatKeys.put(MUTUAL_AUTHENTICATED_SSL3_TMODEL_KEY,            MUTUAL_AUTHENTICATED_SSL3_FORMAT_KEY.toLowerCase());
        // The format constants of the transport pairs from here on use upper-case hex. toLowerCase
        // turns HTTP_FORMAT_KEY into its all-lower-case form, and that form is what getFormatKey
        // returns. A caller comparing the result with HTTP_FORMAT_KEY must therefore use
        // equalsIgnoreCase rather than equals.
        formatKeys.put(HTTP_TMODEL_KEY,                                 HTTP_FORMAT_KEY.toLowerCase());
        formatKeys.put(SMTP_TMODEL_KEY,                                 SMTP_FORMAT_KEY.toLowerCase());
        formatKeys.put(FTP_TMODEL_KEY,                                  FTP_FORMAT_KEY.toLowerCase());
        formatKeys.put(FAX_TMODEL_KEY,                                  FAX_FORMAT_KEY.toLowerCase());
        formatKeys.put(TELEPHONE_TMODEL_KEY,                            TELEPHONE_FORMAT_KEY.toLowerCase());
        formatKeys.put(APPROXIMATE_MATCH_TMODEL_KEY,                    APPROXIMATE_MATCH_FORMAT_KEY.toLowerCase());
        formatKeys.put(EXACT_MATCH_TMODEL_KEY,                          EXACT_MATCH_FORMAT_KEY.toLowerCase());
        formatKeys.put(CASE_INSENSITIVE_MATCH_TMODEL_KEY,               CASE_INSENSITIVE_MATCH_FORMAT_KEY.toLowerCase());
        formatKeys.put(CASE_SENSITIVE_MATCH_TMODEL_KEY,                 CASE_SENSITIVE_MATCH_FORMAT_KEY.toLowerCase());
        formatKeys.put(DIACRITICS_INSENSITIVE_MATCH_TMODEL_KEY,         DIACRITICS_INSENSITIVE_MATCH_FORMAT_KEY.toLowerCase());
        formatKeys.put(DIACRITICS_SENSITIVE_MATCH_TMODEL_KEY,           DIACRITICS_SENSITIVE_MATCH_FORMAT_KEY.toLowerCase());
        formatKeys.put(BINARY_SORT_TMODEL_KEY,                          BINARY_SORT_FORMAT_KEY.toLowerCase());
        formatKeys.put(UTS_10_TMODEL_KEY,                               UTS_10_FORMAT_KEY.toLowerCase());
        formatKeys.put(CASE_INSENSITIVE_SORT_TMODEL_KEY,                CASE_INSENSITIVE_SORT_FORMAT_KEY.toLowerCase());
        formatKeys.put(CASE_SENSITIVE_SORT_TMODEL_KEY,                  CASE_SENSITIVE_SORT_FORMAT_KEY.toLowerCase());
        formatKeys.put(SORT_BY_NAME_ASC_TMODEL_KEY,                     SORT_BY_NAME_ASC_FORMAT_KEY.toLowerCase());
        formatKeys.put(SORT_BY_NAME_DESC_TMODEL_KEY,                    SORT_BY_NAME_DESC_FORMAT_KEY.toLowerCase());
        formatKeys.put(SORT_BY_DATE_ASC_TMODEL_KEY,                     SORT_BY_DATE_ASC_FORMAT_KEY.toLowerCase());
        formatKeys.put(SORT_BY_DATE_DESC_TMODEL_KEY,                    SORT_BY_DATE_DESC_FORMAT_KEY.toLowerCase());
        formatKeys.put(AND_ALL_KEYS_TMODEL_KEY,                         AND_ALL_KEYS_FORMAT_KEY.toLowerCase());
        formatKeys.put(OR_ALL_KEYS_TMODEL_KEY,                          OR_ALL_KEYS_FORMAT_KEY.toLowerCase());
        formatKeys.put(OR_LIKE_KEYS_TMODEL_KEY,                         OR_LIKE_KEYS_FORMAT_KEY.toLowerCase());
        formatKeys.put(COMBINE_CATEGORY_BAGS_TMODEL_KEY,                COMBINE_CATEGORY_BAGS_FORMAT_KEY.toLowerCase());
        formatKeys.put(SERVICE_SUBSET_TMODEL_KEY,                       SERVICE_SUBSET_FORMAT_KEY.toLowerCase());
        formatKeys.put(BINDING_SUBSET_TMODEL_KEY,                       BINDING_SUBSET_FORMAT_KEY.toLowerCase());
        formatKeys.put(SUPPRESS_PROJECT_SERVICES_TMODEL_KEY,            SUPPRESS_PROJECT_SERVICES_FORMAT_KEY.toLowerCase());
        formatKeys.put(SIGNATURE_PRESENT_TMODEL_KEY,                    SIGNATURE_PRESENT_FORMAT_KEY.toLowerCase());
        formatKeys.put(KEY_GENERATOR_TMODEL_KEY,                        KEY_GENERATOR_FORMAT_KEY.toLowerCase());
        formatKeys.put(HOSTING_REDIRECTOR_TMODEL_KEY,                   HOSTING_REDIRECTOR_FORMAT_KEY.toLowerCase());
        formatKeys.put(POLICY_TMODEL_KEY,                               POLICY_FORMAT_KEY.toLowerCase());
        formatKeys.put(WSDL_TYPES_TMODEL_KEY,                           WSDL_TYPES_FORMAT_KEY.toLowerCase());
        formatKeys.put(XML_NAMESPACE_TMODEL_KEY,                        XML_NAMESPACE_FORMAT_KEY.toLowerCase());
        formatKeys.put(XML_LOCAL_NAME_TMODEL_KEY,                       XML_LOCAL_NAME_FORMAT_KEY.toLowerCase());
        formatKeys.put(WSDL_PORT_TYPE_REFERENCE_TMODEL_KEY,             WSDL_PORT_TYPE_REFERENCE_FORMAT_KEY.toLowerCase());
        formatKeys.put(PROTOCOL_SOAP_TMODEL_KEY,                        PROTOCOL_SOAP_FORMAT_KEY.toLowerCase());
        formatKeys.put(PROTOCOL_HTTP_TMODEL_KEY,                        PROTOCOL_HTTP_FORMAT_KEY.toLowerCase());
        formatKeys.put(WSDL_CATEGORIZATION_PROTOCOL_TMODEL_KEY,         WSDL_CATEGORIZATION_PROTOCOL_FORMAT_KEY.toLowerCase());
        formatKeys.put(WSDL_CATEGORIZATION_TRANSPORT_TMODEL_KEY,        WSDL_CATEGORIZATION_TRANSPORT_FORMAT_KEY.toLowerCase());
        formatKeys.put(WSDL_ADDRESS_TMODEL_KEY,                         WSDL_ADDRESS_FORMAT_KEY.toLowerCase());

        // Reverse map
        tModelKeys.put(TYPES_FORMAT_KEY.toLowerCase(),                  TYPES_TMODEL_KEY);
        // Each put here mirrors the formatKeys entry in the same position above, in the same
        // order. Keeping the two lists in step entry for entry is what makes
        // getUDDIKey(getFormatKey(k)) return k for every registered k.
        tModelKeys.put(GENERAL_KEYWORDS_FORMAT_KEY.toLowerCase(),       GENERAL_KEYWORDS_TMODEL_KEY);
        tModelKeys.put(NODES_FORMAT_KEY.toLowerCase(),                  NODES_TMODEL_KEY);
        tModelKeys.put(RELATIONSHIPS_FORMAT_KEY.toLowerCase(),          RELATIONSHIPS_TMODEL_KEY);
        tModelKeys.put(OWNING_BUSINESS_V3_FORMAT_KEY.toLowerCase(),     OWNING_BUSINESS_V3_TMODEL_KEY);
        tModelKeys.put(IS_REPLACED_BY_FORMAT_KEY.toLowerCase(),         IS_REPLACED_BY_TMODEL_KEY);
        tModelKeys.put(VALIDATED_BY_FORMAT_KEY.toLowerCase(),           VALIDATED_BY_TMODEL_KEY);
        tModelKeys.put(DERIVED_FORM_FORMAT_KEY.toLowerCase(),           DERIVED_FORM_TMODEL_KEY);
        tModelKeys.put(ENTITY_KEY_VALUES_FORMAT_KEY.toLowerCase(),      ENTITY_KEY_VALUES_TMODEL_KEY);
        tModelKeys.put(INQUITY_V3_FORMAT_KEY.toLowerCase(),             INQUITY_V3_TMODEL_KEY);
        tModelKeys.put(PUBLICATION_V3_FORMAT_KEY.toLowerCase(),         PUBLICATION_V3_TMODEL_KEY);
        tModelKeys.put(SECURITY_V3_FORMAT_KEY.toLowerCase(),            SECURITY_V3_TMODEL_KEY);
        tModelKeys.put(REPLICATION_V3_FORMAT_KEY.toLowerCase(),         REPLICATION_V3_TMODEL_KEY);
        tModelKeys.put(OWNERSHIP_TRANSFER_V3_FORMAT_KEY.toLowerCase(),  OWNERSHIP_TRANSFER_V3_TMODEL_KEY);
        tModelKeys.put(NODE_CUSTODY_TRANSFER_V3_FORMAT_KEY.toLowerCase(), NODE_CUSTODY_TRANSFER_V3_TMODEL_KEY);
        tModelKeys.put(VALUE_SET_CACHING_V3_FORMAT_KEY.toLowerCase(),   VALUE_SET_CACHING_V3_TMODEL_KEY);
        tModelKeys.put(VALUE_SET_VALIDATION_V3_FORMAT_KEY.toLowerCase(), VALUE_SET_VALIDATION_V3_TMODEL_KEY);
        tModelKeys.put(SUBSCRIPTION_V3_FORMAT_KEY.toLowerCase(),        SUBSCRIPTION_V3_TMODEL_KEY);
        tModelKeys.put(SUBSCRIPTION_LISTENER_V3_FORMAT_KEY.toLowerCase(), SUBSCRIPTION_LISTENER_V3_TMODEL_KEY);
        tModelKeys.put(SERVER_AUTHENTICATED_SSL3_FORMAT_KEY.toLowerCase(), SERVER_AUTHENTICATED_SSL3_TMODEL_KEY);
        tModelKeys.put(MUTUAL_AUTHENTICATED_SSL3_FORMAT_KEY.toLowerCase(), MUTUAL_AUTHENTICATED_SSL3_TMODEL_KEY);
        // Storing the lowercased form lets getUDDIKey accept HTTP_FORMAT_KEY in its original
        // upper-case spelling. The argument is lowercased too, so both sides meet on the same
        // string.
        tModelKeys.put(HTTP_FORMAT_KEY.toLowerCase(),                   HTTP_TMODEL_KEY);
        tModelKeys.put(SMTP_FORMAT_KEY.toLowerCase(),                   SMTP_TMODEL_KEY);
        tModelKeys.put(FTP_FORMAT_KEY.toLowerCase(),                    FTP_TMODEL_KEY);
        tModelKeys.put(FAX_FORMAT_KEY.toLowerCase(),                    FAX_TMODEL_KEY);
        tModelKeys.put(TELEPHONE_FORMAT_KEY.toLowerCase(),              TELEPHONE_TMODEL_KEY);
        tModelKeys.put(APPROXIMATE_MATCH_FORMAT_KEY.toLowerCase(),      APPROXIMATE_MATCH_TMODEL_KEY);
        tModelKeys.put(EXACT_MATCH_FORMAT_KEY.toLowerCase(),            EXACT_MATCH_TMODEL_KEY);
        tModelKeys.put(CASE_INSENSITIVE_MATCH_FORMAT_KEY.toLowerCase(), CASE_INSENSITIVE_MATCH_TMODEL_KEY);
        tModelKeys.put(CASE_SENSITIVE_MATCH_FORMAT_KEY.toLowerCase(),   CASE_SENSITIVE_MATCH_TMODEL_KEY);
        tModelKeys.put(DIACRITICS_INSENSITIVE_MATCH_FORMAT_KEY.toLowerCase(), DIACRITICS_INSENSITIVE_MATCH_TMODEL_KEY);
        tModelKeys.put(DIACRITICS_SENSITIVE_MATCH_FORMAT_KEY.toLowerCase(), DIACRITICS_SENSITIVE_MATCH_TMODEL_KEY);
        tModelKeys.put(BINARY_SORT_FORMAT_KEY.toLowerCase(),            BINARY_SORT_TMODEL_KEY);
        tModelKeys.put(UTS_10_FORMAT_KEY.toLowerCase(),                 UTS_10_TMODEL_KEY);
        tModelKeys.put(CASE_INSENSITIVE_SORT_FORMAT_KEY.toLowerCase(),  CASE_INSENSITIVE_SORT_TMODEL_KEY);
        tModelKeys.put(CASE_SENSITIVE_SORT_FORMAT_KEY.toLowerCase(),    CASE_SENSITIVE_SORT_TMODEL_KEY);
        tModelKeys.put(SORT_BY_NAME_ASC_FORMAT_KEY.toLowerCase(),       SORT_BY_NAME_ASC_TMODEL_KEY);
        tModelKeys.put(SORT_BY_NAME_DESC_FORMAT_KEY.toLowerCase(),      SORT_BY_NAME_DESC_TMODEL_KEY);
        tModelKeys.put(SORT_BY_DATE_ASC_FORMAT_KEY.toLowerCase(),       SORT_BY_DATE_ASC_TMODEL_KEY);
        tModelKeys.put(SORT_BY_DATE_DESC_FORMAT_KEY.toLowerCase(),      SORT_BY_DATE_DESC_TMODEL_KEY);
        tModelKeys.put(AND_ALL_KEYS_FORMAT_KEY.toLowerCase(),           AND_ALL_KEYS_TMODEL_KEY);
        tModelKeys.put(OR_ALL_KEYS_FORMAT_KEY.toLowerCase(),            OR_ALL_KEYS_TMODEL_KEY);
        tModelKeys.put(OR_LIKE_KEYS_FORMAT_KEY.toLowerCase(),           OR_LIKE_KEYS_TMODEL_KEY);
        tModelKeys.put(COMBINE_CATEGORY_BAGS_FORMAT_KEY.toLowerCase(),  COMBINE_CATEGORY_BAGS_TMODEL_KEY);
        tModelKeys.put(SERVICE_SUBSET_FORMAT_KEY.toLowerCase(),         SERVICE_SUBSET_TMODEL_KEY);
        tModelKeys.put(BINDING_SUBSET_FORMAT_KEY.toLowerCase(),         BINDING_SUBSET_TMODEL_KEY);
        tModelKeys.put(SUPPRESS_PROJECT_SERVICES_FORMAT_KEY.toLowerCase(), SUPPRESS_PROJECT_SERVICES_TMODEL_KEY);
        tModelKeys.put(SIGNATURE_PRESENT_FORMAT_KEY.toLowerCase(),      SIGNATURE_PRESENT_TMODEL_KEY);
        tModelKeys.put(KEY_GENERATOR_FORMAT_KEY.toLowerCase(),          KEY_GENERATOR_TMODEL_KEY);
        tModelKeys.put(HOSTING_REDIRECTOR_FORMAT_KEY.toLowerCase(),     HOSTING_REDIRECTOR_TMODEL_KEY);
        tModelKeys.put(POLICY_FORMAT_KEY.toLowerCase(),                 POLICY_TMODEL_KEY);
        tModelKeys.put(WSDL_TYPES_FORMAT_KEY.toLowerCase(),             WSDL_TYPES_TMODEL_KEY);
        tModelKeys.put(XML_NAMESPACE_FORMAT_KEY.toLowerCase(),          XML_NAMESPACE_TMODEL_KEY);
        tModelKeys.put(XML_LOCAL_NAME_FORMAT_KEY.toLowerCase(),         XML_LOCAL_NAME_TMODEL_KEY);
        tModelKeys.put(WSDL_PORT_TYPE_REFERENCE_FORMAT_KEY.toLowerCase(), WSDL_PORT_TYPE_REFERENCE_TMODEL_KEY);
        tModelKeys.put(PROTOCOL_SOAP_FORMAT_KEY.toLowerCase(),          PROTOCOL_SOAP_TMODEL_KEY);
        tModelKeys.put(PROTOCOL_HTTP_FORMAT_KEY.toLowerCase(),          PROTOCOL_HTTP_TMODEL_KEY);
        tModelKeys.put(WSDL_CATEGORIZATION_PROTOCOL_FORMAT_KEY.toLowerCase(), WSDL_CATEGORIZATION_PROTOCOL_TMODEL_KEY);
        tModelKeys.put(WSDL_CATEGORIZATION_TRANSPORT_FORMAT_KEY.toLowerCase(), WSDL_CATEGORIZATION_TRANSPORT_TMODEL_KEY);
        // Lowercasing can merge keys. If two pairs had format strings differing only in letter
        // case, they would become one key in this map and the later put would win.
        tModelKeys.put(WSDL_ADDRESS_FORMAT_KEY.toLowerCase(),           WSDL_ADDRESS_TMODEL_KEY);
    }

    /**
     * Returns the lowercased "uuid:" partner of a "uddi:" key, or null when the key is not among
     * the registered pairs, which includes every V2-style constant. The argument is lowercased
     * first, so "UDDI:UDDI.ORG:TRANSPORT:HTTP" becomes "uddi:uddi.org:transport:http", matches
     * HTTP_TMODEL_KEY, and yields HTTP_FORMAT_KEY in lower case. A null argument throws
     * NullPointerException from toLowerCase before the map is read.
     */
    public static String getFormatKey(String uddiKey) {
        // toLowerCase without a Locale argument converts according to the JVM default locale. The
        // stored format values were converted by the same call during class initialization.
        return (String) formatKeys.get(uddiKey.toLowerCase());
    }

    /**
     * Inverse of getFormatKey: lowercases the "uuid:" argument and returns the matching "uddi:"
     * key exactly as written in the constants, or null if none is registered. For example,
     * getUDDIKey(HTTP_FORMAT_KEY) and getUDDIKey of the same string in lower case both return
     * HTTP_TMODEL_KEY. A null argument throws NullPointerException.
     */
    public static String getUDDIKey(String formatKey) {
        // For entries added by the static block this cast always succeeds, because every value put
        // into tModelKeys is one of the String constants.
        return (String) tModelKeys.get(formatKey.toLowerCase());
    }
}
