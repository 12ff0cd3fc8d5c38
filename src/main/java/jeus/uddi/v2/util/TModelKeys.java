/*
 * Fixed tModel keys and, for WSDL support, paired tModel names and keys, all held as public static
 * final String constants. The class holds no state and has no behaviour; callers read the
 * constants directly. Because each is a compile-time constant built from a literal, its value is
 * inlined into any code that uses it, so changing a value here needs those callers recompiled.
 */
package jeus.uddi.v2.util;

/**
 * This class represents a collection of keys for tModel as defined by the UDDI specification.
 *
 */
public class TModelKeys {

	/**
	 * As the only constructor, and private, it blocks both instantiation and subclassing from
	 * other classes, even though the class is not declared final.
	 */
	private TModelKeys() {
	}

	/**
	 * The UDDI specification defines these tModel keys as fixed, so you could
	 * hard code these values if you like.
	 */

	public final static String INQUITY_TMODEL_KEY = "uuid:4CD7E4BC-648B-426D-9936-443EAAC8AE23";
	/**
	 * Each key carries the uuid: prefix inside the string itself, so it can be used as a complete
	 * tModelKey value without adding anything.
	 */
	public final static String INQUITY_V2_TMODEL_KEY = "uuid:AC104DCC-D623-452F-88A7-F8ACD94D9B2B";
	public final static String PUBLICATION_TMODEL_KEY = "uuid:64C756D1-3374-4E00-AE83-EE12E38FAE63";
	public final static String PUBLICATION_V2_TMODEL_KEY = "uuid:A2F36B65-2D66-4088-ABC7-914D0E05EB9E";
	public final static String REPLICATION_V2_TMODEL_KEY = "uuid:EA7EAE76-2B26-4BB4-930E-34016CDC8FC7";
	public final static String TAXONOMY_TMODEL_KEY = "uuid:3FB66FB7-5FC3-462F-A351-C140D9BD8304";
	public final static String TAXONOMY_V2_TMODEL_KEY = "uuid:1E3E9CBC-F8CE-41ab-8F99-88326BAD324A";
	public final static String TYPES_TMODEL_KEY = "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4";
	public final static String NAICS_TMODEL_KEY = "uuid:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2";
	public final static String UNSPSC31_TMODEL_KEY = "uuid:DB77450D-9FA8-45D4-A7BC-04411D14E384";
	public final static String UNSPSC_TMODEL_KEY = "uuid:CD153257-086A-4237-B336-6BDCBDCC6634";
	public final static String ISO_3166_TMODEL_KEY = "uuid:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88";
	public final static String GENERAL_KEYWORDS_TMODEL_KEY = "uuid:A035A07C-F362-44DD-8F95-E2B134BF43B4";
	public final static String OWNING_BUSINESS_TMODEL_KEY = "uuid:4064C064-6D14-4F35-8953-9652106476A9";
	public final static String RELATIONSHIPS_TMODEL_KEY = "uuid:807A2C6A-EE22-470D-ADC7-E0424A337C03";
	public final static String OPERATORS_TMODEL_KEY = "uuid:327A56F0-3299-4461-BC23-5CD513E95C55";
	public final static String D_U_N_S_TMODEL_KEY = "uuid:8609C81E-EE1F-4D5A-B202-3EB13AD01823";
	public final static String THOMAS_REGISTER_TMODEL_KEY = "uuid:B1B1BAF5-2329-43E6-AE13-BA8E97195039";
	public final static String IS_REPLACED_BY_TMODEL_KEY = "uuid:E59AE320-77A5-11D5-B898-0004AC49CC1E";
	public final static String SMTP_TMODEL_KEY = "uuid:93335D49-3EFB-48A0-ACEA-EA102B60DDC6";
	public final static String FAX_TMODEL_KEY = "uuid:1A2B00BE-6E2C-42F5-875B-56F32686E0E7";
	public final static String FTP_TMODEL_KEY = "uuid:5FCF5CD0-629A-4C50-8B16-F94E9CF2A674";
	public final static String TELEPHONE_TMODEL_KEY = "uuid:38E12427-5536-4260-A6F9-B5B530E63A07";
	public final static String HTTP_TMODEL_KEY = "uuid:68DE9E80-AD09-469D-8A37-088422BFBC36";
	public final static String HOMEPAGE_TMODEL_KEY = "uuid:4CEC1CEF-1F68-4B23-8CB7-8BAA763AEB89";
	//------------------------------------------------------------------
	// WSDL Support keys
	//------------------------------------------------------------------
	public final static String WSDL_TYPES_TMODEL_NAME = "uddi-org:wsdl:types";
	/**
	 * The WSDL constants come in NAME and KEY pairs, each pair giving the name and the key of one
	 * tModel, so a tModel can be looked up by either value.
	 */
	public final static String WSDL_TYPES_TMODEL_KEY = "uuid:6e090afa-33e5-36eb-81b7-1ca18373f457";

	public final static String XML_NAMESPACE_TMODEL_NAME = "uddi-org:xml:namespace";
	/**
	 * These WSDL keys use lowercase hex digits, while the keys above use uppercase; String.equals
	 * is case-sensitive, so a comparison against them must match the case exactly as written or
	 * use equalsIgnoreCase.
	 */
	public final static String XML_NAMESPACE_TMODEL_KEY = "uuid:d01987d1-ab2e-3013-9be2-2a66eb99d824";

	public final static String XML_LOCAL_NAME_TMODEL_NAME = "uddi-org:xml:localName";
	public final static String XML_LOCAL_NAME_TMODEL_KEY = "uuid:2ec65201-9109-3919-9bec-c9dbefcaccf6";

	public final static String WSDL_PORT_TYPE_REFERENCE_TMODEL_NAME = "uddi-org:wsdl:portTypeReference";
	public final static String WSDL_PORT_TYPE_REFERENCE_TMODEL_KEY = "uuid:082b0851-25d8-303c-b332-f24a6d53e38e";

	public final static String WSDL_CATEGORIZATION_PROTOCOL_TMODEL_NAME = "uddi-org:wsdl:categorization:protocol";
	public final static String WSDL_CATEGORIZATION_PROTOCOL_TMODEL_KEY = "uuid:4dc74177-7806-34d9-aecd-33c57dc3a865";

	public final static String WSDL_CATEGORIZATION_TRANSPORT_TMODEL_NAME = "uddi-org:wsdl:categorization:transport";
	/**
	 * The protocol and transport names share the prefix uddi-org:wsdl:categorization: and differ
	 * only in their last segment.
	 */
	public final static String WSDL_CATEGORIZATION_TRANSPORT_TMODEL_KEY = "uuid:e5c43936-86e4-37bf-8196-1d04b35c0099";

}
