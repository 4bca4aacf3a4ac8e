/*
 * Runs one upload attempt for a TransportContext in three steps. First comes a guarded call built
 * from the uploader's EventStore, then a connectivity check. Online, the uploader is called
 * directly; offline, an UploadCriticalSection runs under the guard. A SynchronizationException at
 * any step hands attempt + 1 to the WorkScheduler, and the callback runs on every exit path.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

// Cleans up the event store, then uploads when online or reschedules otherwise.
public final class UploadRunnable implements Runnable {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attempt;
    public final Runnable callback;

    public UploadRunnable(Uploader uploader, TransportContext transportContext, int attempt, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportContext transportContext = this.transportContext;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        Uploader uploader = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader.f;
        try {
            EventStore eventStore = uploader.c;
            // Fails with NullPointerException before any guarded work if the uploader has no
            // EventStore; the finally block still runs the callback.
            Objects.requireNonNull(eventStore);
            synchronizationGuard.f(new MultiDelegate(eventStore, 20));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so null and
            // disconnected are treated alike.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                synchronizationGuard.f(new UploadCriticalSection(uploader, transportContext, attempt));
            } else {
                uploader.a(transportContext, attempt);
            }
        } catch (SynchronizationException e) {
            WorkScheduler workScheduler = uploader.d;
            // For example, a failure on attempt 2 passes 3. Exceptions other than
            // SynchronizationException are not caught here and propagate after the callback runs.
            workScheduler.a(transportContext, attempt + 1);
        } finally {
            callback.run();
        }
    }
}
