/*
 * Wraps a stop flag, a future completer and a callback into a Runnable so that they can be run on
 * an executor later. run passes all three unchanged to ListenableFutureKt.a when kind is 0, and to
 * WorkerKt.a for any other kind.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * The flag and completer objects are stored, not copied, so their state is shared with whoever
 * created them.
 */
public final class RunnableFutureCompleter implements Runnable {
    public final int kind;
    public final Function0 callback;
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * Another thread can set this flag after construction, and the target reads it when run
     * executes.
     */
    public final AtomicBoolean isStopped;

    /**
     * The parameter order differs from the order in which the three values are passed in run, and
     * kind comes last.
     */
    public RunnableFutureCompleter(AtomicBoolean isStopped, CallbackToFutureAdapter.Completer completer, Function0 callback, int kind) {
        this.kind = kind;
        this.isStopped = isStopped;
        this.completer = completer;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Function0 function0 = this.callback;
        CallbackToFutureAdapter.Completer completer = this.completer;
        AtomicBoolean atomicBoolean = this.isStopped;
        switch (i) {
            case 0:
                // The arguments always go in the same order: flag, completer, callback.
                ListenableFutureKt.a(atomicBoolean, completer, function0);
                return;
            default:
                WorkerKt.a(atomicBoolean, completer, function0);
                return;
        }
    }
}
