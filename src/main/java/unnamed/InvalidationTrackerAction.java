/*
 * Wraps a Room invalidation tracker as a no-argument callback that forwards it to one of three
 * static tracker helpers, chosen by the id.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerAction implements Function0 {
    // selects the forwarded tracker call
    public final int caseId;
    public final InvalidationTracker tracker;

    /**
     * The tracker is held for the life of this callback.
     */
    public InvalidationTrackerAction(InvalidationTracker invalidationTracker, int i) {
        this.caseId = i;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return InvalidationTracker.c(this.tracker);
            case 1:
                return InvalidationTracker.a(this.tracker);
            // Ids 0 and 1 are explicit; 2 and any other value use the third helper.
            default:
                return InvalidationTracker.b(this.tracker);
        }
    }
}
