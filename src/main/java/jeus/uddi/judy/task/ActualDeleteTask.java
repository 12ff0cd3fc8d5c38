/*
 * Scheduled task that permanently removes entities already marked as deleted, doing the whole
 * delete in one data-store transaction. It also offers a helper that turns a configured ISO 8601
 * duration into a cutoff time in the past. The run method and the helper share only the class's
 * static duration factory.
 */
package jeus.uddi.judy.task;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.util.Config;

import java.util.Calendar;
import java.util.TimerTask;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class ActualDeleteTask extends TimerTask {

    private static final JeusLogger logger =
            (JeusLogger) JeusLogger.getLogger("jeus.uddi.judy.task");
    /**
     * Created once when the class loads and reused by every getDeletionTime call.
     */
    private static DatatypeFactory datatypeFactory = null;

    static {
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException dce) {
            dce.printStackTrace();
        }
    }

    /**
     * Default constructor.
     */
    public ActualDeleteTask() {
        super();
    }

    /*
     * (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    public void run() {
        if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
            logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001,
                "Run " + this.getClass().getName());
        }

        JeusJDBCDataStore dataStore =
                (JeusJDBCDataStore) DataStoreFactory.getDataStore();

        try {
            // Begin, delete and commit form one unit. On any exception the whole delete is rolled
            // back, an error from the rollback itself is ignored, and the connection is still
            // released in the finally block.
            dataStore.beginTrans();
            dataStore.deleteMarkedEntityAsDeleted();
            dataStore.commit();
        } catch (Exception ex) {
            try {
                dataStore.rollback();
            } catch (Exception e) {
            }

            ex.printStackTrace();
            return;
        } finally {
            if (dataStore != null) {
                dataStore.release();
            }
        }
    }

    /**
     * Returns the current time minus the duration in property uddi.virtualDelete.duration, which
     * defaults to three months. For example, "P1Y2DT3H" gives now minus one year, two days and
     * three hours.
     */
    public static Calendar getDeletionTime() {
        String virtualDeleteDuration =
                Config.getStringProperty("uddi.virtualDelete.duration", "P3M");
        Duration duration = datatypeFactory.newDuration(virtualDeleteDuration);

        // Each field is read as written and not normalised, so "P14M" subtracts fourteen months.
        // Zero fields are skipped by the checks below, and getSeconds keeps only whole seconds.
        int year = duration.getYears();
        int month = duration.getMonths();
        int day = duration.getDays();
        int hour = duration.getHours();
        int minute = duration.getMinutes();
        int second = duration.getSeconds();

        // Starts from the current local time and subtracts the fields from largest to smallest,
        // years first and seconds last.
        Calendar comparable = Calendar.getInstance();

        if (year > 0) {
            comparable.add(Calendar.YEAR, -year);
        }

        if (month > 0) {
            comparable.add(Calendar.MONTH, -month);
        }

        if (day > 0) {
            comparable.add(Calendar.DATE, -day);
        }

        if (hour > 0) {
            comparable.add(Calendar.HOUR_OF_DAY, -hour);
        }

        if (minute > 0) {
            comparable.add(Calendar.MINUTE, -minute);
        }

        if (second > 0) {
            comparable.add(Calendar.SECOND, -second);
        }

        return comparable;
    }
}
