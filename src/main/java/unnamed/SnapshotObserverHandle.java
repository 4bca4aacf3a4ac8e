/*
 * Implements ObserverHandle by remembering one target and, on dispose, passing it to one of three
 * snapshot routines chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotObserverHandle implements ObserverHandle {
    public final int kind;
    public final Object target;

    public SnapshotObserverHandle(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.compose.runtime.snapshots.ObserverHandle
    public final void dispose() {
        // Kind 0 expects a Function2 target, kind 1 a Function1, and any other kind a
        // SnapshotObserver. A mismatched target throws ClassCastException on dispose.
        switch (this.kind) {
            case 0:
                ((Snapshot.Companion) null).a((Function2) this.target);
                return;
            case 1:
                ((Snapshot.Companion) null).b((Function1) this.target);
                return;
            default:
                SnapshotObserverKt.a((SnapshotObserver) this.target);
                return;
        }
    }
}
