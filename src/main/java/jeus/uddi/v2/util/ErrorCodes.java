package jeus.uddi.v2.util;

/**
 * This class represents a collection of constants as defined by the UDDI specification.
 *
 */
public final class ErrorCodes {

	/**
	 * Private so that no instance is ever made; the class only groups constants.
	 */
	private ErrorCodes() {
	}

	//------------------------------------------------------------------
	// UDDI result_code and corresponding error_code definitions
	//------------------------------------------------------------------

	/**********************************************************************
	 * 	UDDI The value of the generic attribute passed is unsupported by the Operator Instance being queried.
	 **********************************************************************/
	public final static int E_UNRECOGNIZED_VERION_NO = 10040;

	/**
	 * This string is the error code sent to clients, so it must keep this exact spelling and case.
	 * The int above and the description below describe the same condition.
	 */
	public	final static String E_UNRECOGNIZED_VERION = "E_unrecognizedVersion";

	/**
	 * Human-readable text only. Rewording it changes the message shown, not the meaning of the
	 * code.
	 */
	public 	final static String E_UNRECOGNIZED_VERION_DESC = "The value of the generic attribute passed is unsupported by the Operator Instance being queried.";




	/**********************************************************************
	 * 	UDDI Transfer authority has rejected a custody transfer request.
	 **********************************************************************/
	public final static int E_REQUEST_DENIED_NO = 30210;

	/**
	 * Each condition is defined by three constants: a number (_NO), a code string, and a
	 * description (_DESC). When one of them changes, the other two must stay consistent with it.
	 */
	public	final static String E_REQUEST_DENIED ="E_requestDenied";

	/**
	 * The wording here differs from the comment above the number, but both refer to this same
	 * code.
	 */
	public	final static String E_REQUEST_DENIED_DESC ="A custody transfer request has been refused.";


	/**********************************************************************
	 * A custody transfer request will not succeed.
	 **********************************************************************/
	public final static int E_TRANSFER_ABORTED_NO = 30200;

	/**
	 * These are compile-time constants, so callers copy the value into their own class files. Any
	 * change takes effect only after those callers are recompiled.
	 */
	public	final static String E_TRANSFER_ABORTED ="E_transferAborted";

	public	final static String E_TRANSFER_ABORTED_DESC = "A custody transfer request will not succeed.";

	/**********************************************************************
	 * 	The target publisher was unable to match the shared secret and the five (5) attempt limit was exhausted.
	 **********************************************************************/
	public final static int E_SECRET_UNKNOWN_NO = 30230;

	/**
	 * This code is returned after the five-attempt limit named in the description has been used
	 * up, not after a single mismatch.
	 */
	public	final static String E_SECRET_UNKNOWN = "E_secretUnknown";

	/**
	 * The attempt limit appears only in this text. No constant in this class enforces it.
	 */
	public	final static String E_SECRET_UNKNOWN_DESC ="The target publisher was unable to match the shared secret and the five (5) attempt limit was exhausted.";		 			

	/**********************************************************************
	 * 	The target publisher cancelled the custody transfer operation.
	 **********************************************************************/
	public final static int E_PUBLISHER_CANCELLED_NO = 30220;

	/**
	 * Used when the target publisher cancels a custody transfer. Its number belongs to the 302xx
	 * group shared with the other transfer codes.
	 */
	public	final static String E_PUBLISHER_CANCELLED = "E_publisherCancelled";
	
	public	final static String E_PUBLISHER_CANCELLED_DESC = "The target publisher cancelled the custody transfer operation.";

	/**********************************************************************
	 *E_requestTimeout error code says that the request could not be carried
	 * out because a needed Web service did not respond in time.
	 **********************************************************************/
	public final static int E_REQUEST_TIMEOUT_NO = 20240;

	/**
	 * Covers a dependent Web service that did not answer in time. It is not meant for the caller's
	 * own request taking too long.
	 */
	public	final static String E_REQUEST_TIMEOUT = "E_requestTimeout";

