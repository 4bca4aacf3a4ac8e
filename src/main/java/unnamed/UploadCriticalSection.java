/*
 * Reschedules work for the captured transport context with the attempt number raised by one,
 * implemented as a SynchronizationGuard critical section so that the guard decides when it runs.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext context;
    public final int attempt;

    public UploadCriticalSection(Uploader uploader, TransportContext context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // The scheduler is read from the uploader when execute runs, not when the section is
        // built.
        WorkScheduler workScheduler = this.uploader.d;
        TransportContext transportContext = this.context;
        int i = this.attempt;
        // Traced: a section built with attempt 0 schedules attempt 1, and one built with 2
        // schedules 3.
        workScheduler.schedule(transportContext, i + 1);
        // Returns null since only the scheduling side effect matters.
        return null;
    }
}
