/*
 * Binds a WorkSpecDao_Impl and a WorkSpec into a Function1 over a SQLiteConnection, so the DAO
 * work can run once a connection is supplied. Kind 0 calls WorkSpecDao_Impl.b and any other kind
 * calls WorkSpecDao_Impl.t, each with the DAO, the spec and the connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecConnectionFunction implements Function1 {
    // Selects which DAO operation runs on invoke.
    public final int kind;
    public final WorkSpecDao_Impl dao;
    public final WorkSpec workSpec;

    public WorkSpecConnectionFunction(WorkSpecDao_Impl workSpecDao_Impl, WorkSpec workSpec, int kind) {
        this.kind = kind;
        this.dao = workSpecDao_Impl;
        this.workSpec = workSpec;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        WorkSpec workSpec = this.workSpec;
        WorkSpecDao_Impl workSpecDao_Impl = this.dao;
        // The argument must be a SQLiteConnection supplied by the caller; this class neither opens
        // nor closes it.
        SQLiteConnection _connection = (SQLiteConnection) arg;
        switch (kind) {
            case 0:
                return WorkSpecDao_Impl.b(workSpecDao_Impl, workSpec, _connection);
            default:
                return WorkSpecDao_Impl.t(workSpecDao_Impl, workSpec, _connection);
        }
    }
}