	public	final static String E_REQUEST_TIMEOUT_DESC = "The request could not be carried out because a needed Web service, such as validate_values, did not respond in a reasonable amount of time.";

	/**********************************************************************
	 * 	One of the assertion status values passed is unrecognized.
	 **********************************************************************/
	public final static int E_INVALID_COMPLETION_STATUS_NO = 30100;

	/**
	 * Used when an assertion status value passed in is not recognized.
	 */
	public	final static String E_INVALID_COMPLETION_STATUS = "E_invalidCompletionStatus";
	
	public	final static String E_INVALID_COMPLETION_STATUS_DESC = "One of the assertion status values passed is unrecognized.";		 			

	/**********************************************************************
	 * 	A particular publisher assertion cannot be identified in a save or delete operation.
	 **********************************************************************/
	public final static int E_ASSERTION_NOT_FOUND_NO = 30000;

	/**
	 * Used for save and delete operations when a named publisher assertion cannot be found.
	 */
	public	final static String E_ASSERTION_NOT_FOUND = "E_assertionNotFound";
	
	public	final static String E_ASSERTION_NOT_FOUND_DESC = "A particular publisher assertion cannot be identified in a save or delete operation.";		 			

	

	/**********************************************************************
	 * 	The message is too large
	 **********************************************************************/
	public final static int E_MESSAGE_TOO_LARGE_NO = 30110;

	/**
	 * The description gives no size limit, and this class does not define one.
	 */
	public	final static String E_MESSAGE_TOO_LARGE = "E_messageTooLarge";
	
	public	final static String E_MESSAGE_TOO_LARGE_DESC = "The message is too large.";




	/**********************************************************************
	 * 	The user ID and password pair passed in a get_authToken message is not known to the Operator Site or is not valid.
	 **********************************************************************/
	public final static int E_UNKNOWN_USER_NO = 10150;

	/**
	 * Used when a get_authToken user ID and password pair is unknown or not valid.
	 */
	public	final static String E_UNKNOWN_USER = "E_unknownUser";
	
	public	final static String E_UNKNOWN_USER_DESC = "The user ID and password pair passed in a get_authToken message is not known to the Operator Site or is not valid.";		 			

	/**********************************************************************
	 * 	An attempt was made to use the publishing API to change data that is controlled by another party.
	 **********************************************************************/
	public final static int E_USER_MISMATCH_NO = 10140;

	/**
	 * Used when the caller is authenticated but the data belongs to another party. Contrast this
	 * with the authentication codes that follow.
	 */
	public	final static String E_USER_MISMATCH = "E_userMismatch";
	
	public	final static String E_USER_MISMATCH_DESC = "An attempt was made to use the publishing API to change data that is controlled by another party.";		 			

	/**********************************************************************
	 * UDDI The authentication token information has timed out.
	 **********************************************************************/
	public final static int E_AUTH_TOKEN_EXPIRED_NO = 10110;

	/**
	 * Used for a token that was valid but has timed out. An invalid or missing token uses
	 * E_AUTH_TOKEN_REQUIRED instead.
	 */
	public	final static String E_AUTH_TOKEN_EXPIRED = "E_authTokenExpired";

	public	final static String E_AUTH_TOKEN_EXPIRED_DESC = "The authentication token information has timed out.";

	/**********************************************************************
	 *  UDDI An invalid authentication token was passed to an API call that requires authentication
	 **********************************************************************/
	public final static int E_AUTH_TOKEN_REQUIRED_NO = 10120;

	/**
	 * Although the name says "required", the description covers a token that was passed but is
	 * invalid.
	 */
	public	final static String E_AUTH_TOKEN_REQUIRED = "E_authTokenRequired";

	public	final static String E_AUTH_TOKEN_REQUIRED_DESC = "An invalid authentication token was passed to an API call that requires authentication.";

	/**********************************************************************
	 * 	A save request exceeded the quantity limits for a given data type.
	 **********************************************************************/
	public final static int E_ACCOUNT_LIMIT_EXCEEDED_NO = 10160;

