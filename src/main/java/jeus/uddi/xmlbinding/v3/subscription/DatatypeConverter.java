package jeus.uddi.xmlbinding.v3.subscription;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Converts date-time values to and from text in the pattern
 * "yyyyMMdd'T'HH:mm:ss".
 */
public class DatatypeConverter {
	private DatatypeConverter() {
		
	}
	
	/**
	 * The pattern carries no time zone, so values are read and printed in the JVM default zone.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HH:mm:ss");
	
	public static Calendar parseDateTime(String lexicalXSDDateTime) {
		try {
			Calendar cal = Calendar.getInstance();
			synchronized (dateFormat) {
				cal.setTime(dateFormat.parse(lexicalXSDDateTime));
			}
			return cal;
		} catch (ParseException e) {
			// ParseException is rethrown unchecked, so callers see a RuntimeException.
			throw new RuntimeException(e);
		}
	}
	
	public static String printDateTime(Calendar val) {
		synchronized (dateFormat) {
			return dateFormat.format(val.getTime());
		}
	}
}
