/*
 * Integer codes that tell replication change record kinds apart, grouped by tens: 7301x empty
 * record, 7302x new data per entity kind, 7303x hidden tModel, 7304x deletes per entity kind, then
 * assertions, deleted assertions, acknowledgments, corrections, conditional new data and failed
 * conditions in steps of ten. Each value is distinct.
 */
package jeus.uddi.judy.util.replication;

public class ChangeRecordConstant {
	//Replication ChangeRecord Type
	public static final int CHANGERECORD_NULL =                      73010;
	
	//NewData Type
	public static final int CHANGERECORD_NEWDATA_BUSINESSENTITY_KEY    = 73021;
	public static final int CHANGERECORD_NEWDATA_BUSINESSSERVICE_KEY   = 73022;
	public static final int CHANGERECORD_NEWDATA_BINDINGTEMPLATE_KEY   = 73023;
	public static final int CHANGERECORD_NEWDATA_TMODEL_KEY            = 73024;

	public static final int CHANGERECORD_HIDE_TMODELKEY                 =73031;
	
	//DeleteData Type
	public static final int CHANGERECORD_DELETE_BUSINESSKEY         = 73041;
	/**
	 * The last digit does not carry across groups: tModel is 2 among deletes but 4 among new-data
	 * codes.
	 */
	public static final int CHANGERECORD_DELETE_TMODELKEY           = 73042;
	public static final int CHANGERECORD_DELETE_SERVICEKEY          = 73043;
	public static final int CHANGERECORD_DELETE_BINDINGKEY          = 73044;
	
	
	//for replication protocol
	//Assertion Type 	
	public static final int CHANGERECORD_PUBLISHERASSERTION         = 73050;
	public static final int CHANGERECORD_DELETEASSERTION            = 73060;
	
	public static final int CHANGERECORD_ACKNOWLEDGMENT             = 73070;
	
	// Correction Type
	public static final int CHANGERECORD_CORRECTION                 = 73080;
	
	// ConditionalNewData Type
	public static final int CHANGERECORD_NEWDATA_CONDITIONAL        = 73090;
	
	// Condition Failed
	public static final int CHANGERECORD_CONDITION_FAILED           = 73100;
	
}