	/**
	 * Used when a save request goes over a per-data-type quantity limit. The limits themselves are
	 * not defined in this class.
	 */
	public	final static String E_ACCOUNT_LIMIT_EXCEEDED = "E_accountLimitExceeded";
	
	public	final static String E_ACCOUNT_LIMIT_EXCEEDED_DESC = "A save request exceeded the quantity limits for a given data type.";		 			

	


	/**********************************************************************
	 * 	The request cannot be processed at the current time.
	 **********************************************************************/
	public final static int E_BUSY_NO = 10400;

	/**
	 * Signals that the request cannot be processed right now, which suggests the same request may
	 * succeed later.
	 */
	public	final static String E_BUSY = "E_busy";
	
	public	final static String E_BUSY_DESC = "The request cannot be processed at the current time.";	 			

	/**********************************************************************
	 * 	The data provided does not conform to the restrictions placed on the category used.
	 **********************************************************************/
	public final static int E_CATEGORIZATION_NOT_ALLOWED_NO = 20100;

	/**
	 * Used when data breaks the restrictions of the category being used, not when the category key
	 * is unknown.
	 */
	public	final static String E_CATEGORIZATION_NOT_ALLOWED = "E_categorizationNotAllowed";
	
	public	final static String E_CATEGORIZATION_NOT_ALLOWED_DESC = "The data provided does not conform to the restrictions placed on the category used.";

	
	/**********************************************************************
	  * 	A serious technical error has occurred while processing the request
	 **********************************************************************/
	public final static int E_FATAL_ERROR_NO = 10500;

	/**
	 * General code for a serious technical failure during processing, when no more specific code
	 * fits.
	 */
	public	final static String E_FATAL_ERROR = "E_fatalError";
	
	public	final static String E_FATAL_ERROR_DESC = "A serious technical error has occurred while processing the request.";	 			

	/**********************************************************************
	 * 	The uuid_key value passed did not match with any known key values.
	 **********************************************************************/
	public final static int E_INVALID_KEY_PASSED_NO = 10210;

	/**
	 * Used when a uuid_key value matches no known key.
	 */
	public	final static String E_INVALID_KEY_PASSED = "E_invalidKeyPassed";
	
	public	final static String E_INVALID_KEY_PASSED_DESC = "The uuid_key value passed did not match with any known key values.";		 			

	/**********************************************************************
	 * 	An attempt was made to save a businessEntity containing a service projection
	 *  that does not match the businessService being projected
	 **********************************************************************/
	public final static int E_INVALID_PROJECTION_NO = 20230;

	/**
	 * Used when a saved businessEntity projects a service that does not match the projected
	 * businessService.
	 */
	public	final static String E_INVALID_PROJECTION= "E_invalidProjection";
	
	/**
	 * This text starts in lower case, unlike the other descriptions. Any code that displays it
	 * will show that casing as is.
	 */
	public	final static String E_INVALID_PROJECTION_DESC = "an attempt was made to save a businessEntity containing a service projection that does not match the businessService being projected.";	
	
	
	/**********************************************************************
	 * 	The given keyValue did not correspond to a category within the taxonomy identified by the tModelKey.
	 **********************************************************************/
	public final static int E_INVALID_CATEGORY_NO = 20000;

	/**
	 * Its name ends in _STATUS, but this is the code string that pairs with E_INVALID_CATEGORY_NO
	 * and E_INVALID_CATEGORY_DESC.
	 */
	public	final static String E_INVALID_CATEGORY_STATUS = "E_invalidCategory";
	
	public	final static String E_INVALID_CATEGORY_DESC = "The given keyValue did not correspond to a category within the taxonomy identified by the tModelKey.";		 			

	



	/**********************************************************************
	 * 	A value that was passed in a keyValue attribute did not pass validation.
	 **********************************************************************/
	public final static int E_INVALID_VALUE_NO = 20200;

