/*
 * Wraps one of two calls as a one-argument function, chosen by the constructor used: a lazy-grid
 * prefetch step that receives a prefetch result scope, or a filter-item builder that receives a
 * LazyListScope. Both constructors store six captured values in shared fields, and invoke passes
 * them on in a fixed order followed by its argument.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import cu.android.chatapp.ui.screens.settings.media.buildFilterItems
import kotlin.jvm.internal.Ref

// kind selects which call invoke() forwards the captured values to
class GridPrefetchAdapter private constructor(
    val kind: Int,
    val list: List<Any?>,
    val ref: Any?,
    val items: Any?,
    val block: (Any?) -> Any?,
    val count: Int,
    val result: Any?,
) : (Any) -> Any {

    /**
     * Kind 0 stores the ArrayList, the IntRef, the item list, the block, the count and the grid
     * measure result, which invoke forwards to the prefetch step.
     */
    constructor(
        list: ArrayList<Any?>,
        ref: Ref.IntRef,
        items: List<Any?>,
        block: (Any?) -> Any?,
        count: Int,
        result: LazyGridMeasureResult,
    ) : this(
        kind = 0,
        list = list,
        ref = ref,
        items = items,
        block = block,
        count = count,
        result = result,
    )

    /**
     * Kind 1 reuses ref and result for two three-argument functions, and invoke passes them back
     * in the same order as this constructor's parameters.
     */
    constructor(
        list: List<Any?>,
        items: Any?,
        block: (Any?) -> Any?,
        ref: (Any?, Any?, Any?) -> Any?,
        count: Int,
        result: (Any?, Any?, Any?) -> Any?,
    ) : this(
        kind = 1,
        list = list,
        ref = ref,
        items = items,
        block = block,
        count = count,
        result = result,
    )

    /**
     * The argument must be a PrefetchResultScope for kind 0 or a LazyListScope for kind 1,
     * otherwise the cast throws.
     */
    override fun invoke(p1: Any): Any {
        // Only 0 and 1 are possible because the primary constructor is private.
        return when (kind) {
            0 -> `LazyGridState$prefetchScope$1`.a(
                list,
                ref as Ref.IntRef,
                items as List<Any?>,
                block,
                count,
                result as LazyGridMeasureResult,
                p1 as LazyLayoutPrefetchState.PrefetchResultScope,
            )
            else -> buildFilterItems(
                list,
                items,
                block,
                ref as (Any?, Any?, Any?) -> Any?,
                count,
                result as (Any?, Any?, Any?) -> Any?,
                p1 as LazyListScope,
            )
        }
    }
}
