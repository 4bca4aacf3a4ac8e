/*
 * Defers a call on a WorkManagerImpl until invocation: case 0 runs CancelWorkRunnable.g, and any
 * other case id runs WorkManagerImpl.a.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.jvm.functions.Function0;

public final class WorkManagerAction implements Function0 {
    public final WorkManagerImpl workManager;
    /**
     * Set once at construction; every value other than 0 uses the default branch.
     */
    public final int caseId;

    public WorkManagerAction(WorkManagerImpl workManagerImpl, int i) {
        this.caseId = i;
        this.workManager = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return CancelWorkRunnable.g(this.workManager);
            default:
                return WorkManagerImpl.a(this.workManager);
        }
    }
}
