/*
 * Lets a WorkSpecDao_Impl query step be passed as a one-argument function over an ArrayMap, with
 * the DAO and an open SQLite connection bound ahead of time. mode chooses which of the DAO's two
 * static helpers runs.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQueryLambda implements Function1 {
    public final int mode;
    public final WorkSpecDao_Impl dao;
    public final SQLiteConnection connection;

    /**
     * The connection is captured rather than opened here, so it must stay open until every call to
     * invoke has returned.
     */
    public WorkSpecQueryLambda(WorkSpecDao_Impl dao, SQLiteConnection connection, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0: {
                // mode 0 calls q, and any other mode calls n, with the same DAO, connection and
                // map. A non-ArrayMap argument throws ClassCastException.
                return WorkSpecDao_Impl.q(dao, connection, (ArrayMap) object);
            }
            default: {
                return WorkSpecDao_Impl.n(dao, connection, (ArrayMap) object);
            }
        }
    }
}
