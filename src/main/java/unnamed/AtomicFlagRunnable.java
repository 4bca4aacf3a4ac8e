/*
 * Wraps a shared AtomicBoolean in a Runnable, and run hands that flag to one of two static helpers
 * chosen by the int given at construction.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagRunnable implements Runnable {
    public final AtomicBoolean $executed;
    public final int t;

    public AtomicFlagRunnable(AtomicBoolean atomicBoolean, int i) {
        this.t = i;
        this.$executed = atomicBoolean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtomicBoolean atomicBoolean = this.$executed;
        switch (this.t) {
            case 0:
                ListenableFutureKt.c(atomicBoolean);
                return;
            // Any selector other than 0, including negatives, reaches this branch.
            default:
                WorkerKt.b(atomicBoolean);
                return;
        }
    }
}
