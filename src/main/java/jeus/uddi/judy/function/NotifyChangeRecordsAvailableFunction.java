package jeus.uddi.judy.function;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Timer;

/**
 * notify_changeRecordsAvailable (replication API): another node has new change records, so the
 * pull of changes runs now instead of at its next period.
 */
public class NotifyChangeRecordsAvailableFunction extends RegistryFunction {

	public NotifyChangeRecordsAvailableFunction(RegistryEngine registry) {
		super(registry, false);
	}

	@Override
	RegistryObject run(RegistryObject regObject) throws RegistryException {
		// With replication off, or with no task timer, the call only reports success.
		Timer timer = RegistryEngine.getTaskTimer();
		if (Config.getReplicationUseProperty() && timer != null) {
			// Cancel and reschedule happen under the class lock, so the pair is not interleaved
			// with another caller doing the same.
			synchronized (RegistryEngine.class) {
				RegistryEngine.cancelGetChangeRecordsTask();
				// A delay of 0 runs the pull at once on the timer thread, not inside this call.
				timer.schedule(RegistryEngine.getGetChangeRecordsTask(false), 0);
			}
		}
		// The reply is always a 3.0 dispositionReport, since replication is a version 3 API.
		return success("3.0");
	}
}
