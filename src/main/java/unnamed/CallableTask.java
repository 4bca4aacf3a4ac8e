/*
 * Runs one of two deferred calls through Callable so it can be handed to an executor: with classId
 * 0 it passes an EGL context and an int array to EglThread.a, otherwise a Context and an Intent to
 * FcmBroadcastProcessor.b.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.concurrent.Callable;

import org.webrtc.EglBase;
import org.webrtc.EglThread;

public final class CallableTask implements Callable {
    // Selects the EGL task (0) or the FCM broadcast task.
    public final int classId;
    public final Object context;
    /**
     * Typed as Cloneable because both an int array and an Intent implement it; call casts it back
     * to the concrete type.
     */
    public final Cloneable payload;

    public CallableTask(Object obj, Cloneable cloneable, int i) {
        this.classId = i;
        this.context = obj;
        this.payload = cloneable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                // A mismatched context or payload type only shows up here, as a ClassCastException
                // when the task runs.
                return EglThread.a((EglBase.Context) this.context, (int[]) this.payload);
            default:
                return FcmBroadcastProcessor.b((Context) this.context, (Intent) this.payload);
        }
    }
}
