package jeus.uddi.xmlbinding.v3.subscription;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Converts date-time values to and from text in the pattern
 * "yyyy-MM-dd'T'HH:mm:ssXXX", the xsd:dateTime form with a zone offset.
 */
public class DatatypeConverter {
	private DatatypeConverter() {
		
	}
	
	/**
	 * Values are printed in the JVM default zone, with its offset.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
	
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
