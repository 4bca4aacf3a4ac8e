/*
 * Defers a database statement until a SQLiteConnection is available. The string and two ints are
 * captured now, and invoke forwards them with the connection to one of three static DAO functions:
 * one on the group member DAO and two on the OMEMO store DAO.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.GroupMemberDao_Impl;
import cu.android.chatapp.OmemoStoreDao_Impl;

import kotlin.jvm.functions.Function1;

// Runs a DAO statement with a string and two ints; kind picks the statement.
public final class DaoQueryLambda2 implements Function1 {
    /**
     * 0 runs the group member statement, 1 the store statement, and every other value the store
     * lookup.
     */
    public final int kind;
    public final String address;
    public final int firstValue;
    public final int secondValue;

    public DaoQueryLambda2(String address, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.address = address;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connectionArg) {
        switch (this.kind) {
            case 0:
                return GroupMemberDao_Impl.runMemberStatement(this.address, this.firstValue, this.secondValue, (SQLiteConnection) connectionArg);
            case 1:
                return OmemoStoreDao_Impl.runStoreStatement(this.address, this.firstValue, this.secondValue, (SQLiteConnection) connectionArg);
            default:
                return OmemoStoreDao_Impl.runStoreLookup(this.address, this.firstValue, this.secondValue, (SQLiteConnection) connectionArg);
        }
    }
}
