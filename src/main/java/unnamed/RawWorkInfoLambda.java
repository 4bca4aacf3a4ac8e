/*
 * A one-argument callback that takes an ArrayMap and runs one of two RawWorkInfoDao_Impl statics
 * with the captured DAO and SQLite connection: e for kind 0, a for any other kind.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoLambda implements Function1 {
    public final int kind;
    public final RawWorkInfoDao_Impl dao;
    public final SQLiteConnection connection;

    /**
     * The kind comes last and is not range-checked, so any non-zero value selects a.
     */
    public RawWorkInfoLambda(RawWorkInfoDao_Impl rawWorkInfoDao_Impl, SQLiteConnection sQLiteConnection, int i) {
        this.kind = i;
        this.dao = rawWorkInfoDao_Impl;
        this.connection = sQLiteConnection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RawWorkInfoDao_Impl.e(this.dao, this.connection, (ArrayMap) obj);
            default:
                return RawWorkInfoDao_Impl.a(this.dao, this.connection, (ArrayMap) obj);
        }
    }
}
