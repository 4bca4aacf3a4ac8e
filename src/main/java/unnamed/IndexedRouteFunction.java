/*
 * Acts as a one-argument function that pairs a captured int index with its argument and passes
 * both to a static helper picked by selector. Selectors 0–9 have their own cases, and 10 or any
 * other value goes to WorkSpecDao_Impl.C. Selector 3 never returns; it always throws
 * IndexOutOfBoundsException. The argument is cast to the type each branch expects, so the caller
 * must pass the type that matches the selector.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class IndexedRouteFunction implements Function1 {
    /**
     * Values 0–9 pick an explicit case, and anything else, including negatives, takes the default
     * branch.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument to every helper, and used in the case 3 exception
     * message.
     */
    public final int index;

    /**
     * Parameters come in the reverse of field order, index first and selector second, so callers
     * must not swap them.
     */
    public IndexedRouteFunction(int index, int selector) {
        this.selector = selector;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        int index = this.index;
        // No type check is made before the casts, so an argument of the wrong type throws
        // ClassCastException in the chosen branch.
        switch (selector) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(index, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.p(index, (SupportSQLiteDatabase) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.q(index, (SupportSQLiteDatabase) obj);
            // The argument is unboxed and discarded, so a non-Integer still fails with
            // ClassCastException and null with NullPointerException before the throw. The message
            // is built by PathShapes2.formatIndexedLabel from the prefix, the index and a trailing
            // '.'.
            case 3:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException(PathShapes2.formatIndexedLabel("Collection doesn't contain element at index ", index, '.'));
            case 4:
                return DatePickerKt.c(index, (Integer) obj);
            case 5:
                return DatePickerKt.s0(index, (Integer) obj);
            case 6:
                return LazyStaggeredGridMeasureResultKt.a(index, (LazyStaggeredGridItemInfo) obj);
            case 7:
                return TimePickerKt.E(index, (SemanticsPropertyReceiver) obj);
            case 8:
                return TimePickerKt.B(index, (SemanticsPropertyReceiver) obj);
            case 9:
                return WorkSpecDao_Impl.g(index, (SQLiteConnection) obj);
            // Covers selector 10 and any other value not matched above.
            default:
                return WorkSpecDao_Impl.C(index, (SQLiteConnection) obj);
        }
    }
}
