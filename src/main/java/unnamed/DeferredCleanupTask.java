/*
 * Runs one of four fixed static calls, picked by the index passed to the constructor, so one
 * Runnable type can carry several no-argument actions.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class DeferredCleanupTask implements Runnable {
    public final int index;

    public DeferredCleanupTask(int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        // Only 0, 1 and 2 have their own case; any other index, such as 3 or -1, runs the default
        // EglBase14Impl call.
        switch (this.index) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                AndroidComposeView.Companion.a();
                return;
            case 2:
                EglBase10Impl.EglConnection.a();
                return;
            default:
                EglBase14Impl.EglConnection.b();
                return;
        }
    }
}
