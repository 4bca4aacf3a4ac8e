/*
 * Defers one of two WorkManager calls behind Function0, storing three untyped values whose types
 * depend on classId: a progress update through WorkProgressUpdater.a for 0, a worker update
 * through WorkerUpdater.a otherwise.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class WorkUpdateTask implements Function0 {
    // Selects a progress update (0) or a worker update.
    public final int classId;
    /**
     * A WorkProgressUpdater for classId 0, a WorkManagerImpl otherwise.
     */
    public final Object target;
    /**
     * A UUID for progress updates, a String otherwise.
     */
    public final Object id;
    public final Object payload;

    public WorkUpdateTask(Object target, Object id, Object payload, int classId) {
        this.classId = classId;
        this.target = target;
        this.id = id;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return WorkProgressUpdater.a((WorkProgressUpdater) this.target, (UUID) this.id, (Data) this.payload);
            default:
                // The call order differs from the stored order: payload, cast to WorkRequest, goes
                // first, then target and id.
                return WorkerUpdater.a((WorkRequest) this.payload, (WorkManagerImpl) this.target, (String) this.id);
        }
    }
}
