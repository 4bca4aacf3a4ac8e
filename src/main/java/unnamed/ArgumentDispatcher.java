/*
 * Adapts one four-argument function to five unrelated targets, chosen by an int mode given at
 * construction. The stored receiver and the four arguments are cast to the types the chosen target
 * expects. A mode that does not match them fails with ClassCastException when invoke runs, not
 * when the object is built. Mode 2 builds a database cursor itself; the other modes pass straight
 * through.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import java.util.Objects;

import kotlin.jvm.functions.Function4;

public final class ArgumentDispatcher implements Function4 {
    /**
     * Values 0 to 3 select explicit cases; every other value, negatives included, falls to the
     * default.
     */
    public final int mode;
    public final Object receiver;

    public ArgumentDispatcher(Object receiver, int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int mode = this.mode;
        Object target = this.receiver;
        switch (mode) {
            case 0:
                return AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) target, (FontFamily) first, (FontWeight) second, (FontStyle) third, (FontSynthesis) fourth);
            case 1:
                // The second and fourth arguments stay boxed Integers and are passed on as
                // objects, not unboxed here.
                return ChatListScreenKt.k((Brush) target, (LazyItemScope) first, (Integer) second, (Composer) third, (Integer) fourth);
            case 2:
                // The argument order database, driver, edit table, query matches
                // SQLiteDatabase.CursorFactory.newCursor, so this mode fits where the framework
                // database expects a cursor factory.
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) target;
                SQLiteDatabase database = (SQLiteDatabase) first;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                String str = (String) third;
                SQLiteQuery sqliteQuery = (SQLiteQuery) fourth;
                String[] frameworkStrings = FrameworkSQLiteDatabase.b;
                // Binding comes before the cursor is built, so the query already carries the
                // support query's arguments when the cursor runs it; requireNonNull throws
                // NullPointerException on a null query before anything is bound.
                supportSQLiteQuery.bindTo(new FrameworkSQLiteProgram(Objects.requireNonNull(sqliteQuery)));
                return new SQLiteCursor(driver, str, sqliteQuery);
            case 3:
                return SelectionManager.c((SelectionManager) target, (Boolean) first, (LayoutCoordinates) second, (Offset) third, (SelectionAdjustment) fourth);
            default:
                // Reached for any mode other than 0 to 3.
                return TransformableStateKt.c((State) target, (Offset) first, (Float) second, (Offset) third, (Float) fourth);
        }
    }
}
