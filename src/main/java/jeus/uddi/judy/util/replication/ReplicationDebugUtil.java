/*
 * Prints replication state to standard output for debugging. Each method writes a blank gap, a
 * star rule, whichever of its three messages are non-null, a tag naming the dump kind, then the
 * data and a closing rule. The methods are static, share no state and only print.
 */
package jeus.uddi.judy.util.replication;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.response.HighWaterMarks;

public class ReplicationDebugUtil {
	
	/**
	 * Prints only the messages, with the tag right after them and no data section.
	 */
	public static void debugString(String msg1, String msg2, String msg3) {
		// Printing "\n" with println yields two line breaks, a blank gap before the banner.
		System.out.println("\n");
		System.out.println("********************************************************************************");
		if(msg1 != null) System.out.println(msg1);
		if(msg2 != null) System.out.println(msg2);
		if(msg3 != null) System.out.println(msg3);
		System.out.println("[DEBUG String]");
		System.out.println("********************************************************************************");
		System.out.println();
	}
	
	/**
	 * Prints the owning node ID, then each high water mark's node ID and originating USN in vector
	 * order; a null argument prints a notice instead.
	 */
	public static void debugHighWaterMarks(String msg1, String msg2, String msg3, HighWaterMarks highWaterMarks) {
		System.out.println("\n");
		System.out.println("********************************************************************************");
		if(msg1 != null) System.out.println(msg1);
		if(msg2 != null) System.out.println(msg2);
		if(msg3 != null) System.out.println(msg3);
		System.out.println("[DEBUG HighWaterMarks]");
		System.out.println("********************************************************************************");
		if(highWaterMarks != null) {
			System.out.println("OWNER          OF HIGHWATERMARKS : " + highWaterMarks.getNodeID());
			Iterator<HighWaterMark> iter = highWaterMarks.getHighWaterMarkVector().iterator();
			while(iter.hasNext()) {
				HighWaterMark hwm = iter.next();
				System.out.println("nodeid         of highwatermark  : " + hwm.getNodeID());
				System.out.println("originatingusn of highwatermark  : " + hwm.getOriginatingUSN());
			}
		} else {
			System.out.println("HIGHWATERMARKS IS NULL");
		}
		System.out.println("********************************************************************************");
		System.out.println();
	}
	
	/**
	 * Same layout as debugHighWaterMarks for each list element in turn, with no separator between
	 * owners; a null list prints a notice, but each element must be non-null.
	 */
	public static void debugHighWaterMarksList(String msg1, String msg2, String msg3, List<HighWaterMarks> highWaterMarksList) {
		System.out.println("\n");
		System.out.println("********************************************************************************");
		if(msg1 != null) System.out.println(msg1);
		if(msg2 != null) System.out.println(msg2);
		if(msg3 != null) System.out.println(msg3);
		System.out.println("[DEBUG HighWaterMarksList] ");
		System.out.println("********************************************************************************");
		if(highWaterMarksList != null) {
			Iterator<HighWaterMarks> iter = highWaterMarksList.iterator();
			while(iter.hasNext()) {
				HighWaterMarks highWaterMarks = iter.next();
				System.out.println("OWNER          OF HIGHWATERMARKS : " + highWaterMarks.getNodeID());
				Iterator<HighWaterMark> iter2 = highWaterMarks.getHighWaterMarkVector().iterator();
				while(iter2.hasNext()) {
					HighWaterMark hwm = iter2.next();
					System.out.println("nodeid         of highwatermark  : " + hwm.getNodeID());
					System.out.println("originatingusn of highwatermark  : " + hwm.getOriginatingUSN());
				}
			}
		}  else {
			System.out.println("HIGHWATERMARKSLIST IS NULL");
		}
		System.out.println("********************************************************************************");
		System.out.println();
	}
	
	/**
	 * Prints each node ID key with its originating USN in the map's key-set order; the map must
	 * not be null, as there is no null branch.
	 */
	public static void debugHashMap(String msg1, String msg2, String msg3, Map<String, Integer> highWaterMarkMap) {
		System.out.println("\n");
		System.out.println("********************************************************************************");
		if(msg1 != null) System.out.println(msg1);
		if(msg2 != null) System.out.println(msg2);
		if(msg3 != null) System.out.println(msg3);
		
		System.out.println("[DEBUG Map]");
		System.out.println("********************************************************************************");
		Iterator<String> iter = highWaterMarkMap.keySet().iterator();
		while(iter.hasNext()) {
			String nodeID = iter.next();
			System.out.println("nodeID                           : " + nodeID);
			System.out.println("originatingUSN                   : " + highWaterMarkMap.get(nodeID));
		}
		System.out.println("********************************************************************************");
		System.out.println();
	}

}
