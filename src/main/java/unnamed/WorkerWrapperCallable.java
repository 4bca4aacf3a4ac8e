/*
 * Turns a WorkerWrapper and a step id into a Callable, so the step can be handed to any API that
 * accepts a Callable; classId 0 runs WorkerWrapper.c and any other value runs WorkerWrapper.b.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerWrapperCallable implements Callable {
    // Selects which WorkerWrapper step call() runs.
    public final int classId;

    public final WorkerWrapper workerWrapper;

    public WorkerWrapperCallable(WorkerWrapper workerWrapper, int classId) {
        this.classId = classId;
        this.workerWrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                return WorkerWrapper.c(this.workerWrapper);
            default:
                return WorkerWrapper.b(this.workerWrapper);
        }
    }
}
