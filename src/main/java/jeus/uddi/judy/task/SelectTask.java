/*
 * Periodically picks the subscription notifications that are due and hands them to a NotifyTask.
 * The first successful run loads the notification table from the data store into a static field,
 * which getNotificationTable exposes. A notification is due when its last update is earlier than
 * one notification interval before now. Each run also works out the shortest wait until an entry
 * is next due and reschedules the registry's select task by that amount. It then queues a
 * NotifyTask for the due entries three seconds later on the same timer.
 */
package jeus.uddi.judy.task;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

import jeus.uddi.judy.datatype.Notification;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

public class SelectTask extends TimerTask {
    
	private static final JeusLogger logger =
        (JeusLogger) JeusLogger.getLogger("jeus.uddi.judy.task");
	
	/**
	 * Static, so the table is loaded once per loaded class. The flag is set only after a
	 * successful load, so a failed load is retried on the next run.
	 */
	private static boolean isInitialized = false;
	
	private static Hashtable notificationTable;

	private static final long SEC = 1000;
    
    private static DatatypeFactory datatypeFactory;
    static {
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            e.printStackTrace();
        }
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
        if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
			logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, "Run " + getClass().getName());
		}

        if (!isInitialized) {
            JeusJDBCDataStore dataStore = 
                (JeusJDBCDataStore) DataStoreFactory.getDataStore();
            
            try {
                dataStore.beginTrans();
                // load notification configurations.
                notificationTable = dataStore.getNotifications();
                isInitialized = true;
                dataStore.commit();
            } catch (Exception e) {
                try {
                    dataStore.rollback();
                } catch (Exception e2) { /* ignore */ }
                e.printStackTrace();
            } finally {
                if(dataStore != null) { 
                    dataStore.release(); 
                }
            }
        }

        // -1 means no wait has been chosen yet; the first computed wait always replaces it.
        long minDurationMillis = -1;

        // With no notifications loaded, nothing is rescheduled here and no notify task is queued.
        if (notificationTable != null && !notificationTable.isEmpty()) {
			Vector notificationList = new Vector();
			Enumeration notifications = notificationTable.elements();
			while (notifications.hasMoreElements()) {
				Notification notification = (Notification) notifications.nextElement();
                Calendar lastUpdate = notification.getLastUpdate();

                // executable if lastUpdate is before notification time
				Duration duration = datatypeFactory.newDuration(notification.getNotificationInterval());
				Calendar notificationTime = getNotificationTime(duration);
				// Example with PT1H and now at 12:00: notificationTime is 11:00. A lastUpdate of
				// 10:30 is due and offers a wait of 3,600,000 ms. A lastUpdate of 11:20 is not due
				// and offers 11:20 minus 11:00, that is 1,200,000 ms until it becomes due.
				if (lastUpdate.before(notificationTime)) {
					notificationList.add(notification);
                    // update min duration
                    long durationMillis = getTimeInMillis(duration);
                    if (minDurationMillis > durationMillis || minDurationMillis < 0) {
                        minDurationMillis = durationMillis;
                    }
				} else {
                    // updated duration between lastUpdate and notificationTime
                    long diffTime = lastUpdate.getTimeInMillis() -
                        notificationTime.getTimeInMillis(); 
                    if (minDurationMillis > diffTime || minDurationMillis < 0) {
                        minDurationMillis = diffTime;
                    }
                }
            }

            // reschedule next select task.
            scheduleNextSelect(minDurationMillis);

            // execute notification
			if (!notificationList.isEmpty()) {
                // The notify task gets the vector built in this run, not the shared table.
                TimerTask notifyTask = new NotifyTask(notificationList);
                Timer taskTimer = RegistryEngine.getTaskTimer();
                taskTimer.schedule(notifyTask,
                    3 * SEC); // 3초 후에 실행
            }
        }
	}

    /**
     * Cancels previous select task, and reschedule with new schedule time.
     * @param minDurationMillis
     */
    private void scheduleNextSelect(long minDurationMillis) {
        // Cancel previous select task.
        RegistryEngine.cancelSelectTask();
        // Reschedule select task.
        TimerTask selectTask = RegistryEngine.getSelectTask();
        // Timer rejects a task that was already scheduled or cancelled, so the previous select
        // task is cancelled first and the task to schedule is taken from RegistryEngine
        // afterwards.
        Timer taskTimer = RegistryEngine.getTaskTimer();
        taskTimer.schedule(selectTask, minDurationMillis);
    }
	
	/**
	 * @return Returns the notificationTable.
	 */
	public static Hashtable getNotificationTable() {
		// Returns the shared static table itself, which is null until the first successful load.
		return notificationTable;
	}

    /**
     * 
     * @param duration
     * @return the length of the duration in milliseconds, measured back from now.
     */
    private long getTimeInMillis(Duration duration) {
        // calculate advanced time
        Calendar comparable = Calendar.getInstance();
        // Now minus one duration before now gives the duration's length in milliseconds at the
        // current date. PT1H gives 3,600,000, while month and year lengths depend on the current
        // date.
        return comparable.getTimeInMillis() - getAdvancedTime(duration, comparable).getTimeInMillis();
    }

    /**
     * 
     * @param duration
     * @return the time one duration before "NOW".
     */
    private Calendar getNotificationTime(Duration duration) {
        return getAdvancedTime(duration, Calendar.getInstance());
    }

    /**
     * 
     * @param duration
     * @param comparable
     * @return the time one duration before "comparable".
     */
    private Calendar getAdvancedTime(Duration duration, Calendar comparable) {
        // calculate advanced time
        int year = duration.getYears();
        int month = duration.getMonths();
        int day = duration.getDays();
        int hour = duration.getHours();
        int minute = duration.getMinutes();
        int second = duration.getSeconds();
        
        // Works on a clone so the caller's calendar is not changed. Only positive whole fields are
        // subtracted, from years down to seconds. Example: P1DT2H from 10:00 on the 5th gives
        // 08:00 on the 4th.
        Calendar notificationTime = (Calendar) comparable.clone();

        if (year > 0) { notificationTime.add(Calendar.YEAR, -year); }
        if (month > 0) { notificationTime.add(Calendar.MONTH, -month); }
        if (day > 0) { notificationTime.add(Calendar.DATE, -day); }
        if (hour > 0) { notificationTime.add(Calendar.HOUR_OF_DAY, -hour); }
        if (minute > 0) { notificationTime.add(Calendar.MINUTE, -minute); }
        if (second > 0) { notificationTime.add(Calendar.SECOND, -second); }
        
        return notificationTime;
    }
}