	/**
	 * Used when a keyValue attribute fails validation on its own value. Failures caused by context
	 * use E_VALUE_NOT_ALLOWED.
	 */
	public	final static String E_INVALID_VALUE = "E_invalidValue";
	
	public	final static String E_INVALID_VALUE_DESC = "A value that was passed in a keyValue attribute did not pass validation.";		 			



	/**********************************************************************
	 * 	An error was detected while processing elements that were annotated
	 *  with xml:lang qualifiers.  Presently, only the description and name
	 *  elements support xml:lang qualifications
	 **********************************************************************/
	public final static int E_LANGUAGE_ERROR_NO = 10060;

	/**
	 * Applies to errors in elements carrying xml:lang qualifiers.
	 */
	public	final static String E_LANGUAGE_ERROR = "E_languageError";
	
	/**
	 * By this text, only the description and name elements accept xml:lang.
	 */
	public	final static String E_LANGUAGE_ERROR_DESC = "An error was detected while processing elements that were annotated with xml:lang qualifiers.  Presently, only the description and name elements support xml:lang qualifications";	



	/**********************************************************************
	 * 	The partial name value passed exceeds the maximum name length designated by the policy of an implementation or Operator Site.
	 **********************************************************************/
	public final static int E_NAME_TOO_LONG_NO = 10020;

	/**
	 * Used when a partial name is longer than the limit set by policy. The limit is not defined in
	 * this class.
	 */
	public	final static String E_NAME_TOO_LONG = "E_nameTooLong";
	
	public	final static String E_NAME_TOO_LONG_DESC = "The partial name value passed exceeds the maximum name length designated by the policy of an implementation or Operator Site.";	



	/**********************************************************************
	 * 	Too many or incompatible arguments were passed
	 **********************************************************************/
	public final static int E_TOO_MANY_OPTIONS_NO = 10030;

	/**
	 * Used when too many arguments, or incompatible ones, are passed together.
	 */
	public	final static String E_TOO_MANY_OPTIONS = "E_tooManyOptions";
	
	public	final static String E_TOO_MANY_OPTIONS_DESC = "Too many or incompatible arguments were passed."; 
	

	/**********************************************************************
	 * 	A value did not pass validation because of contextual issues.
	 **********************************************************************/
	public final static int E_VALUE_NOT_ALLOWED_NO = 20210;

	/**
	 * Used when a value is valid on its own but not allowed in its context.
	 */
	public	final static String E_VALUE_NOT_ALLOWED = "E_valueNotAllowed";
	
	public	final static String E_VALUE_NOT_ALLOWED_DESC = "A value did not pass validation because of contextual issues.";




	/**********************************************************************
	 * 	No failure occurred.
	 **********************************************************************/
	public final static int E_SUCCESS_NO = 0;

	/**
	 * The only entry with number 0, marking a result with no failure. Every error number in this
	 * class is above 0.
	 */
	public final static String E_SUCCESS = "E_success";

	public final static String E_SUCCESS_DESC = "No failure occurred.";

	

	/**********************************************************************
	 * The implementer does not support a feature or API
	 **********************************************************************/
	public final static int E_UNSUPPORTED_NO = 10050;

	/**
	 * Used when a feature or API is not supported by the implementation.
	 */
	public final static String E_UNSUPPORTED = "E_unsupported";

	public final static String E_UNSUPPORTED_DESC = "The implementer does not support a feature or API.";
	

	

	
	/**********************************************************************
	 * 	An attempt was made to reference a taxonomy or identifier system
	 *  in a keyedReference whose tModel is categorized with the
	 *  unvalidatable categorization.
	 **********************************************************************/
	public final static int E_UNVALIDATABLE_NO = 20220;

	/**
	 * Used when a keyedReference points to a tModel categorized as unvalidatable.
	 */
	public	final static String E_UNVALIDATABLE = "E_unvalidatable";
	
	public	final static String E_UNVALIDATABLE_DESC = "An attempt was made to reference a taxonomy or identifier system in a keyedReference whose tModel is categorized with the unvalidatable categorization.";
		






}
