/*
 * Binds two longs and, given a SQLiteConnection, runs ReminderDao_Impl.queryPendingDueWithin24h
 * with them for kind 0 and queryRemindersBetween for any other kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.ReminderDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ReminderRangeLambda implements Function1 {
    // selects the body that invoke runs
    public final int kind;
    /**
     * Passed first in both queries, with id second; the constructor takes them in the same order.
     */
    public final long remind_at;
    public final long id;

    public ReminderRangeLambda(long j, long j2, int i) {
        this.kind = i;
        this.remind_at = j;
        this.id = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.kind) {
            case 0 -> ReminderDao_Impl.queryPendingDueWithin24h(this.remind_at, this.id, (SQLiteConnection) obj);
            default -> ReminderDao_Impl.queryRemindersBetween(this.remind_at, this.id, (SQLiteConnection) obj);
        };
    }
}
