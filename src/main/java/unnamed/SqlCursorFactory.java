/*
 * Supplies SQLiteDatabase with a cursor factory in two forms chosen by the selector. One binds a
 * SupportSQLiteQuery's arguments into the SQLiteQuery before wrapping it in a plain SQLiteCursor.
 * The other delegates cursor creation to a stored ArgumentDispatcher.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Objects;

public final class SqlCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int selector;
    public final Object payload;

    public SqlCursorFactory(Object obj, int i) {
        this.selector = i;
        this.payload = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.selector) {
            case 0: {
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) this.payload;
                String[] values = FrameworkSQLiteDatabase.b;
                // Binding happens before the SQLiteCursor is built around the same SQLiteQuery, so
                // the cursor runs the query with its arguments in place; requireNonNull throws
                // NullPointerException if no query is passed.
                supportSQLiteQuery.bindTo(new FrameworkSQLiteProgram(Objects.requireNonNull(sQLiteQuery)));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            }
            default: {
                ArgumentDispatcher argumentDispatcher = (ArgumentDispatcher) this.payload;
                String[] values = FrameworkSQLiteDatabase.b;
                // The dispatcher receives the four factory arguments in their original order, and
                // its result is cast to Cursor, so a non-Cursor result throws ClassCastException.
                return (Cursor) argumentDispatcher.invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            }
        }
    }
}
