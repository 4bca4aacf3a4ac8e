/*
 * Packs up to three arguments and an integer selector into one Runnable, so a single class can
 * carry many different deferred calls. run switches on variant, casts first, second and third to
 * the types that case expects and passes them to a static method of another class. Variant 3 is
 * the only case with its own logic here: it looks up a transport backend for an event, hands the
 * backend's version of the event to the scheduler and reports the outcome to callback. Every other
 * case only forwards, and any variant outside 0 to 15 goes to the WorkLauncherImpl call. Because
 * all fields are final, an instance makes the same call each time it runs.
 */
package unnamed;

import android.content.Intent;

import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.logging.Logger;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackFuture;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.ConnectionAttemptState;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.rce.RemoteConnectionEndpoint;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class DispatchTask implements Runnable {
    // Selects which body run executes.
    public final int variant;
    /**
     * The runtime type of each slot depends on variant, and run casts it for that case. A slot
     * whose type does not match its variant fails with ClassCastException when run executes, not
     * at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    // Told the outcome of case 3; null for the other variants.
    public final TransportScheduleCallback callback;

    /**
     * Used for every variant that needs no callback, and it leaves callback null. Only case 3
     * reads callback, and the four-argument constructor below is the one that sets it.
     */
    public DispatchTask(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // For example, variant 7 casts second and third to char[] and passes them with first to
        // EqualsUtil.Builder.f. Cases 7 to 13 differ only in the array element type and the
        // Builder method they call.
        switch (variant) {
            case 0:
                AbstractXMPPConnection.h((StanzaListener) first, (Stanza) second, (Semaphore) third);
                return;
            case 1:
                AbstractXMPPConnection.c((AbstractXMPPConnection) first, (Stanza) second, (SmackFuture.InternalSmackFuture) third);
                return;
            case 2:
                ConnectionAttemptState.c((ConnectionAttemptState) first, (IOException) second, (RemoteConnectionEndpoint.InetSocketAddressCoupling) third);
                return;
            case 3: {
                DefaultScheduler defaultScheduler = (DefaultScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                EventInternal eventInternal = (EventInternal) third;
                Logger logger = DefaultScheduler.f;
                // Any exception from the backend lookup, the decoration or the hand-off is logged
                // and passed to the callback, so this case never throws out of run.
                try {
                    // The lookup key is transportContext.b(). The same value is written into the
                    // warning below, so the log names the key that found no backend.
                    TransportBackend backend = defaultScheduler.c.get(transportContext.b());
                    // An unregistered backend name logs a warning and fails the callback. The event
                    // is not passed on.
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(message);
                        // The message is logged and also wrapped in the IllegalArgumentException,
                        // so the log and the callback carry the same text.
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The value that backend.a returns, not the original event, is what gets
                        // wrapped in SchedulerLambda together with the scheduler and the context.
                        EventInternal decorated = backend.a(eventInternal);
                        defaultScheduler.e.f(new SchedulerLambda(defaultScheduler, transportContext, decorated, 0));
                        // This runs right after e.f returns. If onSchedule throws here, the catch
                        // below runs and calls onSchedule a second time, now with that exception.
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // When getMessage() returns null, string concatenation writes "null" into the
                    // warning.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
            case 4:
                EglRenderer.f((EglRenderer) first, (CountDownLatch) second, (EglRenderer.FrameListener) third);
                return;
            case 5:
                EglRenderer.b((EglRenderer) first, (CountDownLatch) second, (EglRenderer.RenderListener) third);
                return;
            case 6:
                EnhancedIntentService.a((EnhancedIntentService) first, (Intent) second, (TaskCompletionSource) third);
                return;
            case 7:
                EqualsUtil.Builder.f((EqualsUtil.Builder) first, (char[]) second, (char[]) third);
                return;
            case 8:
                EqualsUtil.Builder.a((EqualsUtil.Builder) first, (byte[]) second, (byte[]) third);
                return;
            case 9:
                EqualsUtil.Builder.c((EqualsUtil.Builder) first, (long[]) second, (long[]) third);
                return;
            case 10:
                EqualsUtil.Builder.e((EqualsUtil.Builder) first, (double[]) second, (double[]) third);
                return;
            case 11:
                EqualsUtil.Builder.d((EqualsUtil.Builder) first, (int[]) second, (int[]) third);
                return;
            case 12:
                EqualsUtil.Builder.b((EqualsUtil.Builder) first, (boolean[]) second, (boolean[]) third);
                return;
            case 13:
                EqualsUtil.Builder.g((EqualsUtil.Builder) first, (float[]) second, (float[]) third);
                return;
            case 14:
                Processor.c((Processor) first, (ListenableFuture) second, (WorkerWrapper) third);
                return;
            case 15:
                VideoFileRenderer.d((VideoFileRenderer) first, (VideoFrame.I420Buffer) second, (VideoFrame) third);
                return;
            default:
                // Reached by any variant outside 0 to 15, for example 16 or a negative value.
                WorkLauncherImpl.a((WorkLauncherImpl) first, (StartStopToken) second, (WorkerParameters.RuntimeExtras) third);
                return;
        }
    }

    /**
     * Fixes variant at 3 and stores the scheduler, context, event and callback in the slots that
     * case 3 reads them from.
     */
    public DispatchTask(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback callback, EventInternal eventInternal) {
        this.variant = 3;
        this.first = defaultScheduler;
        this.second = transportContext;
        this.third = eventInternal;
        this.callback = callback;
    }
}
