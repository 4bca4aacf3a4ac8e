/*
 * Binds an object, an int index and a second object to a fixed kind, and on each call forwards
 * them with the call's argument to one of seven helpers across scrolling, recomposition, paging,
 * prefetch, text editing, database and text-style code. The kind is set once by either constructor
 * and cannot change, so an instance always takes the same branch. Nothing is kept between calls,
 * and the result is whatever the chosen helper returns.
 */
package unnamed

import android.content.ContentValues
import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.`LazyListState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.foundation.text.modifiers.TextStyleProviderNodeKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextStyle
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Ref

// Calls one of several captured lambdas, chosen by kind, with two stored arguments and an index.
class BoundArgsFunction1 : Function1<Any?, Any?> {
    constructor(param1: Any?, param2: Int, param3: Any?, switchId: Int) {
        kind = switchId
        first = param1
        index = param2
        second = param3
    }

    /**
     * Takes the same values as the first constructor with index and second swapped in the
     * parameter list, so the fields end up the same either way.
     */
    constructor(param1: Any?, param3: Any?, param2: Int, kind: Int
    ) {
        this.kind = kind
        first = param1
        second = param3
        index = param2
    }

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val index: Int

    @JvmField
    val second: Any?

    override operator fun invoke(p1: Any?): Any? {
        // Kinds 0 through 5 have their own branch, and any other value, including a negative one,
        // falls to the text-style branch. The casts let null through but throw ClassCastException
        // when a stored value has the wrong type, so the kind must match the stored values.
        return when (kind) {
            5 -> ScrollNode.a(first as ScrollNode?, index, second as Placeable?, p1 as Placeable.PlacementScope?)
            4 -> RecomposeScopeImpl.a(first as RecomposeScopeImpl?, index, second as MutableObjectIntMap<*>?, p1 as Composition?)
            // Kinds 3 and 1 pass second ahead of index; the other branches put index between first
            // and second.
            3 -> LimitOffsetPagingSource.b(first as RoomRawQuery?, second as LimitOffsetPagingSource<*>?, index, p1 as SQLiteConnection?)
            2 -> `LazyListState$prefetchScope$1`.a(first as ((Any?) -> Any?)?, index, second as LazyListMeasureResult?, p1 as LazyLayoutPrefetchState.PrefetchResultScope?)
            1 -> ImeEditCommand_androidKt.c(first as String?, second as List<*>?, index, p1 as TextFieldBuffer?)
            0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f(first as String?, index, second as ContentValues?, p1 as SupportSQLiteDatabase?)
            else -> TextStyleProviderNodeKt.a(first as Ref.ObjectRef<*>?, index, second as TextStyle?, p1 as TraversableNode?)
        }
    }
}
