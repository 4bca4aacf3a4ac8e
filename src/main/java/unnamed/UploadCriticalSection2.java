/*
 * Critical section for a SynchronizationGuard that makes two calls on the uploader's EventStore: D
 * with the stored events, then P with a computed long and the transport context.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext context;
    public final long delayMs;

    public UploadCriticalSection2(final Uploader uploader, final Iterable events, final TransportContext context, final long delayMs) {
        this.uploader = uploader;
        this.events = events;
        this.context = context;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        final Uploader uploader = this.uploader;
        final EventStore c = uploader.c;
        c.D(this.events);
        // Passes uploader.g.a() plus delayMs, so an a() of 1000 with delayMs 500 gives 1500; this
        // call runs after D within the same section.
        c.P(uploader.g.a() + this.delayMs, this.context);
        return null;
    }
}
