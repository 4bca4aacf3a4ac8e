/*
 * Binds a name, a number and a query string to a selector, and when invoked with an SQLite
 * connection passes all three plus the connection to one static routine on the group-member or
 * store DAO implementation. Whatever that routine returns goes straight back to the caller.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.GroupMemberDao_Impl;
import cu.android.chatapp.OmemoStoreDao_Impl;

import kotlin.jvm.functions.Function1;

// Runs one of several DAO statements on a connection; kind selects which one.
public final class DaoQuery implements Function1 {
    /**
     * Selector for invoke: 0 and 1 go to the group-member DAO, 2 through 7 to the store DAO, and
     * every other value, negative ones included, goes to removeSessionStatement.
     */
    public final int kind;
    public final int number;
    public final String name;
    public final String query;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = this.query;
        // The cast throws ClassCastException if the argument is not an SQLiteConnection; every
        // branch passes its arguments in the same order: name, number, query, then the connection.
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                return GroupMemberDao_Impl.runMemberStatement(this.name, this.number, str, it);
            case 1:
                return GroupMemberDao_Impl.runMemberQuery(this.name, this.number, str, it);
            case 2:
                return OmemoStoreDao_Impl.removeMetadataByPrefixStatement(this.name, this.number, str, it);
            case 3:
                return OmemoStoreDao_Impl.findTrustStatement(this.name, this.number, str, it);
            case 4:
                return OmemoStoreDao_Impl.removeBundleCacheStatement(this.name, this.number, str, it);
            case 5:
                return OmemoStoreDao_Impl.findMetadataStatement(this.name, this.number, str, it);
            case 6:
                return OmemoStoreDao_Impl.findBundleCacheStatement(this.name, this.number, str, it);
            case 7:
                return OmemoStoreDao_Impl.findSessionStatement(this.name, this.number, str, it);
            default:
                return OmemoStoreDao_Impl.removeSessionStatement(this.name, this.number, str, it);
        }
    }

    /**
     * The three constructors store identical fields and differ only in parameter order, so the
     * argument types pick the overload; kind is always the last argument.
     */
    public DaoQuery(int number, String name, String query, int kind) {
        this.kind = kind;
        this.number = number;
        this.name = name;
        this.query = query;
    }

    public DaoQuery(String name, int number, String query, int kind) {
        this.kind = kind;
        this.name = name;
        this.number = number;
        this.query = query;
    }

    public DaoQuery(String name, String query, int number, int kind) {
        this.kind = kind;
        this.name = name;
        this.query = query;
        this.number = number;
    }
}
