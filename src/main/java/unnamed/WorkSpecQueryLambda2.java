/*
 * Binds a string argument and a WorkSpecDao_Impl now. When a SQLiteConnection is supplied, it runs
 * one of seven static WorkSpecDao_Impl functions with the string, the DAO and the connection, in
 * that order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

// Runs one of the work spec queries on a connection; kind picks the query.
public final class WorkSpecQueryLambda2 implements Function1 {
    /**
     * Kinds 0 to 5 each have their own case; 6 and every value outside 0 to 5 take the default.
     */
    public final int kind;
    public final String argument;
    public final WorkSpecDao_Impl dao;

    public WorkSpecQueryLambda2(String argument, WorkSpecDao_Impl dao, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connectionArg) {
        switch (this.kind) {
            case 0:
                return WorkSpecDao_Impl.N(this.argument, this.dao, (SQLiteConnection) connectionArg);
            case 1:
                return WorkSpecDao_Impl.G(this.argument, this.dao, (SQLiteConnection) connectionArg);
            case 2:
                return WorkSpecDao_Impl.Q(this.argument, this.dao, (SQLiteConnection) connectionArg);
            case 3:
                return WorkSpecDao_Impl.P(this.argument, this.dao, (SQLiteConnection) connectionArg);
            case 4:
                return WorkSpecDao_Impl.J(this.argument, this.dao, (SQLiteConnection) connectionArg);
            case 5:
                return WorkSpecDao_Impl.m(this.argument, this.dao, (SQLiteConnection) connectionArg);
            default:
                return WorkSpecDao_Impl.S(this.argument, this.dao, (SQLiteConnection) connectionArg);
        }
    }
}
