package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.app.job.JobScheduler;
import android.net.Uri;
import android.os.OutcomeReceiver;

/**
 * Static helpers for namespaced JobScheduler and MeasurementManager source registration.
 */

public abstract class MeasurementJobHelper {

  /** Creates a namespaced JobScheduler for WorkManager. */
  public static JobScheduler forWorkManagerNamespace(final JobScheduler scheduler) {
    // Jobs scheduled through the returned scheduler live only in this namespace. Changing the
    // string hides jobs already scheduled under it.
    return scheduler.forNamespace("androidx.work.systemjobscheduler");
  }

  /** Registers a measurement source. */
  public static void registerMeasurementSource(
      final MeasurementManager measurementManager,
      final Uri attributionSource,
      final MeasurementExecutor executor,
      final OutcomeReceiver outcome) {
    // A null inputEvent registers the source as a view event rather than a click. The result or
    // error arrives at outcome on executor.
    measurementManager
        .registerSource(
            attributionSource, null, // inputEvent
            executor, outcome);
  }

  public static void warmUp() {
  }
}
