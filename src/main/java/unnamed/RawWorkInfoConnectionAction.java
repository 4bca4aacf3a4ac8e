/*
 * Captures an SQL string, a Room raw query and a RawWorkInfoDao_Impl; when given a
 * SQLiteConnection, it hands all four to one of three static RawWorkInfoDao_Impl helpers chosen by
 * the case id.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoConnectionAction implements Function1 {
    public final RoomRawQuery query;
    public final RawWorkInfoDao_Impl dao;
    public final String sql;
    /**
     * 0 selects d, 1 selects b and any other value selects c; the connection is supplied on each
     * call and is not stored.
     */
    public final int caseId;

    public RawWorkInfoConnectionAction(String str, RoomRawQuery roomRawQuery, RawWorkInfoDao_Impl dao_Impl, int caseId) {
        this.caseId = caseId;
        this.sql = str;
        this.query = roomRawQuery;
        this.dao = dao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return RawWorkInfoDao_Impl.d(this.sql, this.query, this.dao, (SQLiteConnection) obj);
            case 1:
                return RawWorkInfoDao_Impl.b(this.sql, this.query, this.dao, (SQLiteConnection) obj);
            default:
                return RawWorkInfoDao_Impl.c(this.sql, this.query, this.dao, (SQLiteConnection) obj);
        }
    }
}
