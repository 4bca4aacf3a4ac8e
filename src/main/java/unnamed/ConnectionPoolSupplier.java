/*
 * Defers a call on ConnectionPoolImpl until invoke runs: the driver and file name captured at
 * construction are passed unchanged to f, g or h, chosen by kind.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

// One class backs several connection suppliers; kind selects which one runs.
public final class ConnectionPoolSupplier implements Function0 {
    public final int kind;
    public final SQLiteDriver driver;
    public final String fileName;

    public ConnectionPoolSupplier(SQLiteDriver sQLiteDriver, String str, int i) {
        this.kind = i;
        this.driver = sQLiteDriver;
        this.fileName = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.fileName;
        SQLiteDriver sQLiteDriver = this.driver;
        // Only 0 and 1 are matched, so 2 and any other kind value run ConnectionPoolImpl.h.
        switch (i) {
            case 0:
                return ConnectionPoolImpl.f(sQLiteDriver, str);
            case 1:
                return ConnectionPoolImpl.g(sQLiteDriver, str);
            default:
                return ConnectionPoolImpl.h(sQLiteDriver, str);
        }
    }
}
